/*
 * Gives typed access to the views of the lottie_header layout, whose root is a ConstraintLayout.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and then calls
 * bind. bind finds the animation view, icon, content frame, title and subtitle in that order and
 * returns a binding only when all five exist. A missing id aborts with a NullPointerException
 * carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

/**
 * A constraint layout containing an animation view, an image view, a frame layout and two text
 * views
 */
public final class LottieHeaderBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; bind casts the given view to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * If a view of an incompatible class carries the animation_view id, bind throws
   * ClassCastException when assigning it here.
   */
  public final LottieAnimationView animationView;

  public final ImageView iconView;

  public final FrameLayout frameLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public LottieHeaderBinding(ConstraintLayout rootView, LottieAnimationView animationView,
      ImageView iconView, FrameLayout frameLayout, TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.iconView = iconView;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the view is neither attached nor given container layout parameters.
   */
  public static LottieHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdBlockOne.lottie_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieHeaderBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. A break leaves it pointing at the missing view, so the
    // code after the block can name it.
    missingId: {
      id = ResourceIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.lottie_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // content_frame is also the id that CardRowBinding and SwitchCardBinding use for their
      // frameLayout.
      id = ResourceIds.content_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.lottie_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.lottie_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new LottieHeaderBinding((ConstraintLayout) rootView, animationView, iconView,
          frameLayout, titleView, subtitleView);
    }
    // Error path only. For example, if animation_view and lottie_icon resolve but content_frame
    // does not, the message names content_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
