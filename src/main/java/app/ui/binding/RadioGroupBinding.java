/*
 * Gives typed access to the radio_group layout. bind requires a button, three RadioButtons with
 * IDs rbGoogle, rbBing and rbDuckDuckGo, and the RadioGroup; inflate creates the layout and passes
 * it to bind. The three options map to firstOption, secondOption and thirdOption in that order. A
 * child that is not found stops bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds layout radio_group: a button, three radio buttons and their RadioGroup under a LinearLayout root.
 */
public final class RadioGroupBinding implements ViewBinding {
   public final MaterialButton button;

   public final RadioButton firstOption;

   public final RadioGroup optionGroup;

   public final RadioButton secondOption;

   public final RadioButton thirdOption;

   public final LinearLayout root;

   public RadioGroupBinding(LinearLayout rootLayout, MaterialButton materialButton, RadioButton option1, RadioButton option2, RadioButton option3, RadioGroup group) {
      this.root = rootLayout;
      this.button = materialButton;
      this.firstOption = option1;
      this.secondOption = option2;
      this.thirdOption = option3;
      this.optionGroup = group;
   }

   /**
    * Lookups run button, rbGoogle, rbBing, rbDuckDuckGo, then optionGroup. The group is checked
    * last, so if the group and an option are both missing, the option is the one named.
    */
   public static RadioGroupBinding bind(@NonNull View view) {
      int id = R.id.button;
      MaterialButton materialButton = ViewBindings.findChildViewById(view, id);
      if (materialButton != null) {
         id = R.id.rbGoogle;
         RadioButton option1 = ViewBindings.findChildViewById(view, id);
         if (option1 != null) {
            id = R.id.rbBing;
            RadioButton option2 = ViewBindings.findChildViewById(view, id);
            if (option2 != null) {
               id = R.id.rbDuckDuckGo;
               RadioButton option3 = ViewBindings.findChildViewById(view, id);
               if (option3 != null) {
                  id = R.id.optionGroup;
                  RadioGroup group = ViewBindings.findChildViewById(view, id);
                  if (group != null) {
                     // The LinearLayout cast runs only after all five children are found.
                     return new RadioGroupBinding((LinearLayout)view, materialButton, option1, option2, option3, group);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static RadioGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Same as inflating with no parent and no attach, leaving the root detached.
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static RadioGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // Inflates without attaching, so the addView below controls attachment. viewGroup, if given,
      // still provides the root's layout params.
      View view = layoutInflater.inflate(R.layout.radio_group, viewGroup, false);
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
