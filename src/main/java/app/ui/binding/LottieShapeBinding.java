/*
 * Gives final, typed references to every required view in a constraint-layout screen: text views,
 * images, a Lottie animation, dividers, frames, and the ConstraintLayout helpers Barrier and
 * Group. The inflate methods create the tree from the layout resource and pass it to bind. bind
 * performs one id lookup per child in a fixed order and throws at the first absent one. The
 * constructor then stores all twenty-four references, and container is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdBlockOne;

/** View binding for {@link ResourceIdBlockOne#lottieShapeLayout}. */
public final class LottieShapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it by casting the root, not by searching.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Barrier and Group are ConstraintLayout helper views. They are found by id like ordinary views,
   * so they must exist in the layout as well, or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final Group group;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  /**
   * The twenty-four parameters do not follow the field declaration order. bind passes them in
   * exactly this order, and several share a type, so reordering would swap views of that type
   * without a compile error.
   */
  public LottieShapeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull Barrier barrier, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout frameLayout,
      @NonNull Group group, @NonNull Group secondaryGroup,
      @NonNull ShapeableImageView shapeImage, @NonNull ImageView imageView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView badgeImage,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull FrameLayout overlayFrame, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
      @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.frameLayout = frameLayout;
    this.group = group;
    this.secondaryGroup = secondaryGroup;
    this.shapeImage = shapeImage;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.animationView = animationView;
    this.container = container;
    this.divider = divider;
    this.overlayFrame = overlayFrame;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false makes the inflater size the root for that parent without adding
    // it. The explicit addView then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.lottieShapeLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieShapeBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup breaks out of the labeled block, id holds the id of
    // the first view that was not found.
    int id;
    missingId: {
      id = ResourceIds.titleText;
      // findChildViewById searches the root's descendants and returns null on a miss. Because the
      // first null ends the block, at most one missing view is reported per call.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.secondaryGroup;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = ResourceIds.shapeImage;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The ids firstText through seventhText feed text1 through text7 in that order, so a missing
      // third text is reported as thirdText.
      id = ResourceIds.firstText;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.thirdText;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ResourceIds.fourthText;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ResourceIds.fifthText;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = ResourceIds.sixthText;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = ResourceIds.seventhText;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // secondDivider is the last lookup. Its absence is reported only if every earlier view was
      // found.
      id = ResourceIds.secondDivider;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, not the field list. For
      // example, container comes fourteenth here, after animationView.
      return new LottieShapeBinding((ConstraintLayout) rootView, titleText, barrier, contentLayout,
          headerLayout, frameLayout, group, secondaryGroup, shapeImage, imageView, iconImage,
          badgeImage, animationView, container, divider, overlayFrame, text1, text2, text3, text4,
          text5, text6, text7, dividerTwo);
    }
    // Reached only via break. getResourceName turns the leftover id into its resource name, so the
    // message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
