/*
 * Binds a native ad layout whose FrameLayout root contains a NativeAdView, a MediaView and ad
 * body, headline, advertiser, icon and call-to-action views. Inflate inflates the layout and hands
 * its root to bind. Bind looks up seven children by id and returns a binding only if all are
 * present. Otherwise the first missing id is named in a NullPointerException. Lookups search
 * beneath the root and do not match the root itself.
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

public final class NativeAdMediaPlainBinding implements ViewBinding {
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
   * The constructor order puts mediaView and nativeAdView before advertiser, unlike the fields,
   * and bind follows this order. The three TextView parameters could be swapped without a compile
   * error, binding the wrong text views.
   */
  public NativeAdMediaPlainBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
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
  public static NativeAdMediaPlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMediaPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the frame root instead of the parent. The optional attach is
    // done afterwards through addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(ResourceIdBlockOne.native_ad_media_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMediaPlainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // When any lookup returns null, control jumps to the exception with id set to that view's id.
    // For example, a missing advertiser fails only after the other six lookups succeeded.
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

      // The root is cast to FrameLayout at the end, so a root of another class passes all lookups
      // first and then throws ClassCastException.
      return new NativeAdMediaPlainBinding((FrameLayout) rootView, body, callToAction, headline,
          icon, mediaView, nativeAdView, advertiser);
    }
    // Runs only after a break, so the resource name always belongs to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
