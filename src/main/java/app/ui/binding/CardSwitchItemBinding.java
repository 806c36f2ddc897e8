/*
 * Inflates the card_switch_item layout and binds nine child views, plus the root, to final fields.
 * Both inflate overloads end in bind, which looks children up by id in a fixed order and stops at
 * the first one missing. The root must be a LinearLayout, since it is both rootView and content.
 * Callers then read or change the views, such as the Switch and the three text views, through the
 * fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class CardSwitchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind assigns the cast root here instead of finding a child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  public CardSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView icon, @NonNull LinearLayout content, @NonNull View divider,
      @NonNull RelativeLayout container, @NonNull FrameLayout frame, @NonNull Switch toggle,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView value) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.content = content;
    this.divider = divider;
    this.container = container;
    this.frame = frame;
    this.toggle = toggle;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and the addView
    // branch of the other overload is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(ResourceIdBlockOne.card_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSwitchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in the order switchCard, itemIcon, itemDivider, itemContainer, itemFrame,
    // itemSwitch, switchTitle, switchSubtitle, switchValue. If several are absent, only the first
    // in this order is reported.
    missingId: {
      id = ResourceIds.switchCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after cardView and icon
      // were already found.
      LinearLayout content = ((LinearLayout) rootView);

      id = ResourceIds.itemDivider;
      // The divider is typed as plain View, so any view class carrying this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.itemContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.itemFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.itemSwitch;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ResourceIds.switchTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.switchSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.switchValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as content.
      return new CardSwitchItemBinding((LinearLayout) rootView, cardView, icon, content, divider,
          container, frame, toggle, title, subtitle, value);
    }
    // Example: if itemFrame and switchValue are both missing, id holds itemFrame when the block is
    // left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
