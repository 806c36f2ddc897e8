/*
 * Binds a native ad layout made of a FrameLayout root with a NativeAdView and ad body, headline,
 * advertiser, icon and call-to-action views beneath it, without a media view. Inflate creates the
 * root and passes it to bind. Bind finds the six children by id in a fixed order and constructs
 * the binding only if each is found. The first missing id is reported by name in a
 * NullPointerException. Lookups search descendants only, never the root.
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

public final class NativeAdPlainBinding implements ViewBinding {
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
   * Takes nativeAdView before advertiser, which differs from the field order; bind matches this
   * order. Reordering body, headline or advertiser, all TextViews, would still compile but bind
   * the wrong views.
   */
  public NativeAdPlainBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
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
  public static NativeAdPlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the frame root. When attachToParent is
    // true, addView attaches it afterwards, and the parent must then be non-null.
    View root = inflater.inflate(ResourceIdBlockOne.native_ad_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdPlainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Every failed lookup breaks out with id naming that view. For example, a layout lacking the
    // native ad view fails at the fifth lookup, and the message names ResourceIds.native_ad_view.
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

      // The FrameLayout cast runs after all six lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new NativeAdPlainBinding((FrameLayout) rootView, body, callToAction, headline, icon,
          nativeAdView, advertiser);
    }
    // Reachable only by a break; id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
