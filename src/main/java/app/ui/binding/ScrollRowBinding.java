/*
 * Binds the scroll_row layout: a HorizontalScrollView root whose content LinearLayout has id
 * scroll_content. inflate builds the tree and optionally attaches it. bind then looks up the
 * content and throws naming scroll_content if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class ScrollRowBinding implements ViewBinding {
  public final HorizontalScrollView rootView;

  public final LinearLayout linearLayout;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  public final HorizontalScrollView scrollView;

  public ScrollRowBinding(HorizontalScrollView rootView, LinearLayout linearLayout,
      HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
  }

  @Override
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  public static ScrollRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Kept detached so the returned view is the scroll view itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.scroll_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.scroll_content;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing scroll_content is reported before the root
      // type is checked.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;
      return new ScrollRowBinding((HorizontalScrollView) rootView, linearLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
