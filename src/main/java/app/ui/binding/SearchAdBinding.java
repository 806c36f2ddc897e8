/*
 * Wraps the search_ad layout by its FrameLayout root alone. No child is looked up, so bind cannot
 * fail on a missing id, only on a root of another type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * Binds search_ad: the heading above the web search page's news.
 */
public final class SearchAdBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   public SearchAdBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SearchAdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SearchAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true the parent must be non-null.
      View root = inflater.inflate(R.layout.search_ad, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SearchAdBinding bind(@NonNull View rootView) {
      // Only a cast: a root that is not a FrameLayout throws ClassCastException.
      return new SearchAdBinding((FrameLayout) rootView);
   }
}
