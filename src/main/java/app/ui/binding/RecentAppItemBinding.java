/*
 * Wraps one recent-app item: a FrameLayout root around a single ImageView. inflate builds the
 * layout and passes the root to bind. bind looks up the image and builds the binding, or throws
 * naming the missing id. The public constructor can also take views found elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds recent_app_item: one app icon of the side page's recent and Google app rows.
 */
public final class RecentAppItemBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ImageView image;

   public RecentAppItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
      this.rootView = rootView;
      this.image = image;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RecentAppItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RecentAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // A true attach flag needs a non-null parent; the inflater itself never attaches the view.
      View root = inflater.inflate(R.layout.recent_app_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RecentAppItemBinding bind(@NonNull View rootView) {
      int id;
      // A successful lookup returns from inside the labeled block. break leaves it only when the
      // image is missing, reaching the throw.
      missingId: {
         id = R.id.image;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }
         // The root must be a FrameLayout, else ClassCastException.
         return new RecentAppItemBinding((FrameLayout) rootView, image);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
