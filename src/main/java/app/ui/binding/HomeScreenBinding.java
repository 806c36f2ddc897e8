/*
 * Holds typed references to the home screen's views so callers can reach them without repeated id
 * lookups. The static bind method takes a root that has already been inflated and resolves eight
 * children by resource id through ViewBindings.findChildViewById. It constructs the binding only
 * when every lookup succeeds; the first missing id ends the search and is named in a
 * NullPointerException. There is no inflate method here, so the layout must be inflated elsewhere,
 * and its root must itself be a HomeScreenGrid.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.textsms.messaging.feature.launcher.views.HomeScreenGrid;
import com.soltetix.textsms.messaging.feature.launcher.views.HomeScreenGridDrawingArea;
import com.soltetix.textsms.messaging.feature.launcher.views.MyAppWidgetResizeFrame;

import app.resources2.ResourceIds;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  public final HomeScreenGrid rootView;

  @NonNull
  public final HomeScreenGridDrawingArea drawingArea;

  /**
   * Same object as rootView. Bind passes the root, cast to HomeScreenGrid, for both fields, so the
   * grid is never looked up as a child.
   */
  @NonNull
  public final HomeScreenGrid grid;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final MyAppWidgetResizeFrame resizeFrame;

  @NonNull
  public final RelativeLayout overlay;

  /**
   * Stores the given views unchanged and does no lookups or null checks, so a caller other than
   * bind must supply views that match the layout.
   */
  public HomeScreenBinding(@NonNull HomeScreenGrid rootView,
      @NonNull HomeScreenGridDrawingArea drawingArea, @NonNull HomeScreenGrid grid,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull LinearLayout panel,
      @NonNull MyAppWidgetResizeFrame resizeFrame, @NonNull RelativeLayout overlay,
      @NonNull TextClock clock, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.drawingArea = drawingArea;
    this.grid = grid;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.panel = panel;
    this.resizeFrame = resizeFrame;
    this.overlay = overlay;
    this.clock = clock;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public HomeScreenGrid getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any failed lookup breaks straight to the error path below, with id still holding the id that
    // failed. Reaching the return inside the block is the only way out without an exception.
    missingId: {
      id = ResourceIds.drawing_area;
      HomeScreenGridDrawingArea drawingArea = ViewBindings.findChildViewById(rootView, id);
      if (drawingArea == null) {
        break missingId;
      }

      // The root itself serves as the grid. A root that is not a HomeScreenGrid fails here with
      // ClassCastException, after the drawing area lookup but before the icon lookups.
      HomeScreenGrid grid = (HomeScreenGrid) rootView;

      id = ResourceIds.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ResourceIds.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ResourceIds.home_panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.resize_frame;
      MyAppWidgetResizeFrame resizeFrame = ViewBindings.findChildViewById(rootView, id);
      if (resizeFrame == null) {
        break missingId;
      }

      id = ResourceIds.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = ResourceIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new HomeScreenBinding((HomeScreenGrid) rootView, drawingArea, grid, iconLeft, iconRight, panel, resizeFrame, overlay, clock, dateText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
