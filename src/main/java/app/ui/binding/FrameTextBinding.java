/*
 * Binds the frame_text layout, whose FrameLayout root must hold a TextView with id caption_text,
 * the same id FrameCaptionBinding requires. There is no inflate overload without a parent, so
 * callers pass one, and it may be null only when attachToParent is false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class FrameTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView captionView;

  public FrameTextBinding(FrameLayout rootView, TextView captionView) {
    this.rootView = rootView;
    this.captionView = captionView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdBlockOne.frame_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup can fail here, so the error message can only name caption_text; a root that is
   * not a FrameLayout fails at the cast instead.
   */
  public static FrameTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.caption_text;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      return new FrameTextBinding((FrameLayout) rootView, captionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
