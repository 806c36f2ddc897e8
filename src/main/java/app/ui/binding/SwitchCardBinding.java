/*
 * Wraps the switch_card layout in final fields so that callers reach its card, icon, divider,
 * header, content frame, switch and two text views directly. inflate creates the tree, optionally
 * attaches it, and passes the root to bind. bind checks seven ids in a fixed order and returns a
 * binding only when every one resolves. The first id that fails is turned into its resource name
 * and thrown in a NullPointerException. The root LinearLayout fills both rootView and
 * linearLayout, and the header ids are the same ones CardRowBinding looks up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

/**
 * A linear layout containing a card, a switch, an image view and two text views
 */
public final class SwitchCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialCardView cardView;

  public final ImageView iconView;

  public final LinearLayout linearLayout;

  public final View separatorView;

  public final RelativeLayout headerLayout;

  public final FrameLayout frameLayout;

  /**
   * The platform Switch class. If a view of an incompatible class carries the toggle_switch id,
   * bind throws ClassCastException.
   */
  public final Switch toggleSwitch;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Assigns the ten references as passed; only bind guarantees they are non-null.
   */
  public SwitchCardBinding(LinearLayout rootView, MaterialCardView cardView, ImageView iconView,
      LinearLayout linearLayout, View separatorView, RelativeLayout headerLayout,
      FrameLayout frameLayout, Switch toggleSwitch, TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.linearLayout = linearLayout;
    this.separatorView = separatorView;
    this.headerLayout = headerLayout;
    this.frameLayout = frameLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached overload: no parent, no attaching and no container layout parameters.
   */
  public static SwitchCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitchCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach set to false returns the inflated root itself for bind. The flag is honoured by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.switch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchCardBinding bind(View rootView) {
    int id;
    // Each id is assigned just before its lookup, so breaking out of the labeled block leaves the
    // missing id in id for the error path.
    missingId: {
      id = ResourceIds.switch_card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.header_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout throws ClassCastException
      // here, after the card and icon lookups.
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

      id = ResourceIds.toggle_switch;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ResourceIds.switch_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.header_title;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new SwitchCardBinding((LinearLayout) rootView, cardView, iconView, linearLayout,
          separatorView, headerLayout, frameLayout, toggleSwitch, titleView, subtitleView);
    }
    // Example: if the card, icon, divider, header and content frame resolve but toggle_switch does
    // not, id equals ResourceIds.toggle_switch and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
