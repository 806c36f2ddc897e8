/*
 * Binds a settings screen with a LinearLayout root: five ImageViews, a nested LinearLayout, a
 * FrameLayout container, two SeekBars, a Switch and six TextViews. inflate builds the layout from
 * ResourceIdBlockOne.settings and hands the root to bind, which resolves sixteen children by id in
 * a fixed order and throws with the resource name of the first missing id. The root also serves as
 * eventControlPanel. Each field takes its view from an id with a different name, and the
 * constructor is where that renaming happens, so it is where to look when tracing a field back to
 * its layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final LinearLayout llTextSize;

  @NonNull
  public final LinearLayout eventControlPanel;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final SeekBar sbIconSize;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final Switch switchHideLabels;

  @NonNull
  public final TextView tvIconSize;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvTextSize;

  /**
   * The eighteen parameters follow bind's lookup order, with the root first and again in eighth
   * place. The assignments map icon to btnBack, close to ivIcon1, more to ivIcon2, brightnessIcon
   * to ivIcon3, flashIcon to ivIcon4, content to llTextSize, panel to nativeContainer,
   * brightnessSeek to sbIconSize, flashSeek to sbTextSize, micSwitch to switchHideLabels,
   * eventButton to tvIconSize, brightnessValue to tvLabel1, flashValue to tvLabel2, micLabel to
   * tvLabel3, backgroundLabel to tvLabel4 and title to tvTextSize.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView close, @NonNull ImageView more, @NonNull ImageView brightnessIcon,
      @NonNull ImageView flashIcon, @NonNull LinearLayout content,
      @NonNull LinearLayout eventControlPanel, @NonNull FrameLayout panel,
      @NonNull SeekBar brightnessSeek, @NonNull SeekBar flashSeek, @NonNull Switch micSwitch,
      @NonNull TextView eventButton, @NonNull TextView brightnessValue,
      @NonNull TextView flashValue, @NonNull TextView micLabel,
      @NonNull TextView backgroundLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = icon;
    this.ivIcon1 = close;
    this.ivIcon2 = more;
    this.ivIcon3 = brightnessIcon;
    this.ivIcon4 = flashIcon;
    this.llTextSize = content;
    this.eventControlPanel = eventControlPanel;
    this.nativeContainer = panel;
    this.sbIconSize = brightnessSeek;
    this.sbTextSize = flashSeek;
    this.switchHideLabels = micSwitch;
    this.tvIconSize = eventButton;
    this.tvLabel1 = brightnessValue;
    this.tvLabel2 = flashValue;
    this.tvLabel3 = micLabel;
    this.tvLabel4 = backgroundLabel;
    this.tvTextSize = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and addView then does the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // The block exits by break with id still set to the child that was not found. For example, if
    // only micSwitch is absent, the first nine lookups pass and the message names
    // ResourceIds.micSwitch.
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ResourceIds.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = ResourceIds.brightnessIcon;
      ImageView brightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = ResourceIds.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = ResourceIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is taken as eventControlPanel without a lookup; a root that is not a LinearLayout
      // throws ClassCastException here, after the first six children were found.
      LinearLayout eventControlPanel = (LinearLayout) rootView;

      id = ResourceIds.panel;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.brightnessSeek;
      SeekBar brightnessSeek = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeek == null) {
        break missingId;
      }

      id = ResourceIds.flashSeek;
      SeekBar flashSeek = ViewBindings.findChildViewById(rootView, id);
      if (flashSeek == null) {
        break missingId;
      }

      id = ResourceIds.micSwitch;
      Switch micSwitch = ViewBindings.findChildViewById(rootView, id);
      if (micSwitch == null) {
        break missingId;
      }

      id = ResourceIds.eventButton;
      TextView eventButton = ViewBindings.findChildViewById(rootView, id);
      if (eventButton == null) {
        break missingId;
      }

      id = ResourceIds.brightnessValue;
      TextView brightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (brightnessValue == null) {
        break missingId;
      }

      id = ResourceIds.flashValue;
      TextView flashValue = ViewBindings.findChildViewById(rootView, id);
      if (flashValue == null) {
        break missingId;
      }

      id = ResourceIds.micLabel;
      TextView micLabel = ViewBindings.findChildViewById(rootView, id);
      if (micLabel == null) {
        break missingId;
      }

      id = ResourceIds.backgroundLabel;
      TextView backgroundLabel = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLabel == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // eventControlPanel is passed as both the root and the eventControlPanel field, and the
      // other arguments line up with the constructor's parameter order.
      return new SettingsBinding(eventControlPanel, icon, close, more, brightnessIcon, flashIcon,
          content, eventControlPanel, panel, brightnessSeek, flashSeek, micSwitch, eventButton,
          brightnessValue, flashValue, micLabel, backgroundLabel, title);
    }
    // Reached only through a break; the int id becomes a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
