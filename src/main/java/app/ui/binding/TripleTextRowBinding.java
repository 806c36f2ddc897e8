package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Binds layout triple_text_row: three TextViews in a LinearLayout root. firstText is the same ID that TextRowBinding
 * binds as its label.
 */
public final class TripleTextRowBinding implements ViewBinding {
   public final TextView firstText;

   public final TextView secondText;

   public final TextView thirdText;

   public final LinearLayout root;

   public TripleTextRowBinding(LinearLayout rootLayout, TextView text1, TextView text2, TextView text3) {
      this.root = rootLayout;
      this.firstText = text1;
      this.secondText = text2;
      this.thirdText = text3;
   }

   /**
    * Checks firstText, secondText and thirdText in that order. The first one missing is named in the exception, and the
    * root cast happens only after all three are found.
    */
   public static TripleTextRowBinding bind(@NonNull View view) {
      int id = R.id.firstText;
      TextView text1 = ViewBindings.findChildViewById(view, id);
      if (text1 != null) {
         id = R.id.secondText;
         TextView text2 = ViewBindings.findChildViewById(view, id);
         if (text2 != null) {
            id = R.id.thirdText;
            TextView text3 = ViewBindings.findChildViewById(view, id);
            if (text3 != null) {
               return new TripleTextRowBinding((LinearLayout)view, text1, text2, text3);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static TripleTextRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static TripleTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      View view = layoutInflater.inflate(R.layout.triple_text_row, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.root;
   }
}
