/*
 * Binds a native ad layout made of a FrameLayout root with a NativeAdView and ad body, headline,
 * advertiser, icon and call-to-action views beneath it. Inflate inflates the layout and passes its
 * root to bind. Bind finds the six children by id and constructs the binding only if all of them
 * are present; otherwise the first missing id is named in a NullPointerException. Each lookup
 * searches the root's descendants but not the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class NativeAdFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Takes nativeAdView before advertiser, unlike the field order, and bind calls it in this order.
   * Swapping two of the TextView parameters (body, headline, advertiser) would still compile but
   * would mislabel the views.
   */
  public NativeAdFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull AppCompatButton callToAction, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView advertiser) {
    this.rootView = rootView;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.advertiser = advertiser;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the frame itself and not the parent. The parent
    // is used only for layout params, then receives the frame through addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.native_ad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // A null from any lookup breaks out with id set to that view's id. For example, a layout
    // without the call-to-action button stops at the second lookup, and the message names
    // ResourceIds.ad_call_to_action.
    missingId: {
      id = ResourceIds.ad_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.ad_call_to_action;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = ResourceIds.ad_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = ResourceIds.ad_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = ResourceIds.ad_advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens last, so a root of another type throws
      // ClassCastException only after all six children were found.
      return new NativeAdFrameBinding((FrameLayout) rootView, body, callToAction, headline, icon,
          nativeAdView, advertiser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
