/*
 * Keeps layout resource ids in static int fields that callers read at runtime. Because the fields
 * are not final, assigning one a different layout id makes every later reader of that field get
 * the new layout.
 */
package com.miretix;

/**
 * Layout ids in non-final static fields, read at runtime. A field bears the name of the layout
 * it holds.
 */
public abstract class LayoutResourceIds {
    public static int activity_first = R.layout.activity_first;
    public static int activity_iz_custom_toast_web = R.layout.activity_iz_custom_toast_web;
    public static int activity_comfirm_web = R.layout.activity_comfirm_web;
    public static int activity_missing_firebase_web = R.layout.activity_missing_firebase_web;
    public static int activity_webview_author_consent = R.layout.activity_webview_author_consent;
    public static int activity_iz_start_activity_web = R.layout.activity_iz_start_activity_web;
    public static int activity_iz_custom_entry_action = R.layout.activity_iz_custom_entry_action;
    public static int activity_channel_list = R.layout.activity_channel_list;
    public static int activity_board = R.layout.activity_board;
    public static int activity_iz_notification_payload_web = R.layout.activity_iz_notification_payload_web;
    public static int miretix_web_notification = R.layout.miretix_web_notification;
    public static int activity_main_web = R.layout.activity_main_web;
    public static int activity_iz_foreground_web = R.layout.activity_iz_foreground_web;
    /**
     * customCollapsedLayout and customExpandedLayout are named for their role and hold
     * miretix_notification_collapsed and miretix_notification_expanded, the one pair whose field
     * names differ from the layout names.
     */
    public static int customCollapsedLayout = R.layout.miretix_notification_collapsed;
    public static int customExpandedLayout = R.layout.miretix_notification_expanded;
}
