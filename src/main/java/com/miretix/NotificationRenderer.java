/*
 * Builds and posts a custom-layout notification from a Payload. show is the entry point: it runs
 * showCustomNotification on the main looper, handing it to NotificationExecutor first when the
 * payload has an image URL. showCustomNotification fills a collapsed and an expanded RemoteViews
 * and adjusts them for Android 12 (S) versus earlier versions. It then adds an optional countdown,
 * sticky close buttons, up to two action buttons and a share button, posts through
 * NotificationManager and reports the view. The static fields notificationId, chronometerBase and
 * timeoutMillis are overwritten on every render, so they hold the latest call's values.
 */
package com.miretix;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract  class NotificationRenderer {

    /**
     * Id of the latest render, taken from the payload tag or the clock. It also becomes the
     * request code of the dismiss PendingIntent and is handed to the action-button intents and the
     * dismiss intent.
     */
    public static int notificationId=0;

    /**
     * The elapsedRealtime value at which the countdown reaches zero; every chronometer counts down
     * toward it.
     */
    public static long  chronometerBase=0;

    /**
     * Remaining lifetime in milliseconds, derived from the remaining seconds (for example "3600"
     * gives 3,600,000). It is also passed to setTimeoutAfter, so removal coincides with the end of
     * the countdown.
     */
    public static long timeoutMillis = 0;

    /**
     * getIdentifier looks up ic_stat_miretix_default among the host app's drawables by name. It
     * returns 0 when there is none, and then the platform reminder icon is used.
     */
    public static int getSmallIconId() {
        int resId = mireTix.appContext.getResources().getIdentifier("ic_stat_miretix_default", "drawable", mireTix.appContext.getPackageName());
        return (resId != 0) ? resId : android.R.drawable.ic_popup_reminder;
    }

    /**
     * Runs on the calling thread, which is the main looper when reached through show. An empty
     * title skips everything, including the impression and view reports.
     */
    public static void showCustomNotification(final Payload payload) {
        if (!payload.getTitle().isEmpty()) {
            try {
                // These "0" defaults keep the impression check near the end false when there is no
                // domain config.
                String minutes ="0", hours="0", seconds="0",days="0";
                String domainConfig = AppUtils.decodeConfig(payload.getCfgForDomain());
                if (!TextUtils.isEmpty(domainConfig)) {
                    // Each flag is one character read at a fixed distance from the end of the
                    // decoded config: second-last, third-last, seventh-last and ninth-last. A
                    // config shorter than nine characters throws StringIndexOutOfBoundsException.
                    // The outer catch logs it, and nothing is shown.
                    minutes=String.valueOf(domainConfig.charAt(domainConfig.length()-2));
                    hours=String.valueOf(domainConfig.charAt(domainConfig.length()-3));
                    seconds=String.valueOf(domainConfig.charAt(domainConfig.length()-7));
                    days=String.valueOf(domainConfig.charAt(domainConfig.length()-9));
                }
                NotificationHelper.applyCampaignConfig(payload.getCampaignConfig());
                final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(mireTix.appContext);
                final NotificationManager notificationManager = (NotificationManager) mireTix.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                String channelID = NotificationChannelHelper.getChannelId(mireTix.appContext,notificationManager,payload);
                NotificationHelper.applyDisplayConfig(payload.getDisplayConfig());
                Bitmap largeIconBitmap = payload.getIconBitmap();
                Bitmap bannerBitmap = payload.getBannerBitmap();
                String url = payload.getLink();
                // The body-click intent uses call type "NO". It passes 100 where the buttons pass
                // notificationId, and index 0 where they pass 1 and 2. A null result skips the
                // whole rendering silently.
                final Intent intent=NotificationHelper.buildActionIntent(payload,url,"NO",minutes,hours,100,0);
                if (intent != null)
                {
                final PendingIntent openPendingIntent;
                    // The request code is the millisecond clock truncated to int, so renders at
                    // different milliseconds get separate PendingIntents. FLAG_ONE_SHOT lets this
                    // one fire once.
                    if (VERSION.SDK_INT >= VERSION_CODES.S) {
                        openPendingIntent = PendingIntent.getActivity(mireTix.appContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        openPendingIntent = PendingIntent.getBroadcast(mireTix.appContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    }
                final RemoteViews contentLayout = new RemoteViews(mireTix.appContext.getPackageName(), LayoutResourceIds.customCollapsedLayout);
                contentLayout.setTextViewText(R.id.collapsedTitle, payload.getTitle());
                // From Android 12 the system wraps custom views in its own template, which already
                // shows the app icon and time. So the layout's header and large icon are hidden
                // there. Earlier versions draw them here with explicit pixel padding.
                if (Build.VERSION.SDK_INT >= VERSION_CODES.S)
                {
                    contentLayout.setViewVisibility(R.id.largeIcon, View.GONE);
                        contentLayout.setViewVisibility(R.id.collapsedHeader, View.GONE);
                } else
                {
                    contentLayout.setViewVisibility(R.id.collapsedHeader, View.VISIBLE);
                    // "h:mm a" formats in the default locale, for example "3:07 PM", which is
                    // lowercased to "3:07 pm".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
                    String dateString = simpleDateFormat.format(new Date());
                    contentLayout.setTextViewText(R.id.timeText, dateString.toLowerCase());
                    contentLayout.setViewPadding(R.id.collapsedRoot, 20, 20, 20, 0);
                    contentLayout.setViewPadding(R.id.collapsedContent, 20, 0, 20, 0);
                    // Alternate padding zeroes the title and time insets. Otherwise they and the
                    // legacy timer get an 8-pixel left inset.
                    if (AppUtils.usesAlternatePadding())
                    {
                        contentLayout.setViewPadding(R.id.titleContainer, 0, 0, 0,0);
                        contentLayout.setViewPadding(R.id.timeText, 0, 0, 0,0);
                    } else
                    {
                        contentLayout.setViewPadding(R.id.titleContainer, 8, 0, 0,0);
                        contentLayout.setViewPadding(R.id.legacyTimerLayout, 8,0,0,0);
                        contentLayout.setViewPadding(R.id.timeText, 8, 0, 0,0);
                    }

                    // Without a downloaded bitmap, the launcher icon resource is used. An icon of
                    // 0 means the app declares none, and the view keeps its layout default.
                    if (largeIconBitmap != null)
                    {
                        contentLayout.setImageViewBitmap(R.id.largeIcon, largeIconBitmap);

                    } else if (mireTix.appContext.getApplicationInfo().icon != 0)
                    {
                        contentLayout.setImageViewResource(R.id.largeIcon, mireTix.appContext.getApplicationInfo().icon);
                    }

                }
                final RemoteViews expandedLayout = new RemoteViews(mireTix.appContext.getPackageName(), LayoutResourceIds.customExpandedLayout);
                expandedLayout.setTextViewText(R.id.expandedTitle, payload.getTitle());
                // The action row is hidden only when both titles are empty. Each button is shown
                // further down only when its own title is non-empty.
                if (payload.getAct1Title().isEmpty() && payload.getAct2Title().isEmpty()) {
                    expandedLayout.setViewVisibility(R.id.actionButtonLayout, View.GONE);
                }

                // On S the expanded large icon is hidden when a bitmap exists, and cleared with
                // resource 0 when only the app icon exists, leaving the icon to the system header.
                // Earlier versions show the bitmap or the app icon.
                if (largeIconBitmap != null)
                {
                    if (Build.VERSION.SDK_INT >= VERSION_CODES.S)
                    {
                        expandedLayout.setViewVisibility(R.id.largeIcon, View.GONE);
                    } else
                    {
                        expandedLayout.setImageViewBitmap(R.id.largeIcon, largeIconBitmap);
                    }
                } else if (mireTix.appContext.getApplicationInfo().icon != 0) {
                    if (Build.VERSION.SDK_INT >= VERSION_CODES.S) { expandedLayout.setImageViewResource(R.id.largeIcon,0);
                    }else {
                        expandedLayout.setImageViewResource(R.id.largeIcon, mireTix.appContext.getApplicationInfo().icon);
                    }
                }

                // Banner order: the downloaded bitmap, then the app-configured mireTix.bannerImage
                // resource, then the app icon.
                if (bannerBitmap != null) {
                    expandedLayout.setImageViewBitmap(R.id.bannerImage, bannerBitmap);

                } else if (mireTix.bannerImage != 0) {
                    expandedLayout.setImageViewResource(R.id.bannerImage, mireTix.bannerImage);

                } else {
                    expandedLayout.setImageViewResource(R.id.bannerImage, mireTix.appContext.getApplicationInfo().icon);
                }
                if (Build.VERSION.SDK_INT >= VERSION_CODES.S){
                    expandedLayout.setViewVisibility(R.id.expandedHeader, View.GONE);
                } else {
                Date cDate = new Date();
                SimpleDateFormat fmt = new SimpleDateFormat("h:mm a");
                expandedLayout.setTextViewText(R.id.timeText, fmt.format(cDate).toLowerCase());
                expandedLayout.setViewVisibility(R.id.expandedHeader, View.VISIBLE);
            }
    // setAutoCancel(true) removes the notification when its body is tapped. The payload priority
    // only matters where channel importance does not take over.
    final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mireTix.appContext, channelID)
        .setSmallIcon(NotificationRenderer.getSmallIconId())
        .setContentTitle(payload.getTitle())
        .setContentText(payload.getMessage())
        .setContentIntent(openPendingIntent)
        .setCustomContentView(contentLayout)
        .setCustomBigContentView(expandedLayout)
        .setPriority(payload.getPriority())
        .setAutoCancel(true);

 // A non-empty expiry value enables the countdown. If the value has no digit, neither inner branch
 // runs, and the layouts keep their default timer visibility. Any throw inside is logged, and
 // rendering continues with the timer state reached so far.
 if (payload.getExpiryTimerValue() != null && !payload.getExpiryTimerValue().isEmpty()) {
                        try {
                                if (!AppUtils.getRemainingSeconds(payload.getCreatedOn(), payload.getExpiryTimerValue()).isEmpty())
                                {
                                        if(containsDigit(payload.getExpiryTimerValue())) {
                                                // Remaining seconds times 1000L is computed in long.
                                                // For example, "90" gives timeoutMillis 90,000 and
                                                // chronometerBase now + 90,000, which is a 90-second
                                                // countdown. A non-numeric string makes parseInt
                                                // throw into the inner catch.
                                                NotificationRenderer.timeoutMillis = Integer.parseInt(AppUtils.getRemainingSeconds(payload.getCreatedOn(), payload.getExpiryTimerValue())) * 1000L;
                                                NotificationRenderer.chronometerBase = SystemClock.elapsedRealtime() + NotificationRenderer.timeoutMillis;
                                                notificationBuilder.setTimeoutAfter(NotificationRenderer.timeoutMillis);
                                        // On S the newer timerLayout replaces legacyTimerLayout,
                                        // timerContainer is shown, and the title is left-aligned
                                        // with padding that depends on usesAlternatePadding.
                                        if (Build.VERSION.SDK_INT >= VERSION_CODES.S) {
                                                contentLayout.setViewVisibility(R.id.legacyTimerLayout, View.GONE);
                                                contentLayout.setViewVisibility(R.id.timerLayout, View.VISIBLE);
                                                contentLayout.setViewVisibility(R.id.timerContainer, View.VISIBLE);
                                                expandedLayout.setViewPadding(R.id.expandedTimerLayout, 0, 15, 0, 0);
                                                if (AppUtils.usesAlternatePadding()) {
                                                        contentLayout.setViewPadding(R.id.titleContainer, 10, 0, 0, 0);
                                                        contentLayout.setInt(R.id.titleContainer, "setGravity", Gravity.START);
                                                        expandedLayout.setInt(R.id.expandedTitle, "setGravity", Gravity.START);

                                                } else {
                                                        contentLayout.setViewPadding(R.id.titleContainer, 0, 0, 0, 0);
                                                        contentLayout.setInt(R.id.titleContainer, "setGravity", Gravity.START);
                                                }
                                                // Counting down toward chronometerBase makes the
                                                // display reach zero when setTimeoutAfter removes
                                                // the notification.
                                                contentLayout.setChronometerCountDown(R.id.chronometer, true);
                                                contentLayout.setChronometer(R.id.chronometer, chronometerBase, "%tH:%tM:%tS", true);
                                        } else {
                                                contentLayout.setViewVisibility(R.id.timerLayout, View.GONE);
                                                contentLayout.setViewVisibility(R.id.legacyTimerLayout, View.VISIBLE);
                                                contentLayout.setChronometerCountDown(R.id.legacyChronometer, true);
                                                contentLayout.setChronometer(R.id.legacyChronometer, chronometerBase, "%tH:%tM:%tS", true);
                                        }
                                        expandedLayout.setViewVisibility(R.id.expandedTimerLayout, View.VISIBLE);
                                        if (VERSION.SDK_INT >= VERSION_CODES.S)
                                        {
                                            // On S this 20-pixel top padding replaces the 15 set
                                            // above, because each setViewPadding on the same view
                                            // overrides the previous one.
                                            expandedLayout.setViewPadding(R.id.expandedTimerLayout, 0, 20, 0,0);
                                        }
                                        expandedLayout.setChronometerCountDown(R.id.expandedChronometer, true);
                                        expandedLayout.setChronometer(R.id.expandedChronometer, chronometerBase, "%tH:%tM:%tS", true);
                                      }
                                }else {
                                                // An empty remaining-seconds result hides the timers
                                                // and sets a timeout of 0. A timeout may still be
                                                // set after the sticky block.
                                                notificationBuilder.setTimeoutAfter(0L);
                                                contentLayout.setViewVisibility(R.id.timerLayout, View.GONE);
                                                expandedLayout.setViewVisibility(R.id.expandedTimerLayout, View.GONE);
                                                }


                        } catch (Exception e) {
                            AppUtils.logException(mireTix.appContext,e.toString(),"NotificationPreview","receiveCustomNotification");
                        }
                } else{
                    // Without an expiry value, all three timer views are hidden, including the
                    // legacy one.
                    notificationBuilder.setTimeoutAfter(0L);
                    contentLayout.setViewVisibility(R.id.timerLayout, View.GONE);
                    expandedLayout.setViewVisibility(R.id.expandedTimerLayout, View.GONE);
                    contentLayout.setViewVisibility(R.id.legacyTimerLayout,View.GONE);
                }
                // A tag yields a stable id through toNotificationId, so a later payload with the
                // same tag replaces this notification. Without a tag, the truncated clock gives a
                // new id each time.
                if (payload.getTag() != null && !payload.getTag().isEmpty()) {
                   notificationId = AppUtils.toNotificationId(payload.getTag());
                }else {
                    notificationId = (int) System.currentTimeMillis();
                }

                // Only the exact flag "1" enters the sticky path. setOngoing takes
                // AppUtils.isStickyNotification's result, and the "type" preference records "tp"
                // with a timer or "p" without one.
                if (payload.getStickyFlag() != null && !payload.getStickyFlag().isEmpty() && payload.getStickyFlag().equals("1"))
                {
                    try {
                            notificationBuilder.setOngoing(AppUtils.isStickyNotification(payload));
                                if (payload.getExpiryTimerValue() != null && !payload.getExpiryTimerValue().isEmpty()){
                                        contentLayout.setViewVisibility(R.id.closeButton, View.GONE);
                                        contentLayout.setViewVisibility(R.id.closeButtonCompact, View.GONE);
                                        preferenceUtil.setStringData("type", "tp");
                                }
                                else{
                                    preferenceUtil.setStringData("type", "p");
                                    // With no timer on S, timerLayout is reused to hold the
                                    // compact close button. It is shown with timerContainer
                                    // hidden, and 50 pixels of title padding on the left or right
                                    // keep the title clear of the button.
                                    if (VERSION.SDK_INT >= VERSION_CODES.S)
                                    {
                                            if (AppUtils.usesAlternatePadding())
                                            {
                                                    contentLayout.setViewPadding(R.id.titleContainer, 50, 0, 0,0);
                                                    contentLayout.setInt(R.id.titleContainer, "setGravity", Gravity.START);
                                                    expandedLayout.setInt(R.id.expandedTitle, "setGravity", Gravity.START);
                                            }else
                                            {
                                                    contentLayout.setViewPadding(R.id.titleContainer, 0, 0, 50,0);
                                                    contentLayout.setInt(R.id.titleContainer, "setGravity", Gravity.START);
                                            }
                                            contentLayout.setViewVisibility(R.id.timerLayout, View.VISIBLE);
                                            contentLayout.setViewVisibility(R.id.closeButtonCompact, View.VISIBLE);
                                            contentLayout.setViewVisibility(R.id.timerContainer, View.GONE);
                                    }
                                    else
                                    {
                                        contentLayout.setViewVisibility(R.id.timerLayout, View.GONE);
                                        contentLayout.setViewVisibility(R.id.legacyTimerLayout, View.GONE);
                                        contentLayout.setViewVisibility(R.id.closeButton, View.VISIBLE);
                                    }
                        }
                            expandedLayout.setViewVisibility(R.id.expandedCloseButton, View.VISIBLE);
                            // Without a dismiss intent the close buttons keep the open intent
                            PendingIntent crossPendingIntent = openPendingIntent;
                            // When a dismiss intent can be built, the close buttons broadcast it
                            // to NotificationDismissedReceiver, with notificationId as the request
                            // code. FLAG_UPDATE_CURRENT lets a later render with the same id
                            // refresh the extras of the existing PendingIntent.
                            if (buildDismissIntent(payload, notificationId) != null)
                            {
                            final Intent dismissIntent = buildDismissIntent(payload, notificationId);
                            if (dismissIntent == null)
                            {
                                return;
                            }
                            if (VERSION.SDK_INT >= VERSION_CODES.S)
                            {
                                dismissIntent.setPackage(AppUtils.getPackageName(mireTix.appContext));
                                crossPendingIntent = PendingIntent.getBroadcast(mireTix.appContext, notificationId, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else
                            {
                                crossPendingIntent = PendingIntent.getBroadcast(mireTix.appContext, notificationId, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            }
                            // All three close buttons share one PendingIntent; which collapsed
                            // button is visible depends on the branch above.
                            expandedLayout.setOnClickPendingIntent(R.id.expandedCloseButton, crossPendingIntent);
                            contentLayout.setOnClickPendingIntent(R.id.closeButton, crossPendingIntent);
                            contentLayout.setOnClickPendingIntent(R.id.closeButtonCompact, crossPendingIntent);
                        }
                        catch (Exception e)
                        {
                            AppUtils.logException(mireTix.appContext, e.toString(), "NotificationPreview", "receiveCustomNotification");
                        }

                    }else {
                    // Non-sticky notifications get no close buttons and are not ongoing, so they
                    // can be swiped away.
                    expandedLayout.setViewVisibility(R.id.expandedCloseButton, View.GONE);
                    contentLayout.setViewVisibility(R.id.closeButton, View.GONE);
                        contentLayout.setViewVisibility(R.id.closeButtonCompact, View.GONE);
                   notificationBuilder.setOngoing(false);
                    }try {
                        // When the remaining seconds come back empty, the timeout comes from
                        // AppUtils.getTimeoutMillis instead, replacing the 0 set earlier. An
                        // exception here is only logged, and rendering goes on.
                        if (AppUtils.getRemainingSeconds(payload.getCreatedOn(), payload.getExpiryTimerValue()).isEmpty()){
                   notificationBuilder.setTimeoutAfter(AppUtils.getTimeoutMillis(payload));
                        } }catch (Exception e) {
                    AppUtils.logException(mireTix.appContext, e.toString(), "NotificationPreview", "receiveCustomNotification");
                            }
                    try {
                        // A null color leaves the default. intValue keeps the low 32 bits, so an
                        // ARGB value such as 0xFF2196F3 becomes the matching int color.
                        final BigInteger color = AppUtils.getNotificationColor();
                        if (color != null)
                        {
                            notificationBuilder.setColor(color.intValue());
                        }
                    } catch (Exception e) {
                    AppUtils.logException(mireTix.appContext, e.toString(), "NotificationPreview", "receiveCustomNotification");
                }
                    if (payload.getAct1Title() != null && !payload.getAct1Title().isEmpty()) {
                        expandedLayout.setViewVisibility(R.id.actionButton1, View.VISIBLE);
                        String expandedFirstTitle = payload.getAct1Title();
                        // Titles longer than 17 characters become their first 14 plus "...", which
                        // is 17 in all; a 20-character title shows 14 characters and the dots.
                        // Tildes are removed after the cut, so such a title can end up shorter.
                        if (payload.getAct1Title().length() > 17) {
                            expandedFirstTitle = payload.getAct1Title().substring(0, 14) + "...";
                        }
                        expandedLayout.setTextViewText(R.id.actionButton1, expandedFirstTitle.replace("~", ""));
                        // getCallType classifies the button URL. buildActionIntent receives button
                        // index 1 and the id chosen above.
                        String callType = NotificationHelper.getCallType(payload.getAct1Url());
                        String url1 = payload.getAct1Url();
                        Intent firstActionIntent = NotificationHelper.buildActionIntent(payload,url1,callType,minutes,hours,notificationId,1);
                        // A null intent returns before notify, so nothing is posted for this
                        // payload.
                        if (firstActionIntent == null) {
                            return;
                         }
                        PendingIntent firstActionPendingIntent;
                        // From S on, the intent is pinned to this app's package before
                        // getActivity, matching the body-click split above.
                        if (VERSION.SDK_INT >= VERSION_CODES.S) {
                            firstActionIntent.setPackage(AppUtils.getPackageName(mireTix.appContext));
                            firstActionPendingIntent = PendingIntent.getActivity(mireTix.appContext, (int) System.currentTimeMillis(), firstActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            firstActionPendingIntent = PendingIntent.getBroadcast(mireTix.appContext, (int) System.currentTimeMillis(), firstActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        expandedLayout.setOnClickPendingIntent(R.id.actionButton1, firstActionPendingIntent);
                    }
                    // The second button follows the first button's rules, using index 2.
                    if (payload.getAct2Title() != null && !payload.getAct2Title().isEmpty()) {
                        expandedLayout.setViewVisibility(R.id.actionButton2, View.VISIBLE);
                        String expandedSecondTitle = payload.getAct2Title();
                        if(payload.getAct2Title().length() > 17) {
                            expandedSecondTitle = payload.getAct2Title().substring(0, 14) + "...";
                        }
                        expandedLayout.setTextViewText(R.id.actionButton2, expandedSecondTitle.replace("~", ""));
                        String callType = NotificationHelper.getCallType(payload.getAct2Url());
                        String url2 = payload.getAct2Url();
                        Intent secondActionIntent= NotificationHelper.buildActionIntent(payload,url2,callType,minutes,hours,notificationId,2);
                        if (secondActionIntent == null)
                        {
                            return;
                        }
                        PendingIntent secondActionPendingIntent;
                        if (VERSION.SDK_INT >= VERSION_CODES.S) {
                            secondActionIntent.setPackage(AppUtils.getPackageName(mireTix.appContext));
                            secondActionPendingIntent = PendingIntent.getActivity(mireTix.appContext, (int) System.currentTimeMillis(), secondActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            secondActionPendingIntent = PendingIntent.getBroadcast(mireTix.appContext, (int) System.currentTimeMillis(), secondActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        expandedLayout.setOnClickPendingIntent(R.id.actionButton2, secondActionPendingIntent);
                    }
                     // The share button always gets a PendingIntent; createShareIntent substitutes
                     // placeholder text when the link is empty.
                     expandedLayout.setOnClickPendingIntent(R.id.shareButton, createShareIntent(payload.getLink()));

                    // Posting recomputes the tag-derived id when a tag exists, and otherwise uses
                    // notificationId. Posting with an id that is already showing replaces that
                    // notification.
                    if (payload.getTag() != null && !payload.getTag().isEmpty()) {
                        notificationManager.notify(AppUtils.toNotificationId(payload.getTag()), notificationBuilder.build());
                    }else {
                        notificationManager.notify(notificationId, notificationBuilder.build());

                    }
                  // An impression is sent when the hours or seconds flag is "1". With no domain
                  // config, both stay "0" and nothing is sent.
                  if (hours.equalsIgnoreCase("1") || seconds.equalsIgnoreCase("1")) {
                        NotificationHelper.sendImpression(payload,hours,seconds,days);
                    }
                    // The hybrid preference picks between reporting the view directly and first
                    // saving the payload into the stored JSON array.
                    // NotificationHelper.payloadJsonArray is refreshed from preferences in the
                    // same expression that passes it on.
                    if(!preferenceUtil.getBoolean("hybrid")){
                        mireTix.notificationView(payload);
                    }else {
                        NotificationHelper.savePayloadForHybrid(mireTix.appContext, payload);
                        mireTix.notificationViewHybrid(NotificationHelper.payloadJsonArray =preferenceUtil.getStringData("payloadJsonArray"), payload);
                    }
                    // An extra action id of 0 means there is no extra action to run.
                    if (payload.getExtraActionId() != 0)
                    {
                        NotificationHelper.handleExtraAction(mireTix.appContext, payload.getExtraActionId());
                    }
                }
            } catch (Exception e) {

                // Any exception from the steps above is logged. If it happens before notify, the
                // payload is never shown.
                AppUtils.logException(mireTix.appContext,e.toString(),"receiveCustomNotification","NotificationCustomView");
                }
            }
    }

    /**
     * Packs the link (as both WEB_URL and landingURL), ids, action titles and URLs, push type and
     * domain config into an explicit intent for NotificationDismissedReceiver, with btn 3 and both
     * click indices "0". It returns null only when building throws, after logging.
     */
    public static Intent buildDismissIntent(Payload payload, int notificationId) {
        try {
            final Intent dismissIntent = new Intent(mireTix.appContext, NotificationDismissedReceiver.class);
            dismissIntent.putExtra("WEB_URL", payload.getLink());
            dismissIntent.putExtra("keyNotificationId", notificationId);
            dismissIntent.putExtra("keyInApp", payload.getInApp());
            dismissIntent.putExtra("cid", payload.getCid());
            dismissIntent.putExtra("rid", payload.getRid());
            dismissIntent.putExtra("btn", 3);
            dismissIntent.putExtra("ap", payload.getAp());
            dismissIntent.putExtra("call", "phone");
            dismissIntent.putExtra("act1ID", payload.getAct1Id());
            dismissIntent.putExtra("act2ID", payload.getAct2Id());
            dismissIntent.putExtra("landingURL", payload.getLink());
            dismissIntent.putExtra("act1title", payload.getAct1Title());
            dismissIntent.putExtra("act2title", payload.getAct2Title());
            dismissIntent.putExtra("act1URL", payload.getAct1Url());
            dismissIntent.putExtra("act2URL", payload.getAct2Url());
            dismissIntent.putExtra("clickIndex", "0");
            dismissIntent.putExtra("lastclickIndex", "0");
            dismissIntent.putExtra("push_type", payload.getPushType());
            dismissIntent.putExtra("cfgfordomain", payload.getCfgForDomain());
            return dismissIntent;
        } catch (Exception e) {
            AppUtils.logException(mireTix.appContext,e.toString(),"NotificationDismissedReceiver","dismissedNotification");
            return null;
        }
    }

    /**
     * Returns true when any ASCII digit appears anywhere: "5m" and "x1" match, "none" does not. A
     * null argument makes matcher throw NullPointerException. The pattern is compiled on every
     * call.
     */
    public static boolean containsDigit(String s) {
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher = pattern.matcher(s);
        return matcher.find();
    }

    /**
     * Does nothing until mireTix.appContext is set. With an image URL,
     * NotificationExecutor.executeAsync receives the payload, the main-looper handler and the
     * render task. Without one, the render is posted to the main looper and runs after show
     * returns.
     */
    public static void show(Payload payload) {
            if (mireTix.appContext != null)
            {
            try {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable renderTask = () -> showCustomNotification(payload);

                if (payload.getImageUrl() != null && !payload.getImageUrl().isEmpty()) {
                NotificationExecutor executor = new NotificationExecutor(mireTix.appContext);
                executor.executeAsync(payload, mainHandler, renderTask);
                } else {
                mainHandler.post(renderTask);
                }
                }
                catch (Exception e) {
                AppUtils.logException(mireTix.appContext,e.toString(),"receiveCustomNotification","NotificationCustomView");
                }
            }
    }

    /**
     * Builds an ACTION_SEND text/plain activity intent that carries the link, or the fixed text
     * "no url found here" when the link is null or empty. Both branches return a PendingIntent
     * whose request code is the truncated clock, and FLAG_IMMUTABLE fixes its extras at creation.
     */
    public static PendingIntent createShareIntent(String landingUrl) {
            PendingIntent shareIntentPendingIntent = null;
        if (landingUrl != null && !landingUrl.isEmpty()) {
            final Intent shareIntent = new Intent();
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, landingUrl);
            shareIntent.setType("text/plain");
            shareIntentPendingIntent = PendingIntent.getActivity(mireTix.appContext, (int) System.currentTimeMillis(), shareIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            final Intent shareIntent = new Intent();
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "no url found here");
            shareIntent.setType("text/plain");
            shareIntentPendingIntent = PendingIntent.getActivity(mireTix.appContext, (int) System.currentTimeMillis(), shareIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return shareIntentPendingIntent;
    }
}
