/*
 * Maps layout toggle_settings onto typed fields. inflate builds the views and passes the root to
 * bind, which finds icon, header, nativeContainer, the four switches and title in that order. The
 * LinearLayout root is stored twice, as root and as content. If any child lookup returns null,
 * bind stops and throws a NullPointerException naming that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Holds typed references to the views of layout toggle_settings. Every field is non-null once bind returns,
 * because bind throws rather than leave one unset.
 */
public final class ToggleSettingsBinding implements ViewBinding {
   public final LinearLayout root;

   /**
    * Same object as root: bind casts the root view itself and passes it here instead of looking up
    * a child.
    */
   public final LinearLayout content;

   public final FrameLayout nativeContainer;

   public final Switch switchOne;

   public final ImageView icon;

   public final LinearLayout header;

   public final Switch switchTwo;

   public final Switch switchThree;

   public final Switch switchFour;

   public final TextView title;

   /**
    * The parameter order differs from the field declaration order. bind passes the cast root as
    * both rootLayout and contentLayout.
    */
   public ToggleSettingsBinding(LinearLayout rootLayout, ImageView iconView, LinearLayout headerLayout, LinearLayout contentLayout, FrameLayout containerLayout, Switch switch1, Switch switch2, Switch switch3, Switch switch4, TextView titleView) {
      this.root = rootLayout;
      this.icon = iconView;
      this.header = headerLayout;
      this.content = contentLayout;
      this.nativeContainer = containerLayout;
      this.switchOne = switch1;
      this.switchTwo = switch2;
      this.switchThree = switch3;
      this.switchFour = switch4;
      this.title = titleView;
   }

   /**
    * Each lookup sets id first, so the exception after the nested ifs names the first missing
    * child. For example, with icon and header present but nativeContainer absent, the message
    * names nativeContainer.
    */
   public static ToggleSettingsBinding bind(@NonNull View view) {
      int id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView != null) {
         id = R.id.header;
         LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
         if (headerLayout != null) {
            // This cast comes after the icon and header lookups. A root that is not a LinearLayout
            // throws ClassCastException only if both are found; otherwise the missing-view
            // exception comes first.
            LinearLayout contentLayout = (LinearLayout)view;
            id = R.id.nativeContainer;
            FrameLayout containerLayout = ViewBindings.findChildViewById(view, id);
            if (containerLayout != null) {
               id = R.id.switchOne;
               Switch switch1 = ViewBindings.findChildViewById(view, id);
               if (switch1 != null) {
                  id = R.id.switchTwo;
                  Switch switch2 = ViewBindings.findChildViewById(view, id);
                  if (switch2 != null) {
                     id = R.id.switchThree;
                     Switch switch3 = ViewBindings.findChildViewById(view, id);
                     if (switch3 != null) {
                        id = R.id.switchFour;
                        Switch switch4 = ViewBindings.findChildViewById(view, id);
                        if (switch4 != null) {
                           id = R.id.title;
                           TextView titleView = ViewBindings.findChildViewById(view, id);
                           if (titleView != null) {
                              return new ToggleSettingsBinding((LinearLayout)view, iconView, headerLayout, contentLayout, containerLayout, switch1, switch2, switch3, switch4, titleView);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the failed id into its full resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @NonNull
   public static ToggleSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Inflates with no parent and no attach, leaving the root detached.
      return inflate(layoutInflater, null, false);
   }

   @NonNull
   public static ToggleSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // Passing false keeps the inflater from attaching. viewGroup still supplies layout params,
      // and addView below attaches the view when asked.
      View view = layoutInflater.inflate(R.layout.toggle_settings, viewGroup, false);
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
