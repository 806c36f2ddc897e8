/*
 * Wraps layout text_view: inflate creates it, and bind casts its root to MyTextView with no child
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

import com.soltetix.textsms.messaging.feature.launcher.views.MyTextView;

/**
 * Binds layout text_view, whose root is itself the MyTextView. root and textView are always the same
 * object.
 */
public final class TextViewBinding implements ViewBinding {
   public final MyTextView root;

   public final MyTextView textView;

   public TextViewBinding(MyTextView rootView, MyTextView textView) {
      this.root = rootView;
      this.textView = textView;
   }

   @NonNull
   public static TextViewBinding bind(@NonNull View view) {
      // Casting null would succeed in Java, so this check is what rejects a null root, with the
      // message rootView. Any other root type fails the cast with ClassCastException.
      if (view != null) {
         MyTextView rootView = (MyTextView)view;
         return new TextViewBinding(rootView, rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @NonNull
   public static TextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // The inflater never attaches here; the view is added to viewGroup below only if
      // attachToParent is true.
      View view = layoutInflater.inflate(R.layout.text_view, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public MyTextView getRoot() {
      return this.root;
   }
}
