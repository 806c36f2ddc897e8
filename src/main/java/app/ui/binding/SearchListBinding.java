/*
 * Gives typed, final access to a search screen's views: a text field, three icons, a row layout
 * and a RecyclerView list. inflate builds the view tree and calls bind. bind looks up each
 * required child by id in a fixed order, reuses the root as listContainer, and throws at the first
 * child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdBlockOne;

/** View binding for {@link ResourceIdBlockOne#searchListLayout}. */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  /**
   * The root view itself, because bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order differs from the field order, and the three ImageView parameters share a
   * type, so misordered arguments would swap icons without a compile error.
   */
  public SearchListBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchField,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull LinearLayout layout, @NonNull RelativeLayout listContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.layout = layout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.searchListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so the code after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      id = ResourceIds.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ResourceIds.firstIcon;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      // The field and id numbering differ: iconTwo is filled from thirdIcon and iconThree from
      // fourthIcon, so a missing iconTwo is reported as thirdIcon.
      id = ResourceIds.thirdIcon;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ResourceIds.fourthIcon;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ResourceIds.searchLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A cast, not a lookup. A root other than a RelativeLayout throws ClassCastException here.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = ResourceIds.searchList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SearchListBinding((RelativeLayout) rootView, searchField, iconOne, iconTwo,
          iconThree, layout, listContainer, recyclerView);
    }
    // Reached only via break. getResourceName makes the leftover id readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
