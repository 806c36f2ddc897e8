/*
 * Gives typed, final access to the views of one inflated layout with a LinearLayout root: a back
 * icon, a frame container, a tab strip and a ViewPager2. Calls flow from inflate to bind. bind
 * resolves four children by id and reuses the root as the layout field, throwing on the first
 * child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdBlockOne;

/** View binding for {@link ResourceIdBlockOne#imageTabPagerLayout}. */
public final class ImageTabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlCategory;

  @NonNull
  public final ViewPager2 vpWallpaper;

  /**
   * The root view itself, because bind casts rootView here instead of looking it up.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * The parameters are renamed when stored: icon becomes ivBack, frame becomes nativeContainer,
   * tabLayout becomes tlCategory, and pager becomes vpWallpaper.
   */
  public ImageTabPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layout, @NonNull FrameLayout frame, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ivBack = icon;
    this.layout = layout;
    this.nativeContainer = frame;
    this.tlCategory = tabLayout;
    this.vpWallpaper = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.imageTabPagerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTabPagerBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so it names the failed lookup after a break.
    int id;
    missingId: {
      id = ResourceIds.tabIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, which differs from
      // the missing-view exception.
      LinearLayout layout = (LinearLayout) rootView;

      id = ResourceIds.overlayFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.imageTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.imagePager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ImageTabPagerBinding((LinearLayout) rootView, icon, layout, frame, tabLayout,
          pager);
    }
    // getResourceName converts the id left by the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
