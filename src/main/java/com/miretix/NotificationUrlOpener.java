package com.miretix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * This class handles the opening of URLs within notifications.
 * It provides a static method to open a URL either in a Custom Tab or through a browsable VIEW intent.
 */
public abstract class NotificationUrlOpener {

    /**
     * Opens the provided URL based on the type of browser specified.
     * <p>
     * If the URL is not empty, this method opens it in a Custom Tab when `buttonType` is 2;
     * otherwise, or when the Custom Tab fails, it is opened through a browsable VIEW intent.
     * </p>
     *
     * @param buttonType The type of browser to use (2 for Custom Tab, other values for a browsable VIEW intent).
     * @param context The context from which to access the system resources and start activities.
     * @param uri     The URL to be opened; "https://" is prepended when it has no http(s) scheme.
     */
    public static void openUrl(final int buttonType, final Context context, String uri) {
        // A null or empty uri does nothing at all, not even logging.
        if (uri != null && !uri.isEmpty()) {
            String url = uri;
            if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                url = "https://" + uri;
            }
            if (buttonType == 2) {
                try {
                    // Open URL in a Custom Tab
                    new CustomTabsIntent.Builder()
                            .build()
                            .launchUrl(context, Uri.parse(url));
                    // Returning here keeps a successful Custom Tab launch from also firing the
                    // VIEW intent below.
                    return;
                } catch (Exception e) {
                    // Any Custom Tab failure falls through to the VIEW intent; the unprefixed uri
                    // is what gets logged.
                    AppUtils.logException(context,e.toString() + uri, "NotificationActionManager", "Exception");
                }
            }
            try {
                // Open URL through a browsable VIEW intent
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // NEW_TASK is needed to start an activity from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(Intent.EXTRA_REFERRER_NAME, "android-app://" + context.getPackageName());
                context.startActivity(intent);
            } catch (Exception exception) {
                AppUtils.logException(context,exception.toString() + url, "NotificationActionManager", "BrowserException");
            }
        }
    }
}
