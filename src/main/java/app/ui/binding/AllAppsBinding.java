/*
 * Holds typed references to the all-apps screen's views, whose root view is itself an
 * AllAppsFragment. bind looks up eight required children in a fixed order, casts the root and
 * builds the binding. The first child not found ends the chain, and its resource name goes into a
 * NullPointerException. There is no inflate method, so the caller must already have the inflated
 * root and pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.button.MaterialButton;
import com.soltetix.textsms.messaging.feature.launcher.fragments.AllAppsFragment;
import com.soltetix.textsms.messaging.feature.launcher.views.MyRecyclerView;
import com.soltetix.textsms.messaging.feature.launcher.views.MySearchMenu;
import com.soltetix.textsms.messaging.feature.launcher.views.MyTextView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public final class AllAppsBinding implements ViewBinding {
   public final MaterialButton button;

   public final AllAppsFragment fragment;

   public final FrameLayout container;

   public final LinearLayout header;

   public final MyRecyclerView recyclerView;

   public final RecyclerViewFastScroller scroller;

   public final ProgressBar progressBar;

   public final MySearchMenu searchMenu;

   /**
    * bind assigns the same object here as to fragment, so this field, fragment and getRoot all
    * reach one view.
    */
   public final AllAppsFragment rootFragment;

   public final MyTextView title;

   /**
    * The parameter order differs from the field order. bind passes the cast root as both the first
    * and the fourth argument.
    */
   public AllAppsBinding(AllAppsFragment fragmentView, RecyclerViewFastScroller fastScroller, MyRecyclerView recycler, AllAppsFragment rootFragmentView, FrameLayout containerLayout, MaterialButton materialButton, LinearLayout headerLayout, MyTextView titleView, ProgressBar bar, MySearchMenu menu) {
      this.fragment = fragmentView;
      this.scroller = fastScroller;
      this.recyclerView = recycler;
      this.rootFragment = rootFragmentView;
      this.container = containerLayout;
      this.button = materialButton;
      this.header = headerLayout;
      this.title = titleView;
      this.progressBar = bar;
      this.searchMenu = menu;
   }

   @NonNull
   public static AllAppsBinding bind(@NonNull View view) {
      // id is reassigned before each lookup, so when one fails, the code after the nested ifs
      // reads the ID of that missing child. For example, if scroller and recyclerView are found
      // but container is not, the message names container.
      int id = R.id.scroller;
      RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(view, id);
      if (fastScroller != null) {
         id = R.id.recyclerView;
         MyRecyclerView recycler = ViewBindings.findChildViewById(view, id);
         if (recycler != null) {
            // The root is cast only after scroller and recyclerView are found. A root of another
            // type throws ClassCastException only when both exist; if either is missing, the
            // missing-view exception comes first.
            AllAppsFragment fragmentView = (AllAppsFragment)view;
            id = R.id.container;
            FrameLayout containerLayout = ViewBindings.findChildViewById(view, id);
            if (containerLayout != null) {
               id = R.id.button;
               MaterialButton materialButton = ViewBindings.findChildViewById(view, id);
               if (materialButton != null) {
                  id = R.id.header;
                  LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
                  if (headerLayout != null) {
                     id = R.id.title;
                     MyTextView titleView = ViewBindings.findChildViewById(view, id);
                     if (titleView != null) {
                        id = R.id.progressBar;
                        ProgressBar bar = ViewBindings.findChildViewById(view, id);
                        if (bar != null) {
                           id = R.id.searchMenu;
                           MySearchMenu menu = ViewBindings.findChildViewById(view, id);
                           if (menu != null) {
                              return new AllAppsBinding(fragmentView, fastScroller, recycler, fragmentView, containerLayout, materialButton, headerLayout, titleView, bar, menu);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after some lookup returned null. getResourceName turns the numeric id into
      // its full resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @Override
   @NonNull
   public AllAppsFragment getRoot() {
      return this.fragment;
   }
}
