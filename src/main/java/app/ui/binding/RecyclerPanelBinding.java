/*
 * Binds the recycler_panel layout: a LinearLayout root holding a RecyclerView and an
 * AppCompatTextView. inflate creates the tree and passes its root to bind. bind casts the root,
 * finds recycler_list and then empty_text, and throws with the resource name of the first one
 * missing. The root is stored twice, as rootView and as linearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

/**
 * A linear layout containing recyclerview and textview
 */
public final class RecyclerPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView emptyTextView;

  public RecyclerPanelBinding(LinearLayout rootView, LinearLayout linearLayout,
      RecyclerView recyclerView, AppCompatTextView emptyTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the new root for bind. Attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerPanelBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException even if both child ids exist.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = ResourceIds.recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      return new RecyclerPanelBinding((LinearLayout) rootView, linearLayout, recyclerView, emptyTextView);
    }
    // Only reached through a break, with id holding recycler_list or empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
