/*
 * Wraps layout recycler_view. inflate creates it, and bind casts the root with no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import resources.R;

/**
 * Binds layout recycler_view, whose root is the RecyclerView itself. root and recyclerView are always the
 * same object.
 */
public final class RecyclerViewBinding implements ViewBinding {
   public final RecyclerView root;

   public final RecyclerView recyclerView;

   public RecyclerViewBinding(RecyclerView rootView, RecyclerView recyclerView) {
      this.root = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static RecyclerViewBinding bind(@NonNull View view) {
      // Casting null succeeds in Java, so this check is what rejects a null root, with the message
      // rootView. A root of any other type fails the cast with ClassCastException.
      if (view != null) {
         RecyclerView rootView = (RecyclerView)view;
         return new RecyclerViewBinding(rootView, rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @NonNull
   public static RecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // Inflates without attaching; addView below attaches only when attachToParent is true. This
      // class has no one-argument inflate overload.
      View view = layoutInflater.inflate(R.layout.recycler_view, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return this.root;
   }
}
