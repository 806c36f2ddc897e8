/*
 * Binds the shimmer_image layout: a FrameLayout root holding an ImageView and a
 * ShimmerFrameLayout. inflate creates the tree, attaches it if asked, and hands the root to bind.
 * bind resolves shimmer_image_view and then shimmer_layout, and throws with the resource name of
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class ShimmerImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imageView;

  /**
   * Found by id like the image, so it is a descendant of the root and not the root itself.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerImageBinding(FrameLayout rootView, ImageView imageView,
      ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout root; the manual addView below requires a non-null
    // parent.
    View root = inflater.inflate(ResourceIdBlockOne.shimmer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.shimmer_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerImageBinding((FrameLayout) rootView, imageView, shimmerLayout);
    }
    // If both ids are absent, the message names shimmer_image_view, because that lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
