/*
 * Inflates the date_time_picker_layout layout and binds eight children of a RelativeLayout root to
 * final fields: three text views, an icon, a RecyclerView, a LinearLayout container, an EditText
 * and a DateTimePicker. Both inflate overloads hand the new root to bind, which looks up each
 * child by id in a fixed order and either builds the binding or throws for the first missing id.
 * Callers set up the list, input and picker through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.textsms.messaging.feature.aftercall.helper.DateTimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class DateTimePickerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText input;

  /**
   * Held by its own class, not a framework widget, so the view under this id in the layout must be
   * a DateTimePicker.
   */
  @NonNull
  public final DateTimePicker picker;

  public DateTimePickerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView summary,
      @NonNull RecyclerView list, @NonNull LinearLayout container, @NonNull EditText input,
      @NonNull DateTimePicker picker) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.summary = summary;
    this.list = list;
    this.container = container;
    this.input = input;
    this.picker = picker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching waits for the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.date_time_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Order is pickerTitle, pickerIcon, pickerSubtitle, pickerSummary, pickerList,
    // pickerContainer, pickerInput, dateTimePicker. Example: if only pickerList is missing, the
    // first four lookups succeed and the message names pickerList.
    missingId: {
      id = ResourceIds.pickerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.pickerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.pickerSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.pickerSummary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = ResourceIds.pickerList;
      // The generic lookup returns whatever view has this id; a view that is not a RecyclerView
      // throws ClassCastException at this assignment, not the missing-view exception.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.pickerContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.pickerInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.dateTimePicker;
      // The custom picker is looked up last, so every framework child is checked before it.
      DateTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all eight lookups, so missing children are reported
      // before a wrong root type.
      return new DateTimePickerLayoutBinding((RelativeLayout) rootView, title, icon, subtitle,
          summary, list, container, input, picker);
    }
    // Only a failed lookup reaches here; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
