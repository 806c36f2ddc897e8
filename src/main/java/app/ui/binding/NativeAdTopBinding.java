/*
 * Binds a native ad layout whose root is itself the NativeAdView, with body, headline, advertiser,
 * call-to-action and media views beneath it and no icon. Inflate inflates the layout and calls
 * bind. Bind finds the five children by id and constructs the binding only if all are present;
 * otherwise the first missing id is named in a NullPointerException. The ad view is never looked
 * up, because it is the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class NativeAdTopBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final MediaView mediaView;

  /**
   * mediaView comes before advertiser here, unlike the fields, and bind uses this order. The three
   * TextView parameters can be swapped without a compile error.
   */
  public NativeAdTopBinding(@NonNull NativeAdView rootView, @NonNull TextView body,
      @NonNull AppCompatButton callToAction, @NonNull TextView headline,
      @NonNull MediaView mediaView, @NonNull TextView advertiser) {
    this.rootView = rootView;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.advertiser = advertiser;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the NativeAdView root itself. Attaching then happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdBlockOne.native_ad_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // A null from any of the five lookups breaks out with id set. For example, a missing media
    // view stops at the fourth lookup, and the message names ResourceIds.ad_media.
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

      id = ResourceIds.ad_media;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = ResourceIds.ad_advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      // Casting the root to NativeAdView after all lookups means a root of another type throws
      // ClassCastException once every child has been found.
      return new NativeAdTopBinding((NativeAdView) rootView, body, callToAction, headline,
          mediaView, advertiser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
