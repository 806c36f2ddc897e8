/*
 * Binds the views of one inflated layout that has a relative-layout root to named final fields, so
 * callers can use them without looking them up again. The inflate methods build the tree from the
 * layout resource, may add it to a parent, and always finish in bind. bind looks up every required
 * child by id in a fixed order and throws at the first miss. Several fields carry names unlike the
 * resource ids they come from, and headerLayout is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdBlockOne;

/** View binding for {@link ResourceIdBlockOne#clockButtonLayout}. */
public final class ClockButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHomePreview;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout clContent;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * The same object as rootView, because bind casts the root instead of finding a child.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Each parameter is stored under a different field name: button goes to btnApply, iconOne to
   * btnBack, iconTwo to ivWallpaper, layoutOne to llHomePreview, overlayLayout to clContent, clock
   * to timeText, and textView to dateText. Passing the arguments in a different order silently
   * swaps views of the same type.
   */
  public ClockButtonBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull RelativeLayout headerLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout overlayLayout,
      @NonNull TextClock clock, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnApply = button;
    this.btnBack = iconOne;
    this.ivWallpaper = iconTwo;
    this.llHomePreview = layoutOne;
    this.layoutTwo = layoutTwo;
    this.headerLayout = headerLayout;
    this.pbProgress = progressBar;
    this.clContent = overlayLayout;
    this.timeText = clock;
    this.dateText = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params,
    // and addView then attaches it only on request. A null parent together with true fails at
    // addView.
    View root = inflater.inflate(ResourceIdBlockOne.clockButtonLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = ResourceIds.button;
      // Each findChildViewById returns null if no descendant of the root has the id, which breaks
      // out of the labeled block at once. Later lookups are skipped.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.firstIcon;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ResourceIds.firstLayout;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.secondLayout;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // A cast rather than a search. If the root is not a RelativeLayout, this throws
      // ClassCastException before any further lookup runs.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ResourceIds.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ClockButtonBinding((RelativeLayout) rootView, button, iconOne, iconTwo, layoutOne,
          layoutTwo, headerLayout, progressBar, overlayLayout, clock, textView);
    }
    // Runs only after a break. For example, if firstIcon is absent, id still equals
    // ResourceIds.firstIcon, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
