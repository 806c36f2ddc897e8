/*
 * Binds the relative_qk_text layout: a RelativeLayout root with one QkTextView under id qk_text.
 * inflate builds the tree, optionally attaches it, and calls bind, which returns the binding or
 * throws naming qk_text when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

import com.soltetix.textsms.messaging.common.widget.QkTextView;

/**
 * A view containing some text
 */
public final class RelativeQkTextBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root view.
   */
  public final RelativeLayout relativeLayout;

  public final QkTextView textView;

  public RelativeQkTextBinding(RelativeLayout rootView, RelativeLayout relativeLayout,
      QkTextView textView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached overload: with a null parent and no attaching, the root has no container layout
   * parameters.
   */
  public static RelativeQkTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelativeQkTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind gets the root rather than the parent; a parent is required
    // only when attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.relative_qk_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeQkTextBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before the qk_text lookup runs.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;
      id = ResourceIds.qk_text;
      QkTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RelativeQkTextBinding((RelativeLayout) rootView, relativeLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
