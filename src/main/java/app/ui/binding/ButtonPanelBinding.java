/*
 * Holds direct references to the views of the button_panel layout so callers need no repeated id
 * lookups. inflate builds the layout from resources and hands the new root to bind. bind looks up
 * each required child by id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. Every field is final and set once by the
 * constructor, so a binding always reflects the tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

/**
 * A view containing one text view and two buttons
 */
public final class ButtonPanelBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and bind stores the same object in linearLayout.
   */
  public final LinearLayout rootView;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final ImageView iconView;

  public final LinearLayout leftLayout;

  public final LinearLayout linearLayout;

  public final View separatorView;

  public final RelativeLayout footerLayout;

  public final TextView messageView;

  public ButtonPanelBinding(LinearLayout rootView, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, ImageView iconView, LinearLayout leftLayout,
      LinearLayout linearLayout, View separatorView, RelativeLayout footerLayout,
      TextView messageView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.linearLayout = linearLayout;
    this.separatorView = separatorView;
    this.footerLayout = footerLayout;
    this.messageView = messageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static ButtonPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the inflated view itself as the return value, whereas with true
    // LayoutInflater would return the parent. The parent, when given, is still used to build
    // layout parameters.
    View root = inflater.inflate(ResourceIdBlockOne.button_panel, parent, false);
    // Attaching is done by hand after inflation, and parent must not be null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonPanelBinding bind(View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and the code breaks
    // out of this labeled block, id still holds the missing id, so the error can name it.
    missingId: {
      id = ResourceIds.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.header_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = ResourceIds.header_divider;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.header_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.header_title;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ButtonPanelBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          iconView, leftLayout, linearLayout, separatorView, footerLayout, messageView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message; for example, a missing secondary button reports the name for
    // ResourceIds.secondary_button, because the primary check already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
