/*
 * Binds the frame_caption layout, whose FrameLayout root must contain a TextView with id
 * caption_text. inflate always takes a parent and an attach flag. bind returns the binding, or
 * throws naming caption_text when that view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class FrameCaptionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView captionView;

  public FrameCaptionBinding(FrameLayout rootView, TextView captionView) {
    this.rootView = rootView;
    this.captionView = captionView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. A null parent is accepted only
    // when attachToParent is false.
    View root = inflater.inflate(ResourceIdBlockOne.frame_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameCaptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.caption_text;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new FrameCaptionBinding((FrameLayout) rootView, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
