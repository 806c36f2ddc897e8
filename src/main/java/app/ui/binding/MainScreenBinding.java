/*
 * Gives typed access to fourteen child views of the main screen layout, plus its ConstraintLayout
 * root. Either inflate overload inflates the layout and hands the root to bind. Bind looks up each
 * child by id in a fixed order and builds the binding only when every lookup returns a view. The
 * first absent id stops the search and is reported by name in a NullPointerException. The
 * constructor only stores what it receives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView avatarBorder;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TabLayout tabs;

  /**
   * The parameter order differs from the field declaration order, and bind passes arguments in
   * this constructor's order. Reordering parameters of the same type (the five TextViews, the two
   * ShapeableImageViews or the two plain Views) would swap references without any compile error.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout frame, @NonNull ShapeableImageView avatar, @NonNull ImageView logo,
      @NonNull ShapeableImageView avatarBorder, @NonNull LinearLayout panel,
      @NonNull TabLayout tabs, @NonNull View indicator, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView label, @NonNull TextView caption,
      @NonNull TextView footer, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.frame = frame;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.caption = caption;
    this.pager = pager;
    this.divider = divider;
    this.title = title;
    this.panel = panel;
    this.subtitle = subtitle;
    this.indicator = indicator;
    this.logo = logo;
    this.label = label;
    this.footer = footer;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Root layout attributes that need a parent are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater returns the layout
    // root rather than the parent. The parent is still used to build the root's layout params.
    // Attaching is then done with addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(ResourceIdBlockOne.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Every break leaves id naming the view that was not found. For example, if tabs is absent,
    // divider through panel have already succeeded, id equals ResourceIds.tabs, and the exception
    // message names that id.
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.avatar_border;
      ShapeableImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = ResourceIds.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException, but only after all fourteen lookups have succeeded.
      return new MainScreenBinding((ConstraintLayout) rootView, divider, frame, avatar, logo, avatarBorder, panel, tabs, indicator, title, subtitle, label, caption, footer, pager);
    }
    // Runs only after a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
