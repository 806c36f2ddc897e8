/*
 * Binds the frame_container layout: a FrameLayout root holding a nested FrameLayout with id
 * frame_content. inflate builds the tree and forwards its root to bind. bind looks up the nested
 * frame and throws with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class FrameContainerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout frameLayout;

  public final FrameLayout containerLayout;

  public FrameContainerBinding(FrameLayout rootView, FrameLayout frameLayout,
      FrameLayout containerLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view: with no parent, no layout parameters come from a
   * container.
   */
  public static FrameContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so that the inflated root, not the parent, comes back for bind.
    // Attaching happens below when requested, and then parent must not be null.
    View root = inflater.inflate(ResourceIdBlockOne.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameContainerBinding bind(View rootView) {
    int id;
    // A break from this block skips the return and falls through to the error path, with id still
    // set to frame_content.
    missingId: {
      id = ResourceIds.frame_content;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root frame is also exposed as the container field.
      FrameLayout containerLayout = (FrameLayout) rootView;
      return new FrameContainerBinding((FrameLayout) rootView, frameLayout, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
