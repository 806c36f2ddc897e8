/*
 * Holds typed references to the views of the animated status layout: a LinearLayout root, a
 * FrameLayout, two Lottie animation views and two TextViews. inflate builds the layout from
 * ResourceIdBlockOne.animatedStatus and hands the new root to bind, and bind also works on a tree
 * that is already inflated. bind resolves each child by id and throws with the resource name of
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LottieAnimationView primaryAnimation;

  @NonNull
  public final LottieAnimationView secondaryAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public AnimatedStatusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull LottieAnimationView primaryAnimation,
      @NonNull LottieAnimationView secondaryAnimation, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.primaryAnimation = primaryAnimation;
    this.secondaryAnimation = secondaryAnimation;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(ResourceIdBlockOne.animatedStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedStatusBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if both title and subtitle are absent the block exits with id
    // = ResourceIds.statusTitle.
    missingId: {
      id = ResourceIds.statusFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.statusPrimaryAnimation;
      LottieAnimationView primaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (primaryAnimation == null) {
        break missingId;
      }

      id = ResourceIds.statusSecondaryAnimation;
      LottieAnimationView secondaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAnimation == null) {
        break missingId;
      }

      id = ResourceIds.statusTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.statusSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all five children were found.
      return new AnimatedStatusBinding((LinearLayout) rootView, frame, primaryAnimation,
          secondaryAnimation, title, subtitle);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
