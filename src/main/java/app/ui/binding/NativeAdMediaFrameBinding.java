/*
 * Binds a native ad layout that adds a MediaView to the usual body, headline, advertiser, icon and
 * call-to-action views, under a FrameLayout root that also holds a NativeAdView. Inflate produces
 * the root and passes it to bind. Bind resolves seven children by id in a fixed order and builds
 * the binding only if every one is found. The first missing id is reported by name in a
 * NullPointerException. Lookups cover the root's descendants, not the root itself.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources2.ResourceIdBlockOne;
import app.resources2.ResourceIds;

public final class NativeAdMediaFrameBinding implements ViewBinding {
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
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * The parameter order (mediaView, nativeAdView, advertiser) differs from the field order, and
   * bind relies on this order. Reordering the three TextView parameters would compile and silently
   * swap body, headline and advertiser.
   */
  public NativeAdMediaFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull AppCompatButton callToAction, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView advertiser) {
    this.rootView = rootView;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.advertiser = advertiser;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMediaFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMediaFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the frame root. The parent
    // only supplies layout params, and a true attachToParent then attaches through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIdBlockOne.native_ad_media_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMediaFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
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

      // The media lookup sits between icon and nativeAdView. If both the media view and the
      // advertiser are missing, the exception names ResourceIds.ad_media, because the earlier
      // failure wins.
      id = ResourceIds.ad_media;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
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

      // The root is cast to FrameLayout only after all seven lookups pass. A different root type
      // throws ClassCastException instead of the missing-view message.
      return new NativeAdMediaFrameBinding((FrameLayout) rootView, body, callToAction, headline,
          icon, mediaView, nativeAdView, advertiser);
    }
    // Reached only by a break, so id names the single lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
