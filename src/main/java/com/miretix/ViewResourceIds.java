/*
 * Keeps view ids as static ints in an abstract class, so the class is never instantiated and all
 * access goes through its fields. Most fields come from R.id under the same name, while the last
 * eighteen hold fixed integer literals instead.
 */
package com.miretix;

/**
 * View ids held in non-final static fields, so each read goes through the field instead of an
 * inlined constant. A field holding an R id bears the name of that id.
 */
public abstract class ViewResourceIds {

    /**
     * Because the fields are not final, any code may reassign one, and every later read of that
     * field returns the new id; assigning mireTix_title another id sends all later lookups through
     * that field to the other view.
     */
    public static int mireTix_add = R.id.mireTix_add;
    public static int mireTix_btn = R.id.mireTix_btn;
    public static int mireTix_Channel_list = R.id.mireTix_Channel_list;
    public static int mireTix_image = R.id.mireTix_image;
    public static int mireTix_imageView = R.id.mireTix_imageView;
    public static int mireTix_message = R.id.mireTix_message;
    public static int mireTix_notification_btn_cancel = R.id.mireTix_notification_btn_cancel;
    public static int mireTix_notification_btn_subscribe = R.id.mireTix_notification_btn_subscribe;
    public static int mireTix_notification_message = R.id.mireTix_notification_message;
    public static int mireTix_notification_message_btn = R.id.mireTix_notification_message_btn;
    public static int mireTix_notification_message_btn_cancel = R.id.mireTix_notification_message_btn_cancel;
    public static int mireTix_notification_title = R.id.mireTix_notification_title;
    public static int mireTix_recyclerview = R.id.mireTix_recyclerview;
    /**
     * Numbered names such as mireTix_recyclerview1, mireTix_android_instructions1 and root1 are
     * separate R.id entries from their unnumbered twins, so each holds its own value.
     */
    public static int mireTix_recyclerview1 = R.id.mireTix_recyclerview1;
    public static int mireTix_hlp = R.id.mireTix_hlp;
    public static int mireTix_title = R.id.mireTix_title;
    public static int mireTix_toolbar = R.id.mireTix_toolbar;
    public static int mireTix_minus = R.id.mireTix_minus;
    public static int mireTix_plus = R.id.mireTix_plus;
    public static int icon = R.id.icon;
    public static int image = R.id.image;
    public static int iz_adsLayout = R.id.iz_adsLayout;
    public static int iz_adsLayout_preview = R.id.iz_adsLayout_preview;
    public static int iz_banner = R.id.iz_banner;
    public static int miretix_button_txt = R.id.miretix_button_txt;
    public static int miretix_main_image = R.id.miretix_main_image;
    public static int button_cancel = R.id.button_cancel;
    public static int button_subscribe = R.id.button_subscribe;
    public static int cardView = R.id.cardView;
    public static int divider1 = R.id.divider1;
    public static int editText1 = R.id.editText1;
    public static int mireTix_Fab = R.id.mireTix_Fab;
    public static int mireTix_Floatactionbutton = R.id.mireTix_Floatactionbutton;
    public static int mireTix_Long_Text_View = R.id.mireTix_Long_Text_View;
    public static int mireTix_State_List = R.id.mireTix_State_List;
    public static int mireTix_android_instructions = R.id.mireTix_android_instructions;
    public static int mireTix_android_instructions1 = R.id.mireTix_android_instructions1;
    public static int mireTix_button_load_web_page = R.id.mireTix_button_load_web_page;
    public static int mireTix_button_open_notification_message_now = R.id.mireTix_button_open_notification_message_now;
    public static int mireTix_button_view = R.id.mireTix_button_view;
    public static int mireTix_com_onesignal_webview = R.id.mireTix_com_onesignal_webview;
    public static int mireTix_createButton = R.id.mireTix_createButton;
    public static int mireTix_end_date = R.id.mireTix_end_date;
    public static int mireTix_end_time = R.id.mireTix_end_time;
    public static int mireTix_expand_arrow = R.id.mireTix_expand_arrow;
    public static int mireTix_generate_notification_button = R.id.mireTix_generate_notification_button;
    public static int mireTix_home = R.id.mireTix_home;
    public static int mireTix_home_screen = R.id.mireTix_home_screen;
    public static int mireTix_mli = R.id.mireTix_mli;
    public static int mireTix_mobile = R.id.mireTix_mobile;
    public static int mireTix_sr_no = R.id.mireTix_sr_no;
    public static int imageView = R.id.imageView;
    public static int iz_cardView = R.id.iz_cardView;
    public static int lblDetails = R.id.lblDetails;
    /**
     * The initializer must use the id's exact spelling, pem_permissons_ustatus, or the class fails
     * to compile.
     */
    public static int pem_permissons_ustatus = R.id.pem_permissons_ustatus;
    public static int recyclerView = R.id.recyclerView;
    public static int root = R.id.root;
    public static int root1 = R.id.root1;
    public static int root_layout = R.id.root_layout;
    public static int topBarLayout = R.id.topBarLayout;
    public static int tvBigText = R.id.tvBigText;
    public static int tvPlainText = R.id.tvPlainText;
    public static int tvRequestContent = R.id.tvRequestContent;
    public static int txvResult = R.id.txvResult;
    /**
     * From here the values are literals, not R references, so they stay fixed when R ids are
     * regenerated and nothing ties them to a named resource.
     */
    public static int viewResLowerM0 = 2131363211;
    public static int viewResLowerN0 = 2131363212;
    public static int viewResLowerO0 = 2131363213;
    public static int viewResLowerP0 = 2131363214;
    public static int viewResLowerQ0 = 2131363215;
    public static int viewResLowerR0 = 2131363216;
    public static int viewResLowerS0 = 2131363217;
    public static int viewResLowerT0 = 2131363218;
    public static int viewResLowerU0 = 2131363219;
    public static int viewResLowerV0 = 2131363220;
    public static int viewResLowerW0 = 2131363221;
    public static int viewResLowerX0 = 2131363222;
    public static int viewResLowerY0 = 2131363223;
    /**
     * viewResLowerM0 through viewResLowerY0 take thirteen consecutive values, and viewResLowerZ0
     * skips two, so the series cannot be rebuilt by adding one to the previous field.
     */
    public static int viewResLowerZ0 = 2131363226;
    /**
     * viewResA0 through viewResC0 continue one apart from viewResLowerZ0.
     */
    public static int viewResA0 = 2131363227;
    public static int viewResB0 = 2131363228;
    public static int viewResC0 = 2131363229;
    /**
     * viewResD0 sits 56 above viewResC0, apart from both runs.
     */
    public static int viewResD0 = 2131363285;
}
