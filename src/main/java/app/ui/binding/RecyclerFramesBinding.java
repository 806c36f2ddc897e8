/*
 * Binds a constraint-layout screen with two frames and a RecyclerView to final fields. inflate
 * builds the tree and hands it to bind. bind casts the root to serve as contentLayout, looks up
 * the three children by id, and throws at the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdBlockOne;

/** View binding for {@link ResourceIdBlockOne#recyclerFramesLayout}. */
public final class RecyclerFramesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameTwo;

  /**
   * The same object as rootView, because bind obtains it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The parameters come in a different order from the fields, and frameOne and frameTwo share a
   * type, so swapping them compiles but exchanges the frames.
   */
  public RecyclerFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.recyclerView = recyclerView;
    this.frameTwo = frameTwo;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens in addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.recyclerFramesLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFramesBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.firstFrame;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = ResourceIds.secondFrame;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerFramesBinding((ConstraintLayout) rootView, contentLayout, frameOne,
          frameTwo, recyclerView);
    }
    // Converts the unfound id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
