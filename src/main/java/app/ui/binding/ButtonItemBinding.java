/*
 * Inflates the button_item layout and keeps its required child views in final fields, so callers
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind,
 * which finds each child by id in a fixed order and passes them all to the constructor. bind can
 * also be called on a tree inflated elsewhere, as long as its root is a LinearLayout. An instance
 * holds no state beyond these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class ButtonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Not a separate child: bind stores the root view itself here, so content and rootView refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView label;

  public ButtonItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull ShapeableImageView image, @NonNull LinearLayout content, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.content = content;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root rather than the parent, which
    // bind needs. The parent is still passed so the root gets layout params from it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ResourceIdBlockOne.button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.buttonImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, but only after button and image were found.
      LinearLayout content = ((LinearLayout) rootView);

      id = ResourceIds.itemLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ButtonItemBinding((LinearLayout) rootView, button, image, content, label);
    }
    // Example: if actionButton is found but buttonImage is not, id still holds buttonImage, so the
    // message names that resource and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
