/*
 * Binds the linear_label layout: a LinearLayout root with a divider view and a TextView label.
 * inflate creates the tree, and bind resolves divider and then label_text, throwing on the first
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class LinearLabelBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class can carry the divider id.
   */
  public final View dividerView;

  public final TextView labelView;

  public LinearLabelBinding(LinearLayout rootView, View dividerView, TextView labelView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.labelView = labelView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. Setting attachToParent to true with
    // a null parent fails at addView.
    View root = inflater.inflate(ResourceIdBlockOne.linear_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearLabelBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new LinearLabelBinding((LinearLayout) rootView, dividerView, labelView);
    }
    // If both ids are missing, only divider is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
