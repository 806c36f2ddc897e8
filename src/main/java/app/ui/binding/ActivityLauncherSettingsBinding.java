/*
 * Holds the views of the launcher settings screen, looked up once when the binding is built. The
 * inflate overloads inflate the layout and pass its root to bind, which casts it to LinearLayout
 * and hands it to the private constructor. The constructor resolves every child through find, so a
 * layout missing any of these ids fails at construction with a NullPointerException that names the
 * id.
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

import resources.R;

/**
 * Binds activity_launcher_settings: a back button, one row per settings screen and the native ad slot.
 */
public final class ActivityLauncherSettingsBinding implements ViewBinding {
   public final LinearLayout root;

   public final ImageView btnBack;

   public final LinearLayout llHomeScreenSetting, llAppDrawerSetting, llWebSearchSetting, llGesturesSetting,
         llPackageMonitorSetting, llChargingSetting, llAfterCallSetting, llHelpSetting;

   public final FrameLayout nativeContainer;

   private ActivityLauncherSettingsBinding(LinearLayout root) {
      this.root = root;
      btnBack = find(root, R.id.btnBack);
      llHomeScreenSetting = find(root, R.id.llHomeScreenSetting);
      llAppDrawerSetting = find(root, R.id.llAppDrawerSetting);
      llWebSearchSetting = find(root, R.id.llWebSearchSetting);
      llGesturesSetting = find(root, R.id.llGesturesSetting);
      llPackageMonitorSetting = find(root, R.id.llPackageMonitorSetting);
      llChargingSetting = find(root, R.id.llChargingSetting);
      llAfterCallSetting = find(root, R.id.llAfterCallSetting);
      llHelpSetting = find(root, R.id.llHelpSetting);
      nativeContainer = find(root, R.id.nativeContainer);
   }

   /**
    * The expected view type is inferred from each field the result is assigned to. The type check
    * happens at that assignment, so a view of another class under the id throws ClassCastException
    * in the constructor.
    */
   private static <T extends View> T find(View root, int id) {
      T view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
         // getResourceName gives the id's full resource name, so the message shows which view is
         // absent.
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
      return view;
   }

   @NonNull
   public static ActivityLauncherSettingsBinding bind(@NonNull View view) {
      // Only casts. A root that is not a LinearLayout throws ClassCastException before any lookup
      // runs.
      return new ActivityLauncherSettingsBinding((LinearLayout) view);
   }

   @NonNull
   public static ActivityLauncherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLauncherSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToParent false so the parent only supplies layout params. Attaching is
      // done by hand below, and a true flag with a null parent throws NullPointerException.
      View view = inflater.inflate(R.layout.activity_launcher_settings, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return root;
   }
}
