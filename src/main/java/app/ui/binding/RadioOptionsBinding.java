/*
 * Binds layout radio_options, taken from ResourceIdBlockOne, to a NestedScrollView root holding a
 * MaterialRadioButton, an EditText, an ImageView and a RadioGroup whose IDs come from ResourceIds.
 * inflate creates the view tree and passes its root to bind. bind resolves the four children in
 * order and throws a NullPointerException naming the first one it fails to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioGroup group;

  public RadioOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull EditText input, @NonNull ImageView icon,
      @NonNull RadioGroup group) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.input = input;
    this.icon = icon;
    this.group = group;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only provides layout params. Attaching
    // happens below through addView when requested.
    View root = inflater.inflate(ResourceIdBlockOne.radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.optionRadioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ResourceIds.optionInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.optionIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.optionGroup;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The return leaves the method from inside the block, so the code after the block runs only
      // after a break. The NestedScrollView cast happens only when all four children were found.
      return new RadioOptionsBinding((NestedScrollView) rootView, radioButton, input, icon, group);
    }
    // This local String shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so both names are legal together.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
