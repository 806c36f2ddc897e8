/*
 * Binds a message row with a LinearLayout root that holds an avatar ImageView, two custom text
 * views for the name and the body, and a status ImageView. Only the three-argument inflate is
 * offered: it inflates ResourceIdBlockOne.messageItem and passes the result to bind. bind resolves
 * the four children in order and throws with the resource name of the first one missing. The
 * footer field is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

import com.soltetix.textsms.messaging.common.widget.QkTextView;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final QkTextView nameText;

  @NonNull
  public final QkTextView bodyText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout footer;

  public MessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull QkTextView nameText, @NonNull QkTextView bodyText, @NonNull ImageView statusIcon,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.bodyText = bodyText;
    this.statusIcon = statusIcon;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while addView does the attaching, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(ResourceIdBlockOne.messageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookup order decides which missing child is reported: avatar, name, body, then status icon.
    // For example, a layout that lacks both the body and the status icon reports the body id.
    missingId: {
      id = ResourceIds.messageAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.messageName;
      QkTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.messageBody;
      QkTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.messageStatusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so missing children are reported before a wrong
      // root type raises ClassCastException.
      LinearLayout footer = (LinearLayout) rootView;

      // The same root object fills both rootView and footer.
      return new MessageItemBinding(footer, avatar, nameText, bodyText, statusIcon,
          footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
