/*
 * Binds a RelativeLayout root that holds a custom square image view and a TextView label. inflate
 * builds the layout from ResourceIdBlockOne.squareImageText and passes the root to bind, which
 * looks up the image and then the label and throws with the resource name of the first missing id.
 * The root is exposed both as rootView and as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

import com.soltetix.textsms.messaging.feature.launcher.views.MySquareImageView;

public final class SquareImageTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MySquareImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Parameter order differs from field order: rootLayout comes second, before image and label.
   */
  public SquareImageTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull MySquareImageView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and addView attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdBlockOne.squareImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageTextBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when children are missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ResourceIds.squareImage;
      MySquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.squareLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootLayout fills both root parameters.
      return new SquareImageTextBinding(rootLayout, rootLayout, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
