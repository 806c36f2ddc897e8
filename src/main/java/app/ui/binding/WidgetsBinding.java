/*
 * Binds the widgets screen, whose root view is itself a WidgetsFragment, to a fast scroller and a
 * MyRecyclerView. bind checks scroller, casts the root, then checks recyclerView. There is no
 * inflate method, so callers pass an already inflated root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.soltetix.textsms.messaging.feature.launcher.fragments.WidgetsFragment;
import com.soltetix.textsms.messaging.feature.launcher.views.MyRecyclerView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public final class WidgetsBinding implements ViewBinding {
   public final WidgetsFragment fragment;

   public final MyRecyclerView recyclerView;

   /**
    * bind passes the same cast root for fragment and rootFragment, so both fields refer to one
    * view.
    */
   public final WidgetsFragment rootFragment;

   public final RecyclerViewFastScroller scroller;

   public WidgetsBinding(WidgetsFragment fragmentView, RecyclerViewFastScroller fastScroller, WidgetsFragment rootFragmentView, MyRecyclerView recycler) {
      this.fragment = fragmentView;
      this.scroller = fastScroller;
      this.rootFragment = rootFragmentView;
      this.recyclerView = recycler;
   }

   @NonNull
   public static WidgetsBinding bind(@NonNull View view) {
      int id = R.id.scroller;
      RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(view, id);
      if (fastScroller != null) {
         // The cast runs once the scroller is found but before recyclerView is looked up. A wrong
         // root type therefore throws ClassCastException even if recyclerView is missing.
         WidgetsFragment fragmentView = (WidgetsFragment)view;
         id = R.id.recyclerView;
         MyRecyclerView recycler = ViewBindings.findChildViewById(view, id);
         if (recycler != null) {
            return new WidgetsBinding(fragmentView, fastScroller, fragmentView, recycler);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @Override
   @NonNull
   public WidgetsFragment getRoot() {
      return this.fragment;
   }
}
