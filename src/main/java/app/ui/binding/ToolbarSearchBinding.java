/*
 * Binds a search toolbar whose views are inflated straight into a parent given by the caller
 * instead of under a root of their own. inflate adds the layout from
 * ResourceIdBlockOne.toolbarSearch to parent and then binds parent, so rootView and getRoot()
 * return that parent, typed as a plain View. bind looks up eight children in order, from the back
 * and clear buttons through the toolbar, the text input and the search icon, and throws with the
 * resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout appBar;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final ImageView searchIcon;

  public ToolbarSearchBinding(@NonNull View rootView, @NonNull ImageView searchBack,
      @NonNull ImageView clear, @NonNull RelativeLayout content, @NonNull FrameLayout appBar,
      @NonNull RelativeLayout bar, @NonNull MaterialToolbar toolbar,
      @NonNull EditText searchView, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.searchBack = searchBack;
    this.clear = clear;
    this.content = content;
    this.appBar = appBar;
    this.bar = bar;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This form has no detached option, and a null parent is rejected here with the message parent
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent, so no
    // addView call follows.
    inflater.inflate(ResourceIdBlockOne.toolbarSearch, parent);
    // Binding the parent lets the lookups reach the children that were just added; the lookups
    // search all of parent's descendants, not only the new ones.
    return bind(parent);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookups go in a fixed order. For example, if the toolbar and the input are both absent, the
    // first five lookups pass and id is left at ResourceIds.searchToolbar.
    missingId: {
      id = ResourceIds.searchBack;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = ResourceIds.searchClear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = ResourceIds.searchContent;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.searchAppBar;
      FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.searchBar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = ResourceIds.searchToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIds.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new ToolbarSearchBinding(rootView, searchBack, clear, content, appBar, bar,
          toolbar, searchView, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
