/*
 * Binds a layout with a LinearLayout root that holds an icon, four LinearLayout rows, a
 * FrameLayout container and four text views. inflate builds it from ResourceIdBlockOne.infoRows
 * and passes the new root to bind. bind finds ten children by id in a fixed order and throws with
 * the resource name of the first one missing. The root is stored in both rootView and
 * optionsControlPanel. Field names differ from the ids and parameters they come from, so the
 * constructor's assignments are the map between them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class InfoRowsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout optionsControlPanel;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters arrive in bind's lookup order and are renamed on assignment: header goes to row1,
   * footer to row2, maxOptions to row3, messages to row4, panel to nativeContainer, settingsLabel
   * to titleText, splitInfo to subtitleText, splitTitle to detailText and storyInfo to footerText.
   */
  public InfoRowsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout header, @NonNull LinearLayout footer,
      @NonNull LinearLayout maxOptions, @NonNull LinearLayout messages,
      @NonNull LinearLayout optionsControlPanel, @NonNull FrameLayout panel,
      @NonNull TextView settingsLabel, @NonNull TextView splitInfo,
      @NonNull TextView splitTitle, @NonNull TextView storyInfo) {
    this.rootView = rootView;
    this.icon = icon;
    this.row1 = header;
    this.row2 = footer;
    this.row3 = maxOptions;
    this.row4 = messages;
    this.optionsControlPanel = optionsControlPanel;
    this.nativeContainer = panel;
    this.titleText = settingsLabel;
    this.subtitleText = splitInfo;
    this.detailText = splitTitle;
    this.footerText = storyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and addView does the attaching, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(ResourceIdBlockOne.infoRows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so that when a break leaves the block, id names
      // exactly the child that was missing.
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.maxOptions;
      LinearLayout maxOptions = ViewBindings.findChildViewById(rootView, id);
      if (maxOptions == null) {
        break missingId;
      }

      id = ResourceIds.messages;
      LinearLayout messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      // The root itself serves as optionsControlPanel, so no lookup is needed; a root that is not
      // a LinearLayout throws ClassCastException here, after the first five lookups succeeded.
      LinearLayout optionsControlPanel = (LinearLayout) rootView;

      id = ResourceIds.panel;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.settingsLabel;
      TextView settingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = ResourceIds.splitInfo;
      TextView splitInfo = ViewBindings.findChildViewById(rootView, id);
      if (splitInfo == null) {
        break missingId;
      }

      id = ResourceIds.splitTitle;
      TextView splitTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitTitle == null) {
        break missingId;
      }

      id = ResourceIds.storyInfo;
      TextView storyInfo = ViewBindings.findChildViewById(rootView, id);
      if (storyInfo == null) {
        break missingId;
      }

      // optionsControlPanel is passed twice, once as the root and once as its own field.
      return new InfoRowsBinding(optionsControlPanel, icon, header, footer, maxOptions, messages,
          optionsControlPanel, panel, settingsLabel, splitInfo, splitTitle, storyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
