/*
 * bind resolves both RecyclerViews from an inflated apps_section and wraps them together with the
 * root. bind is the only path that builds this class, and it fails at once if either list is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds apps_section: the side page's recent apps and Google apps rows.
 */
public final class AppsSectionBinding implements ViewBinding {
   /**
    * Never null: bind builds the binding only after both lookups succeed.
    */
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RecyclerView recentRecycler;

   @NonNull
   public final RecyclerView googleRecycler;

   public AppsSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recentRecycler, @NonNull RecyclerView googleRecycler) {
      this.rootView = rootView;
      this.recentRecycler = recentRecycler;
      this.googleRecycler = googleRecycler;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppsSectionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // If attachToParent is true and parent is null, addView throws NullPointerException.
      View root = inflater.inflate(R.layout.apps_section, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static AppsSectionBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so after a failed lookup it still names the view that was
      // missing.
      int id;
      // The labeled block is a shared exit: break skips the return and falls through to the throw.
      missingId: {
         id = R.id.recentRecycler;
         RecyclerView recentRecycler = ViewBindings.findChildViewById(rootView, id);
         if (recentRecycler == null) {
            break missingId;
         }
         id = R.id.googleRecycler;
         RecyclerView googleRecycler = ViewBindings.findChildViewById(rootView, id);
         if (googleRecycler == null) {
            break missingId;
         }
         // A root that is not a LinearLayout throws ClassCastException here.
         return new AppsSectionBinding((LinearLayout) rootView, recentRecycler, googleRecycler);
      }
      // For example, if googleRecycler is absent, id still holds R.id.googleRecycler, so that
      // resource name appears in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
