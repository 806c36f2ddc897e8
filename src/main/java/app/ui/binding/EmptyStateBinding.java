/*
 * Wraps an empty-state layout that is already inflated and has a ConstraintLayout root, exposing
 * its constraint Group, its Lottie animation view and its message text view. There is no inflate
 * method, so callers inflate the layout elsewhere and pass the root to bind. bind looks up the
 * group, the animation and the message in that order and throws with the resource name of the
 * first missing child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView message;

  /**
   * The group comes before the animation here, unlike the field order, so callers who build a
   * binding by hand must pass arguments in this order.
   */
  public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.animation = animation;
    this.group = group;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.emptyGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.emptyAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ResourceIds.emptyMessage;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a missing child is reported before a wrong root
      // type.
      return new EmptyStateBinding((ConstraintLayout) rootView, group, animation, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
