package com.miretix;

/**
 * Layout ids in non-final static fields, read at runtime. Trailing comments give the XML file
 * behind an id, matching its R.layout name.
 */
public abstract class LayoutResourceIds {
    public static int layoutResA = R.layout.activity_first;        //activity_first.xml
    public static int layoutResB = R.layout.activity_iz_custom_toast_web;
    public static int layoutResC = R.layout.activity_comfirm_web;              //activity_comfirm_web.xml
    public static int layoutResD = R.layout.activity_missing_firebase_web;         //activity_missing_firebase_web.xml
    public static int layoutResE = R.layout.activity_webview_author_consent;
    public static int layoutResF  = R.layout.activity_iz_start_activity_web;
    public static int layoutResG  = R.layout.activity_iz_custom_entry_action; //activity_iz_custom_entry_action.xml
    public static int layoutResH  = R.layout.activity_channel_list;
    public static int layoutResI  = R.layout.activity_board;
    public static int layoutResJ  = R.layout.activity_iz_notification_payload_web;
    public static int layoutResK  = R.layout.miretix_web_notification;
    public static int layoutResL  = R.layout.activity_main_web;
    public static int layoutResM = R.layout.activity_iz_foreground_web;
    public static int customCollapsedLayout = R.layout.miretix_notification_collapsed;
    public static int customExpandedLayout = R.layout.miretix_notification_expanded;
}
