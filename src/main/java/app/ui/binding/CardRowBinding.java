/*
 * Binds the card_row layout: inflate creates the view tree, and bind collects the card, header
 * icon, divider, header layout, content frame and two text views into final fields. bind checks
 * the ids one at a time in a fixed order and stops at the first missing one, throwing with that
 * id's resource name, so no partly filled binding is returned. The root LinearLayout is stored
 * twice, as rootView and as linearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

/**
 * Immutable holder: each field is assigned once in the constructor and never changed.
 */
public final class CardRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialCardView cardView;

  public final ImageView iconView;

  public final LinearLayout linearLayout;

  public final View separatorView;

  public final RelativeLayout headerLayout;

  public final FrameLayout frameLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public CardRowBinding(LinearLayout rootView, MaterialCardView cardView, ImageView iconView,
      LinearLayout linearLayout, View separatorView, RelativeLayout headerLayout,
      FrameLayout frameLayout, TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.linearLayout = linearLayout;
    this.separatorView = separatorView;
    this.headerLayout = headerLayout;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, which bind
    // needs. Attaching is then done by hand, and that needs a non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardRowBinding bind(View rootView) {
    int id;
    // The id variable is set before every lookup, so a break out of this block leaves the failing
    // id in it.
    missingId: {
      id = ResourceIds.row_card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.header_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // There is no lookup for the root: it is cast directly, so this binding requires a
      // LinearLayout root.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = ResourceIds.header_divider;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.content_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.header_title;
      // header_icon, header_divider, header_layout and header_title are the same ids
      // SwitchCardBinding looks up.
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new CardRowBinding((LinearLayout) rootView, cardView, iconView, linearLayout,
          separatorView, headerLayout, frameLayout, titleView, subtitleView);
    }
    // Only reached through a break. For example, if row_card_view is found but header_icon is not,
    // id is ResourceIds.header_icon and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
