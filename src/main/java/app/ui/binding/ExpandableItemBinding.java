/*
 * Inflates the expandable_item layout and binds an icon, four sections, a divider, a container, a
 * frame and four text views to final fields under a LinearLayout root. inflate passes the new tree
 * to bind, which finds eleven children by id in a fixed order, uses the root itself as the fourth
 * section, and then calls the constructor. If a child is missing, bind throws naming the first
 * missing id and no binding is built. Callers can show or hide the sections and set the four texts
 * through the fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class ExpandableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  /**
   * Not a separate child: bind assigns the root itself here, so section4 and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public ExpandableItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout section1, @NonNull LinearLayout section2,
      @NonNull LinearLayout section3, @NonNull LinearLayout section4, @NonNull View divider,
      @NonNull RelativeLayout container, @NonNull FrameLayout frame, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.icon = icon;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.divider = divider;
    this.container = container;
    this.frame = frame;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no parent layout params and is never
    // added to a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(ResourceIdBlockOne.expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run itemIcon, sectionOne, sectionTwo, sectionThree, itemDivider, itemContainer,
    // itemFrame, then sectionTextOne to sectionTextFour. Only the first missing id in that order
    // is reported.
    missingId: {
      id = ResourceIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.sectionOne;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = ResourceIds.sectionTwo;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = ResourceIds.sectionThree;
      LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after icon and three sections were found.
      LinearLayout section4 = ((LinearLayout) rootView);

      id = ResourceIds.itemDivider;
      // Typed as plain View, so whatever view class carries this id is accepted.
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

      id = ResourceIds.sectionTextOne;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.sectionTextTwo;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.sectionTextThree;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Last lookup; if it fails, id holds sectionTextFour and the message names it even though
      // every earlier view was found.
      id = ResourceIds.sectionTextFour;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as section4.
      return new ExpandableItemBinding((LinearLayout) rootView, icon, section1, section2, section3,
          section4, divider, container, frame, text1, text2, text3, text4);
    }
    // Example: with sectionTwo missing, the block is left right after that lookup, and the message
    // gives the resource name of sectionTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
