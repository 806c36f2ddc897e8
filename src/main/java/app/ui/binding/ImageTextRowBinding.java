/*
 * Binds the image_text_row layout into final fields: two image views, two RelativeLayout
 * containers and two text views under a LinearLayout root. inflate produces the tree and passes
 * its root to bind. bind resolves the six ids in order and throws at the first missing one with
 * that id's resource name. None of the child fields reuses the root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class ImageTextRowBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final ImageView iconView;

  public final ImageView thumbView;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public ImageTextRowBinding(LinearLayout rootView, ImageView iconView, ImageView thumbView,
      RelativeLayout leftLayout, RelativeLayout rightLayout, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.thumbView = thumbView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false here so the return value is the new root itself. The flag is applied by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextRowBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order: row_icon, row_thumb, row_left_layout, row_right_layout,
    // row_title, row_subtitle. Each assigns id first, so the error path reports the first missing
    // id in this order even if later ones are missing too.
    missingId: {
      id = ResourceIds.row_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.row_thumb;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = ResourceIds.row_left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ResourceIds.row_right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ResourceIds.row_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.row_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ImageTextRowBinding((LinearLayout) rootView, iconView, thumbView, leftLayout,
          rightLayout, titleView, subtitleView);
    }
    // getResourceName converts the int id to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
