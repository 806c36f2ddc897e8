package com.miretix;

/**
 * View ids held in non-final static fields, so each read goes through the field instead of an
 * inlined constant. Letters run A to Z, then LowerA to LowerZ, then the suffixed forms.
 */
public abstract class ViewResourceIds {

    public static int viewResA = R.id.mireTix_add;
    public static int viewResB = R.id.mireTix_btn;
    public static int viewResC = R.id.mireTix_Channel_list;
    public static int viewResD = R.id.mireTix_image;
    public static int viewResE = R.id.mireTix_imageView;
    public static int viewResF = R.id.mireTix_message;
    public static int viewResG = R.id.mireTix_notification_btn_cancel;
    public static int viewResH = R.id.mireTix_notification_btn_subscribe;
    public static int viewResI = R.id.mireTix_notification_message;
    public static int viewResJ = R.id.mireTix_notification_message_btn;
    public static int viewResK = R.id.mireTix_notification_message_btn_cancel;
    public static int viewResL = R.id.mireTix_notification_title;
    public static int viewResM = R.id.mireTix_recyclerview;
    public static int viewResN = R.id.mireTix_recyclerview1;
    public static int viewResO = R.id.mireTix_hlp;
    public static int viewResP = R.id.mireTix_title;
    public static int viewResQ = R.id.mireTix_toolbar;
    public static int viewResR = R.id.mireTix_minus;
    public static int viewResS = R.id.mireTix_plus;
    public static int viewResT = R.id.icon;
    public static int viewResU = R.id.image;
    public static int viewResV = R.id.iz_adsLayout;
    public static int viewResW = R.id.iz_adsLayout_preview;
    public static int viewResX = R.id.iz_banner;
    public static int viewResY = R.id.miretix_button_txt;
    public static int viewResZ = R.id.miretix_main_image;
    public static int viewResLowerA = R.id.button_cancel;
    public static int viewResLowerB = R.id.button_subscribe;
    public static int viewResLowerC = R.id.cardView;
    public static int viewResLowerD = R.id.divider1;
    public static int viewResLowerE = R.id.editText1;
    public static int viewResLowerF = R.id.mireTix_Fab;
    public static int viewResLowerG = R.id.mireTix_Floatactionbutton;
    public static int viewResLowerH = R.id.mireTix_Long_Text_View;
    public static int viewResLowerI = R.id.mireTix_State_List;
    public static int viewResLowerJ = R.id.mireTix_android_instructions;
    public static int viewResLowerK = R.id.mireTix_android_instructions1;
    public static int viewResLowerL = R.id.mireTix_button_load_web_page;
    public static int viewResLowerM = R.id.mireTix_button_open_notification_message_now;
    public static int viewResLowerN = R.id.mireTix_button_view;
    public static int viewResLowerO = R.id.mireTix_com_onesignal_webview;
    public static int viewResLowerP = R.id.mireTix_createButton;
    public static int viewResLowerQ = R.id.mireTix_end_date;
    public static int viewResLowerR = R.id.mireTix_end_time;
    public static int viewResLowerS = R.id.mireTix_expand_arrow;
    public static int viewResLowerT = R.id.mireTix_generate_notification_button;
    public static int viewResLowerU = R.id.mireTix_home;
    public static int viewResLowerV = R.id.mireTix_home_screen;
    public static int viewResLowerW = R.id.mireTix_mli;
    public static int viewResLowerX = R.id.mireTix_mobile;
    public static int viewResLowerY = R.id.mireTix_sr_no;
    public static int viewResLowerZ = R.id.imageView;
    public static int viewResLowerA0 = R.id.iz_cardView;
    public static int viewResLowerB0 = R.id.lblDetails;
    public static int viewResLowerC0 = R.id.pem_permissons_ustatus;
    public static int viewResLowerD0 = R.id.recyclerView;
    public static int viewResLowerE0 = R.id.root;
    public static int viewResLowerF0 = R.id.root1;
    public static int viewResLowerG0 = R.id.root_layout;
    public static int viewResLowerH0 = R.id.topBarLayout;
    public static int viewResLowerI0 = R.id.tvBigText;
    public static int viewResLowerJ0 = R.id.tvPlainText;
    public static int viewResLowerK0 = R.id.tvRequestContent;
    public static int viewResLowerL0 = R.id.txvResult;
    /**
     * From here on the ids are integer literals, not R references. They do not follow regenerated
     * resource numbers, so any change to the generated ids has to be copied here by hand.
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
     * The literal sequence is not contiguous: it skips two values before this one and jumps again
     * at viewResD0.
     */
    public static int viewResLowerZ0 = 2131363226;
    /**
     * Naming wraps from viewResLowerZ0 back to viewResA0. These names are distinct from viewResA
     * and viewResLowerA0.
     */
    public static int viewResA0 = 2131363227;
    public static int viewResB0 = 2131363228;
    public static int viewResC0 = 2131363229;
    public static int viewResD0 = 2131363285;
}
