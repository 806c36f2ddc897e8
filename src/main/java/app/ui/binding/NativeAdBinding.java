/*
 * Holds the parts of the native ad layout so an ad can be filled into them. inflate is the only
 * way to build one. It inflates the layout without a parent, casts the root to NativeAdView, and
 * looks up the headline, body, call-to-action button, icon and media view. Each is passed to the
 * private constructor in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import resources.R;

/** The after-call native ad: icon, headline, body, media and call to action in a NativeAdView. */
public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView media;

  private NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView headline,
      @NonNull TextView body, @NonNull AppCompatButton callToAction, @NonNull ImageView icon,
      @NonNull MediaView media) {
    this.rootView = rootView;
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
    this.icon = icon;
    this.media = media;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are ignored, and the view stays
    // unattached until the caller adds it somewhere.
    View root = inflater.inflate(R.layout.native_ad, null, false);
    // The arguments follow the constructor's order. The root must be a NativeAdView or the cast
    // throws ClassCastException.
    return new NativeAdBinding((NativeAdView) root,
        ViewBindings.findChildViewById(root, R.id.ad_headline),
        ViewBindings.findChildViewById(root, R.id.ad_body),
        ViewBindings.findChildViewById(root, R.id.ad_call_to_action),
        ViewBindings.findChildViewById(root, R.id.ad_icon),
        ViewBindings.findChildViewById(root, R.id.ad_media));
  }
}
