/*
 * Supplies string resource ids as static int fields of an abstract class. A long run of literal
 * values comes first. The rest copy their values from R.string when the class is initialized,
 * sorted under the existing headings. No field is final, so none is a constant expression that
 * could label a switch case, and any assignment changes the value for all later readers.
 * Initialization runs on the first read of any field, in textual order.
 */
package app.resources2;

import resources.R;

// String ids. Each id7f13.... field is named after its value in hex; the named fields are read from R.
public abstract class ResourceIdBlockSix {
    /**
     * 0x7f130000 is 2131951616 and 0x007d is 125, so the value is 2131951616 + 125 = 2131951741.
     * This base checks any literal in the class.
     */
    public static int id7f13007d = 2131951741;

    /**
     * The literals run in rows of interleaved strands, not in value order. This entry, 0x013f or
     * 319 above the base, sits between 0x007d and 0x0248.
     */
    public static int id7f13013f = 2131951935;

    public static int id7f130248 = 2131952200;

    /**
     * 0x0375 is 885, giving 2131952501. The order carries no meaning, because each initializer is
     * a bare constant that refers to no other field.
     */
    public static int id7f130375 = 2131952501;

    public static int id7f13007e = 2131951742;

    public static int id7f130140 = 2131951936;

    public static int id7f130266 = 2131952230;

    public static int id7f130376 = 2131952502;

    public static int id7f13007f = 2131951743;

    public static int id7f130141 = 2131951937;

    public static int id7f130267 = 2131952231;

    public static int id7f130383 = 2131952515;

    public static int id7f130080 = 2131951744;

    public static int id7f13017d = 2131951997;

    public static int id7f130268 = 2131952232;

    public static int id7f13038b = 2131952523;

    public static int id7f130081 = 2131951745;

    public static int id7f130183 = 2131952003;

    /**
     * 0x02b8 is 696, and 2131951616 + 696 = 2131952312. A typo in either the name or the digits is
     * not caught by the compiler, because the name is just an identifier.
     */
    public static int id7f1302b8 = 2131952312;

    public static int id7f13038d = 2131952525;

    public static int id7f130082 = 2131951746;

    public static int id7f130184 = 2131952004;

    public static int id7f1302ba = 2131952314;

    public static int id7f13038e = 2131952526;

    public static int id7f130083 = 2131951747;

    public static int id7f130187 = 2131952007;

    public static int id7f1302c0 = 2131952320;

    public static int id7f13038f = 2131952527;

    public static int id7f130086 = 2131951750;

    public static int id7f130191 = 2131952017;

    public static int id7f1302c1 = 2131952321;

    public static int id7f130397 = 2131952535;

    public static int id7f130088 = 2131951752;

    public static int id7f130193 = 2131952019;

    public static int id7f1302c2 = 2131952322;

    public static int id7f13039b = 2131952539;

    /**
     * 0x008e is 142, giving 2131951758. This strand steps from 0x0088 to 0x008e, so adjacent lines
     * in a strand can differ by more than one in value.
     */
    public static int id7f13008e = 2131951758;

    public static int id7f130194 = 2131952020;

    public static int id7f1302d2 = 2131952338;

    public static int id7f13039e = 2131952542;

    public static int id7f130093 = 2131951763;

    public static int id7f130196 = 2131952022;

    public static int id7f1302d3 = 2131952339;

    public static int id7f1303b1 = 2131952561;

    public static int id7f130097 = 2131951767;

    public static int id7f130197 = 2131952023;

    public static int id7f1302dd = 2131952349;

    public static int id7f1303b4 = 2131952564;

    public static int id7f130099 = 2131951769;

    public static int id7f130198 = 2131952024;

    public static int id7f1302de = 2131952350;

    public static int id7f1303b5 = 2131952565;

    public static int id7f13009c = 2131951772;

    public static int id7f13019a = 2131952026;

    public static int id7f1302df = 2131952351;

    public static int id7f1303b9 = 2131952569;

    /**
     * 0x00a2 is 162, giving 2131951778. Hex letters in a suffix count ten to fifteen, so a2 is 10
     * × 16 + 2.
     */
    public static int id7f1300a2 = 2131951778;

    public static int id7f13019d = 2131952029;

    public static int id7f1302e0 = 2131952352;

    public static int id7f1303bc = 2131952572;

    public static int id7f1300a3 = 2131951779;

    public static int id7f13019e = 2131952030;

    public static int id7f1302e1 = 2131952353;

    public static int id7f1303bd = 2131952573;

    public static int id7f1300a4 = 2131951780;

    public static int id7f13019f = 2131952031;

    public static int id7f1302e2 = 2131952354;

    public static int id7f1303be = 2131952574;

    public static int id7f1300a5 = 2131951781;

    /**
     * Names keep lowercase hex letters, as with 0x01ad here, which is 429 above the base, or
     * 2131952045.
     */
    public static int id7f1301ad = 2131952045;

    public static int id7f1302e3 = 2131952355;

    public static int id7f1303bf = 2131952575;

    public static int id7f1300a6 = 2131951782;

    public static int id7f1301b4 = 2131952052;

    public static int id7f1302e4 = 2131952356;

    public static int id7f1303c1 = 2131952577;

    public static int id7f1300a8 = 2131951784;

    public static int id7f1301b5 = 2131952053;

    public static int id7f1302e5 = 2131952357;

    public static int id7f1303c2 = 2131952578;

    /**
     * From this row the fourth strand pauses, so rows hold three fields until the next row of
     * four, which starts with 0x0039.
     */
    public static int id7f1300a9 = 2131951785;

    public static int id7f1301b6 = 2131952054;

    public static int id7f1302e6 = 2131952358;

    public static int id7f1300aa = 2131951786;

    public static int id7f1301b8 = 2131952056;

    public static int id7f1302e7 = 2131952359;

    public static int id7f1300b5 = 2131951797;

    public static int id7f1301b9 = 2131952057;

    public static int id7f1302e8 = 2131952360;

    public static int id7f1300c5 = 2131951813;

    public static int id7f1301bb = 2131952059;

    public static int id7f1302ea = 2131952362;

    public static int id7f1300c6 = 2131951814;

    public static int id7f1301be = 2131952062;

    public static int id7f1302ec = 2131952364;

    public static int id7f1300c7 = 2131951815;

    public static int id7f1301c0 = 2131952064;

    public static int id7f1302ef = 2131952367;

    /**
     * 0x0039 is 57, giving 2131951673, the smallest literal in this class. 0x03c2, which is 962
     * above the base or 2131952578, is the largest, so every literal here lies in that range.
     */
    public static int id7f130039 = 2131951673;

    public static int id7f1300c8 = 2131951816;

    public static int id7f1301c1 = 2131952065;

    public static int id7f1302f2 = 2131952370;

    public static int id7f13003c = 2131951676;

    public static int id7f1300c9 = 2131951817;

    public static int id7f1301d3 = 2131952083;

    public static int id7f1302f3 = 2131952371;

    public static int id7f13003e = 2131951678;

    public static int id7f1300ca = 2131951818;

    public static int id7f1301d7 = 2131952087;

    public static int id7f1302f4 = 2131952372;

    public static int id7f13003f = 2131951679;

    public static int id7f1300cc = 2131951820;

    public static int id7f1301da = 2131952090;

    public static int id7f1302f5 = 2131952373;

    public static int id7f130040 = 2131951680;

    public static int id7f1300cd = 2131951821;

    public static int id7f1301e8 = 2131952104;

    public static int id7f1302f7 = 2131952375;

    public static int id7f130046 = 2131951686;

    /**
     * 0x00fe is 254, giving 2131951870. The next suffix in this strand, 0x00ff, is 255, or
     * 2131951871, showing that consecutive suffixes give consecutive values.
     */
    public static int id7f1300fe = 2131951870;

    public static int id7f1301ea = 2131952106;

    public static int id7f1302f8 = 2131952376;

    public static int id7f130047 = 2131951687;

    public static int id7f1300ff = 2131951871;

    public static int id7f1301eb = 2131952107;

    public static int id7f1302f9 = 2131952377;

    public static int id7f13004d = 2131951693;

    public static int id7f130101 = 2131951873;

    public static int id7f1301ec = 2131952108;

    public static int id7f1302fa = 2131952378;

    public static int id7f130051 = 2131951697;

    public static int id7f130103 = 2131951875;

    public static int id7f1301ed = 2131952109;

    public static int id7f1302fb = 2131952379;

    public static int id7f130052 = 2131951698;

    public static int id7f130104 = 2131951876;

    public static int id7f1301ee = 2131952110;

    public static int id7f1302fc = 2131952380;

    public static int id7f130054 = 2131951700;

    public static int id7f130107 = 2131951879;

    public static int id7f1301f5 = 2131952117;

    public static int id7f1302fd = 2131952381;

    public static int id7f130061 = 2131951713;

    public static int id7f130108 = 2131951880;

    public static int id7f130209 = 2131952137;

    /**
     * 0x0303 is 771, so the value is 2131952387. The next entry in this strand is 0x0343, 835
     * above the base, so the strand jumps rather than counting up by one.
     */
    public static int id7f130303 = 2131952387;

    public static int id7f130064 = 2131951716;

    public static int id7f130109 = 2131951881;

    public static int id7f13020b = 2131952139;

    public static int id7f130343 = 2131952451;

    public static int id7f130065 = 2131951717;

    public static int id7f13010e = 2131951886;

    public static int id7f13020e = 2131952142;

    public static int id7f130344 = 2131952452;

    public static int id7f13006a = 2131951722;

    public static int id7f130113 = 2131951891;

    public static int id7f13020f = 2131952143;

    public static int id7f13034b = 2131952459;

    public static int id7f13006b = 2131951723;

    public static int id7f130114 = 2131951892;

    public static int id7f130211 = 2131952145;

    public static int id7f13034c = 2131952460;

    public static int id7f13006c = 2131951724;

    public static int id7f130115 = 2131951893;

    public static int id7f130213 = 2131952147;

    public static int id7f13034f = 2131952463;

    /**
     * 0x006d is 109, giving 2131951725. In these rows the low strand climbs by one from 0x006a to
     * 0x0070, so those values are consecutive too.
     */
    public static int id7f13006d = 2131951725;

    public static int id7f130116 = 2131951894;

    public static int id7f130215 = 2131952149;

    public static int id7f130354 = 2131952468;

    public static int id7f13006e = 2131951726;

    public static int id7f130119 = 2131951897;

    public static int id7f130217 = 2131952151;

    public static int id7f130357 = 2131952471;

    public static int id7f13006f = 2131951727;

    public static int id7f13011b = 2131951899;

    public static int id7f13021b = 2131952155;

    public static int id7f130358 = 2131952472;

    public static int id7f130070 = 2131951728;

    public static int id7f13011f = 2131951903;

    public static int id7f130233 = 2131952179;

    public static int id7f130360 = 2131952480;

    public static int id7f130076 = 2131951734;

    public static int id7f130121 = 2131951905;

    public static int id7f130234 = 2131952180;

    public static int id7f130365 = 2131952485;

    public static int id7f130078 = 2131951736;

    public static int id7f130122 = 2131951906;

    public static int id7f13023c = 2131952188;

    /**
     * 0x0367 is 871, so the value is 2131952487. The last four rows put 0x0367 through 0x036a in
     * the high strand.
     */
    public static int id7f130367 = 2131952487;

    public static int id7f130079 = 2131951737;

    public static int id7f13012d = 2131951917;

    public static int id7f13023f = 2131952191;

    public static int id7f130368 = 2131952488;

    public static int id7f13007a = 2131951738;

    public static int id7f13012e = 2131951918;

    public static int id7f130240 = 2131952192;

    public static int id7f130369 = 2131952489;

    public static int id7f13007c = 2131951740;

    public static int id7f130130 = 2131951920;

    public static int id7f130246 = 2131952198;

    /**
     * This is the last literal: 0x036a is 874, giving 2131952490. The fields after it read
     * R.string instead, so the value-in-the-name check does not apply to them.
     */
    public static int id7f13036a = 2131952490;

    // Conversation info, blocking, gallery, notification settings, search
    public static int title_notification_prefs = R.string.title_notification_prefs;
    public static int prefs_notification_previews_title = R.string.prefs_notification_previews_title;
    public static int notification_actions = R.string.notification_actions;
    /**
     * selectedCountTitle and its neighbours keep R's camelCase member names exactly, so the R name
     * is also the name to search for here.
     */
    public static int selectedCountTitle = R.string.selectedCountTitle;
    public static int defaultTitle = R.string.defaultTitle;
    public static int deleteConfirmation = R.string.deleteConfirmation;
    public static int doubleTapTitle = R.string.doubleTapTitle;
    public static int tapHoldTitle = R.string.tapHoldTitle;
    public static int homeButtonTitle = R.string.homeButtonTitle;
    public static int backButtonTitle = R.string.backButtonTitle;
    /**
     * A misspelled or removed R.string member stops this whole class from compiling. Deleting a
     * string from R therefore means deleting its line here too.
     */
    public static int an_error_occurred = R.string.an_error_occurred;

    // Charging and package monitor screens.
    public static int advantageOneTitle = R.string.advantageOneTitle;
    public static int advantageOneDescription = R.string.advantageOneDescription;
    public static int advantageTwoTitle = R.string.advantageTwoTitle;
    public static int advantageTwoDescription = R.string.advantageTwoDescription;
    public static int advantageThreeTitle = R.string.advantageThreeTitle;
    public static int advantageThreeDescription = R.string.advantageThreeDescription;
    public static int chargingStatusEnabled = R.string.chargingStatusEnabled;
    public static int chargingStatusDisabled = R.string.chargingStatusDisabled;
    public static int primaryMonitorTitle = R.string.primaryMonitorTitle;
    public static int secondaryMonitorTitle = R.string.secondaryMonitorTitle;
    public static int primaryAdvantage1Title = R.string.primaryAdvantage1Title;
    public static int primaryAdvantage1Description = R.string.primaryAdvantage1Description;
    public static int primaryAdvantage2Title = R.string.primaryAdvantage2Title;
    public static int primaryAdvantage2Description = R.string.primaryAdvantage2Description;
    public static int primaryAdvantage3Title = R.string.primaryAdvantage3Title;
    public static int primaryAdvantage3Description = R.string.primaryAdvantage3Description;
    public static int secondaryAdvantage1Title = R.string.secondaryAdvantage1Title;
    public static int secondaryAdvantage1Description = R.string.secondaryAdvantage1Description;
    public static int secondaryAdvantage2Title = R.string.secondaryAdvantage2Title;
    public static int secondaryAdvantage2Description = R.string.secondaryAdvantage2Description;
    public static int secondaryAdvantage3Title = R.string.secondaryAdvantage3Title;
    public static int secondaryAdvantage3Description = R.string.secondaryAdvantage3Description;
    public static int monitorStatusOn = R.string.monitorStatusOn;
    public static int monitorStatusOff = R.string.monitorStatusOff;
    /**
     * install_title through goto_settings switch to snake_case, matching the R members they read
     * one for one.
     */
    public static int install_title = R.string.install_title;
    public static int uninstall_title = R.string.uninstall_title;
    public static int install_app_info = R.string.install_app_info;
    public static int uninstall_app_info = R.string.uninstall_app_info;
    public static int protecting_text = R.string.protecting_text;
    public static int protecting_app = R.string.protecting_app;
    public static int protected_textt = R.string.protected_textt;
    public static int uninstall_detected = R.string.uninstall_detected;
    public static int allow_inst = R.string.allow_inst;
    public static int goto_settings = R.string.goto_settings;

    // app.aftercall.IntentUtils.
    public static int activityNotFoundMessage = R.string.activityNotFoundMessage;
    public static int calendarNotFoundMessage = R.string.calendarNotFoundMessage;
    // after-call
    public static int incomingCall = R.string.incoming_call;
    public static int outgoingCall = R.string.outgoing_call;
    public static int missedCall = R.string.missed_call;
    public static int overlay_permission_toast = R.string.overlay_permission_toast;
    // Messaging: contact picker, text input dialog
    public static int phone_number_picker_title = R.string.phone_number_picker_title;
    public static int phone_number_picker_always = R.string.phone_number_picker_always;
    public static int phone_number_picker_once = R.string.phone_number_picker_once;
    /**
     * These button-label fields are ordinary ints like every other field. Passing one where a
     * layout or style id is expected still compiles, since the type carries no resource kind.
     */
    public static int neutralButton = R.string.neutralButton;
    public static int negativeButton = R.string.negativeButton;
    public static int positiveButton = R.string.positiveButton;
    /**
     * This is the last field of the class. New string ids belong under the heading that fits, with
     * the right-hand side spelled as in R.string.
     */
    public static int emptyInputError = R.string.emptyInputError;
}
