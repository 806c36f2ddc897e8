/*
 * Connects layout progress_layout to typed fields. Either inflate overload creates the views and
 * forwards the root to bind, which resolves the three children and wraps them together with the
 * root. Callers reach the children through the public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Binds layout progress_layout: a RelativeLayout root containing a ConstraintLayout, a ProgressBar and a
 * TextView.
 */
public final class ProgressLayoutBinding implements ViewBinding {
   public final RelativeLayout root;

   public final ConstraintLayout layout;

   public final ProgressBar progressBar;

   public final TextView text;

   public ProgressLayoutBinding(RelativeLayout rootLayout, ConstraintLayout constraintLayout, ProgressBar bar, TextView textView) {
      this.root = rootLayout;
      this.layout = constraintLayout;
      this.progressBar = bar;
      this.text = textView;
   }

   /**
    * Lookups run layout, progressBar, then text. id holds the last one tried, so the exception names the first
    * missing view. The RelativeLayout cast happens only once all three are found.
    */
   public static ProgressLayoutBinding bind(@NonNull View view) {
      int id = R.id.layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
      if (constraintLayout != null) {
         id = R.id.progressBar;
         ProgressBar bar = ViewBindings.findChildViewById(view, id);
         if (bar != null) {
            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
               return new ProgressLayoutBinding((RelativeLayout)view, constraintLayout, bar, textView);
            }
         }
      }

      // getResourceName converts the int id into the full resource name shown in the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static ProgressLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Delegates with a null parent and no attach, so the result is a standalone view tree that
      // the caller must add to a hierarchy itself.
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static ProgressLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // attachToParent is not passed to the inflater. Inflating with false and then calling
      // addView attaches the root only after it is built, while viewGroup still supplies its
      // layout params.
      View view = layoutInflater.inflate(R.layout.progress_layout, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.root;
   }
}
