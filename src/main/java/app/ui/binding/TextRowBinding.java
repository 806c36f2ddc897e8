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
 * Binds layout text_row, whose LinearLayout root holds one required TextView. firstText is the same ID that
 * TripleTextRowBinding binds as its first text.
 */
public final class TextRowBinding implements ViewBinding {
   public final TextView label;

   public final LinearLayout root;

   public TextRowBinding(LinearLayout rootLayout, TextView labelView) {
      this.root = rootLayout;
      this.label = labelView;
   }

   @NonNull
   public static TextRowBinding bind(@NonNull View view) {
      int id = R.id.firstText;
      TextView labelView = ViewBindings.findChildViewById(view, id);
      // A missing label throws with the resource name of firstText instead of returning a binding with a
      // null field.
      if (labelView == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: " + resourceName);
      } else {
         // A root of any type other than LinearLayout throws ClassCastException here.
         return new TextRowBinding((LinearLayout)view, labelView);
      }
   }

   @NonNull
   public static TextRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static TextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      View view = layoutInflater.inflate(R.layout.text_row, viewGroup, false);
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
