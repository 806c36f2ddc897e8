/*
 * bind looks up the required appList child once and keeps typed references to it and to the root.
 * Both inflate paths end in bind, which throws if the child is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.textsms.messaging.feature.launcher.fragments.AllAppsFragment;

import resources.R;

/**
 * Binds activity_main_launcher: a FrameLayout root holding the app drawer.
 */
public final class ActivityMainLauncherBinding implements ViewBinding {
   public final FrameLayout root;

   public final AllAppsFragment appList;

   public ActivityMainLauncherBinding(FrameLayout rootLayout, AllAppsFragment appList) {
      this.root = rootLayout;
      this.appList = appList;
   }

   @NonNull
   public static ActivityMainLauncherBinding bind(@NonNull View view) {
      int id = R.id.appList;
      // findChildViewById searches the root's descendants for the id.
      AllAppsFragment appList = ViewBindings.findChildViewById(view, id);
      if (appList != null) {
         // The root is cast to FrameLayout, so a layout with a different root type throws
         // ClassCastException.
         return new ActivityMainLauncherBinding((FrameLayout)view, appList);
      }

      // The message names the missing view by its resource name instead of its numeric id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static ActivityMainLauncherBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static ActivityMainLauncherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // The view is inflated with attach set to false and added by hand, so the returned view is
      // the layout root in both cases.
      View view = layoutInflater.inflate(R.layout.activity_main_launcher, viewGroup, false);
      if (attachToParent) {
         // If attachToParent is true and viewGroup is null, addView throws NullPointerException.
         viewGroup.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.root;
   }
}
