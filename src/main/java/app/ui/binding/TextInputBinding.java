package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.textfield.TextInputEditText;
import com.soltetix.textsms.messaging.feature.launcher.views.MyTextInputLayout;

/**
 * Binds layout text_input. root and container are the same FrameLayout, so either field reaches the outer
 * view.
 */
public final class TextInputBinding implements ViewBinding {
   public final TextInputEditText input;

   public final MyTextInputLayout inputLayout;

   public final FrameLayout root;

   public final FrameLayout container;

   public TextInputBinding(FrameLayout rootLayout, TextInputEditText editText, MyTextInputLayout textInputLayout, FrameLayout containerLayout) {
      this.root = rootLayout;
      this.input = editText;
      this.inputLayout = textInputLayout;
      this.container = containerLayout;
   }

   /**
    * The edit text is looked up before its layout, so if both are missing the error names input. A
    * root that is not a FrameLayout throws ClassCastException only after both children are found.
    */
   public static TextInputBinding bind(@NonNull View view) {
      int id = R.id.input;
      TextInputEditText editText = ViewBindings.findChildViewById(view, id);
      if (editText != null) {
         id = R.id.inputLayout;
         MyTextInputLayout textInputLayout = ViewBindings.findChildViewById(view, id);
         if (textInputLayout != null) {
            return new TextInputBinding((FrameLayout)view, editText, textInputLayout, (FrameLayout)view);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.text_input, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.root;
   }
}
