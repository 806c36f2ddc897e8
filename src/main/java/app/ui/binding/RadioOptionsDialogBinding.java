/*
 * Holds the views of a dialog with a heading, five radio options and two buttons. inflate builds
 * the layout and sends it to bind, which finds the eight children one by one and passes them to
 * the public constructor. The fields are set once there and never change. A layout missing any of
 * these ids fails in bind, before any binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds layout radio_options_dialog: two buttons, five radio options and a heading under a LinearLayout root. No
 * RadioGroup is bound here.
 */
public final class RadioOptionsDialogBinding implements ViewBinding {
   public final MaterialButton firstButton;

   public final RadioButton firstOption;

   public final TextView heading;

   public final RadioButton fourthOption;

   public final RadioButton fifthOption;

   public final MaterialButton secondButton;

   public final RadioButton secondOption;

   public final RadioButton thirdOption;

   public final LinearLayout root;

   /**
    * The constructor takes both buttons, then the five options, then the heading. This differs
    * from the field declaration order, and only the argument order matters.
    */
   public RadioOptionsDialogBinding(LinearLayout rootLayout, MaterialButton button1, MaterialButton button2, RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4, RadioButton option5, TextView headingView) {
      this.root = rootLayout;
      this.firstButton = button1;
      this.secondButton = button2;
      this.firstOption = option1;
      this.secondOption = option2;
      this.thirdOption = option3;
      this.fourthOption = option4;
      this.fifthOption = option5;
      this.heading = headingView;
   }

   /**
    * Eight lookups run in a fixed order ending with the heading. id keeps the last one tried, so
    * the exception names the first missing view. The LinearLayout cast is applied only after all
    * are found.
    */
   public static RadioOptionsDialogBinding bind(@NonNull View view) {
      int id = R.id.firstButton;
      MaterialButton button1 = ViewBindings.findChildViewById(view, id);
      // Each test wraps all the later ones, so a null at any step skips every remaining lookup and
      // falls out of the blocks to the throw. For example, a missing thirdOption leaves id at
      // thirdOption, and fourthOption is never searched.
      if (button1 != null) {
         id = R.id.secondButton;
         MaterialButton button2 = ViewBindings.findChildViewById(view, id);
         if (button2 != null) {
            id = R.id.firstOption;
            RadioButton option1 = ViewBindings.findChildViewById(view, id);
            if (option1 != null) {
               id = R.id.secondOption;
               RadioButton option2 = ViewBindings.findChildViewById(view, id);
               if (option2 != null) {
                  id = R.id.thirdOption;
                  RadioButton option3 = ViewBindings.findChildViewById(view, id);
                  if (option3 != null) {
                     id = R.id.fourthOption;
                     RadioButton option4 = ViewBindings.findChildViewById(view, id);
                     if (option4 != null) {
                        id = R.id.fifthOption;
                        RadioButton option5 = ViewBindings.findChildViewById(view, id);
                        if (option5 != null) {
                           id = R.id.heading;
                           TextView headingView = ViewBindings.findChildViewById(view, id);
                           if (headingView != null) {
                              // Arguments go in constructor order, buttons first. Both buttons
                              // share one type and all options share another, so a swapped
                              // argument here would still compile and mix up the fields.
                              return new RadioOptionsDialogBinding((LinearLayout)view, button1, button2, option1, option2, option3, option4, option5, headingView);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the success path returns from inside the
      // innermost block.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static RadioOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds with no parent, so the root's layout_ attributes are ignored and the view is left
      // unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RadioOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only. With attachToParent true the view is added here,
      // which needs a non-null parent.
      View view = inflater.inflate(R.layout.radio_options_dialog, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // This is the view passed to bind, not one of the looked-up children.
      return this.root;
   }
}
