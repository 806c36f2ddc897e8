/*
 * Wraps the help-and-support layout: a back button and eight numbered groups, each a row
 * container, an answer text and an arrow image, all exposed as public final fields. bind casts the
 * given view to LinearLayout, and the private constructor fills every field through find, which
 * throws on the first id it cannot locate. Both inflate overloads inflate the layout detached and
 * then go through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Binds help_and_support: a back button and eight FAQ rows, each a header, its answer and an arrow.
 */
public final class HelpAndSupportBinding implements ViewBinding {
   public final LinearLayout root;

   public final ImageView backButton;

   public final LinearLayout llFAQ1, llFAQ2, llFAQ3, llFAQ4, llFAQ5, llFAQ6, llFAQ7, llFAQ8;

   public final TextView tvA1, tvA2, tvA3, tvA4, tvA5, tvA6, tvA7, tvA8;

   public final ImageView ivArrow1, ivArrow2, ivArrow3, ivArrow4, ivArrow5, ivArrow6, ivArrow7, ivArrow8;

   /**
    * Lookups run in field order: backButton first, then rows, answers and arrows. The first
    * missing view stops construction, so with both tvA3 and ivArrow1 absent the message names
    * tvA3.
    */
   private HelpAndSupportBinding(LinearLayout root) {
      this.root = root;
      backButton = find(root, R.id.backButton);
      llFAQ1 = find(root, R.id.llFAQ1);
      llFAQ2 = find(root, R.id.llFAQ2);
      llFAQ3 = find(root, R.id.llFAQ3);
      llFAQ4 = find(root, R.id.llFAQ4);
      llFAQ5 = find(root, R.id.llFAQ5);
      llFAQ6 = find(root, R.id.llFAQ6);
      llFAQ7 = find(root, R.id.llFAQ7);
      llFAQ8 = find(root, R.id.llFAQ8);
      tvA1 = find(root, R.id.tvA1);
      tvA2 = find(root, R.id.tvA2);
      tvA3 = find(root, R.id.tvA3);
      tvA4 = find(root, R.id.tvA4);
      tvA5 = find(root, R.id.tvA5);
      tvA6 = find(root, R.id.tvA6);
      tvA7 = find(root, R.id.tvA7);
      tvA8 = find(root, R.id.tvA8);
      ivArrow1 = find(root, R.id.ivArrow1);
      ivArrow2 = find(root, R.id.ivArrow2);
      ivArrow3 = find(root, R.id.ivArrow3);
      ivArrow4 = find(root, R.id.ivArrow4);
      ivArrow5 = find(root, R.id.ivArrow5);
      ivArrow6 = find(root, R.id.ivArrow6);
      ivArrow7 = find(root, R.id.ivArrow7);
      ivArrow8 = find(root, R.id.ivArrow8);
   }

   /**
    * T is inferred from the field being assigned. findChildViewById searches below root by id, and
    * a null result becomes a NullPointerException naming the resource.
    */
   private static <T extends View> T find(View root, int id) {
      T view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
      return view;
   }

   @NonNull
   public static HelpAndSupportBinding bind(@NonNull View view) {
      return new HelpAndSupportBinding((LinearLayout) view);
   }

   @NonNull
   public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so that bind receives the layout root; with attachToParent true
      // the parent must be non-null.
      View view = inflater.inflate(R.layout.help_and_support, parent, false);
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
