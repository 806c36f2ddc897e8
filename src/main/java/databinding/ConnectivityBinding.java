/*
 * Wraps the views of the connectivity layout in one object whose final fields hold the root and
 * the four button rows with their title labels. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all eight are found. Callers that already hold an inflated view call bind
 * directly, and getRoot returns that same root for adding to a window or parent.
 */
package databinding;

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
 * Binds connectivity: the side page's Wi-Fi, Bluetooth, torch and mobile data buttons.
 */
public final class ConnectivityBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final LinearLayout wifiButton;

   @NonNull
   public final TextView wifiTitle;

   @NonNull
   public final LinearLayout bluetoothButton;

   @NonNull
   public final TextView bluetoothTitle;

   @NonNull
   public final LinearLayout torchButton;

   @NonNull
   public final TextView torchTitle;

   @NonNull
   public final LinearLayout dataButton;

   @NonNull
   public final TextView dataTitle;

   /**
    * Public, so code that finds the views itself can build a binding; it stores the references
    * without checking them, unlike bind.
    */
   public ConnectivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wifiButton, @NonNull TextView wifiTitle, @NonNull LinearLayout bluetoothButton, @NonNull TextView bluetoothTitle, @NonNull LinearLayout torchButton, @NonNull TextView torchTitle, @NonNull LinearLayout dataButton, @NonNull TextView dataTitle) {
      this.rootView = rootView;
      this.wifiButton = wifiButton;
      this.wifiTitle = wifiTitle;
      this.bluetoothButton = bluetoothButton;
      this.bluetoothTitle = bluetoothTitle;
      this.torchButton = torchButton;
      this.torchTitle = torchTitle;
      this.dataButton = dataButton;
      this.dataTitle = dataTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent and no attach, so the root is inflated without parent layout params and
      // is left detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ConnectivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false returns the layout's own root rather than the parent,
      // which bind needs; the parent still supplies layout params. When attachToParent is true the
      // parent must be non-null, since addView is called on it.
      View root = inflater.inflate(R.layout.connectivity, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ConnectivityBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup, so after a break it names the first missing view: if
      // wifiButton exists but wifiTitle does not, the exception names the wifiTitle resource and
      // no later id is checked.
      missingId: {
         id = R.id.wifiButton;
         LinearLayout wifiButton = ViewBindings.findChildViewById(rootView, id);
         if (wifiButton == null) {
            break missingId;
         }
         id = R.id.wifiTitle;
         TextView wifiTitle = ViewBindings.findChildViewById(rootView, id);
         if (wifiTitle == null) {
            break missingId;
         }
         id = R.id.bluetoothButton;
         LinearLayout bluetoothButton = ViewBindings.findChildViewById(rootView, id);
         if (bluetoothButton == null) {
            break missingId;
         }
         id = R.id.bluetoothTitle;
         TextView bluetoothTitle = ViewBindings.findChildViewById(rootView, id);
         if (bluetoothTitle == null) {
            break missingId;
         }
         id = R.id.torchButton;
         LinearLayout torchButton = ViewBindings.findChildViewById(rootView, id);
         if (torchButton == null) {
            break missingId;
         }
         id = R.id.torchTitle;
         TextView torchTitle = ViewBindings.findChildViewById(rootView, id);
         if (torchTitle == null) {
            break missingId;
         }
         id = R.id.dataButton;
         LinearLayout dataButton = ViewBindings.findChildViewById(rootView, id);
         if (dataButton == null) {
            break missingId;
         }
         id = R.id.dataTitle;
         TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
         if (dataTitle == null) {
            break missingId;
         }
         // All eight lookups passed; the cast needs the layout's top view to be a LinearLayout and
         // throws ClassCastException otherwise.
         return new ConnectivityBinding((LinearLayout) rootView, wifiButton, wifiTitle, bluetoothButton, bluetoothTitle, torchButton, torchTitle, dataButton, dataTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
