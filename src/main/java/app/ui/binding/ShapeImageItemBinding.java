/*
 * Inflates the shape_image_item layout and binds a shaped image, a label and a divider under a
 * LinearLayout root to final fields. inflate hands the new root to bind, which uses the root
 * itself as content and then looks up the three children by id. Unlike the other bindings that
 * reuse the root as a field, this one casts the root before any lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class ShapeImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root here rather than finding a child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  public ShapeImageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ShapeableImageView image, @NonNull TextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attaching by hand below needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.shape_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child could be reported.
      LinearLayout content = ((LinearLayout) rootView);

      id = ResourceIds.shapeImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.shapeLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The divider is typed as plain View, so any view class with this id passes.
      id = ResourceIds.shapeDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ShapeImageItemBinding((LinearLayout) rootView, content, image, label, divider);
    }
    // Example: if shapeImage is found but shapeLabel is not, id holds shapeLabel and the divider
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
