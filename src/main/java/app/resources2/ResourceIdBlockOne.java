/*
 * Supplies integer resource ids as public static fields of an abstract class, read as
 * ResourceIdBlockOne.fieldName without any instance. The first run of fields holds literal
 * numbers. The second run copies each value from a member of R.layout when the class is
 * initialized. Initializers run once, in textual order, the first time any field here is read, and
 * no field refers to another, so their order never changes a value. None is final, so an
 * assignment anywhere replaces the value for every later reader.
 */
package app.resources2;

import resources.R;

// Layout ids. Each id7f0d.... field is named after its value in hex; the named fields are read from R.
public abstract class ResourceIdBlockOne {
    /**
     * The literal equals 0x7f0d0000 plus the last four hex digits of the name: 0x7f0d0000 is
     * 2131558400 and 0x0044 is 68, so 2131558400 + 68 = 2131558468. A field added to this block
     * must keep that sum, or its name will mislead every reader who trusts it.
     */
    public static int id7f0d0044 = 2131558468;

    /**
     * The same rule holds with a larger suffix: 0x00c1 is 193, and 2131558400 + 193 = 2131558593.
     * Names use lowercase hex letters, so a text search for this id must spell it c1, not C1.
     */
    public static int id7f0d00c1 = 2131558593;

    /**
     * The fields are not sorted by value. At the start they run in three interleaved strands, and
     * this one, 0x012e or 302 above the base, follows 0x00c1 in the listing. Since every
     * initializer here is a bare constant, a new field may go anywhere in the block without
     * changing any value.
     */
    public static int id7f0d012e = 2131558702;

    public static int id7f0d0046 = 2131558470;

    public static int id7f0d00c2 = 2131558594;

    public static int id7f0d012f = 2131558703;

    public static int id7f0d0048 = 2131558472;

    public static int id7f0d00c3 = 2131558595;

    public static int id7f0d0130 = 2131558704;

    public static int id7f0d0049 = 2131558473;

    public static int id7f0d00c4 = 2131558596;

    public static int id7f0d015b = 2131558747;

    public static int id7f0d0058 = 2131558488;

    public static int id7f0d00c5 = 2131558597;

    public static int id7f0d0168 = 2131558760;

    public static int id7f0d0059 = 2131558489;

    public static int id7f0d00c6 = 2131558598;

    public static int id7f0d0169 = 2131558761;

    public static int id7f0d005a = 2131558490;

    public static int id7f0d00c8 = 2131558600;

    public static int id7f0d016a = 2131558762;

    public static int id7f0d005b = 2131558491;

    public static int id7f0d00ca = 2131558602;

    public static int id7f0d016b = 2131558763;

    public static int id7f0d005c = 2131558492;

    public static int id7f0d00cb = 2131558603;

    public static int id7f0d016c = 2131558764;

    /**
     * Because these fields are not final, they are not constant expressions and cannot be case
     * labels in a switch statement. Code that branches on one of these ids has to compare with if
     * and ==.
     */
    public static int id7f0d0063 = 2131558499;

    public static int id7f0d00cc = 2131558604;

    public static int id7f0d016d = 2131558765;

    public static int id7f0d0064 = 2131558500;

    public static int id7f0d00cd = 2131558605;

    public static int id7f0d0179 = 2131558777;

    public static int id7f0d0065 = 2131558501;

    public static int id7f0d00ce = 2131558606;

    public static int id7f0d017f = 2131558783;

    public static int id7f0d0066 = 2131558502;

    public static int id7f0d00cf = 2131558607;

    public static int id7f0d0180 = 2131558784;

    public static int id7f0d0067 = 2131558503;

    public static int id7f0d00d0 = 2131558608;

    public static int id7f0d0182 = 2131558786;

    public static int id7f0d0068 = 2131558504;

    public static int id7f0d00d1 = 2131558609;

    public static int id7f0d0185 = 2131558789;

    public static int id7f0d0069 = 2131558505;

    public static int id7f0d00d2 = 2131558610;

    public static int id7f0d0186 = 2131558790;

    public static int id7f0d006a = 2131558506;

    public static int id7f0d00d3 = 2131558611;

    public static int id7f0d0187 = 2131558791;

    public static int id7f0d006b = 2131558507;

    public static int id7f0d00d6 = 2131558614;

    public static int id7f0d0188 = 2131558792;

    public static int id7f0d006c = 2131558508;

    public static int id7f0d00d7 = 2131558615;

    public static int id7f0d018c = 2131558796;

    public static int id7f0d006d = 2131558509;

    public static int id7f0d00d8 = 2131558616;

    public static int id7f0d018d = 2131558797;

    public static int id7f0d006e = 2131558510;

    public static int id7f0d00d9 = 2131558617;

    public static int id7f0d0194 = 2131558804;

    public static int id7f0d0080 = 2131558528;

    public static int id7f0d00da = 2131558618;

    public static int id7f0d0195 = 2131558805;

    public static int id7f0d0081 = 2131558529;

    public static int id7f0d00db = 2131558619;

    public static int id7f0d0197 = 2131558807;

    public static int id7f0d0091 = 2131558545;

    public static int id7f0d00dc = 2131558620;

    public static int id7f0d0198 = 2131558808;

    public static int id7f0d0092 = 2131558546;

    public static int id7f0d00dd = 2131558621;

    public static int id7f0d0199 = 2131558809;

    public static int id7f0d0093 = 2131558547;

    public static int id7f0d00de = 2131558622;

    public static int id7f0d019a = 2131558810;

    /**
     * This row and the next hold four fields instead of three. The row starts with 0x001d, which
     * is 29 above the base or 2131558429 and the smallest suffix in this block. The interleaving
     * is only the layout of the source and has no effect on lookups.
     */
    public static int id7f0d001d = 2131558429;

    public static int id7f0d0094 = 2131558548;

    public static int id7f0d00e1 = 2131558625;

    public static int id7f0d019d = 2131558813;

    public static int id7f0d001f = 2131558431;

    public static int id7f0d0095 = 2131558549;

    public static int id7f0d00e2 = 2131558626;

    /**
     * 0x019e, which is 414 above the base or 2131558814, is the highest suffix among the literal
     * fields here. Every literal in this block therefore lies between 2131558429 and 2131558814.
     */
    public static int id7f0d019e = 2131558814;

    public static int id7f0d0020 = 2131558432;

    public static int id7f0d0096 = 2131558550;

    public static int id7f0d00e3 = 2131558627;

    public static int id7f0d0021 = 2131558433;

    public static int id7f0d0097 = 2131558551;

    public static int id7f0d00e4 = 2131558628;

    public static int id7f0d0022 = 2131558434;

    public static int id7f0d009e = 2131558558;

    public static int id7f0d00e5 = 2131558629;

    public static int id7f0d0026 = 2131558438;

    public static int id7f0d009f = 2131558559;

    public static int id7f0d00e6 = 2131558630;

    public static int id7f0d0027 = 2131558439;

    public static int id7f0d00a0 = 2131558560;

    public static int id7f0d00e7 = 2131558631;

    public static int id7f0d0028 = 2131558440;

    public static int id7f0d00a5 = 2131558565;

    public static int id7f0d00e8 = 2131558632;

    public static int id7f0d002a = 2131558442;

    public static int id7f0d00a6 = 2131558566;

    public static int id7f0d00e9 = 2131558633;

    public static int id7f0d002b = 2131558443;

    public static int id7f0d00a7 = 2131558567;

    public static int id7f0d00ea = 2131558634;

    public static int id7f0d002c = 2131558444;

    public static int id7f0d00a8 = 2131558568;

    public static int id7f0d00eb = 2131558635;

    public static int id7f0d002d = 2131558445;

    public static int id7f0d00a9 = 2131558569;

    public static int id7f0d00ed = 2131558637;

    public static int id7f0d002e = 2131558446;

    public static int id7f0d00aa = 2131558570;

    public static int id7f0d00ee = 2131558638;

    public static int id7f0d0030 = 2131558448;

    public static int id7f0d00ab = 2131558571;

    public static int id7f0d00f0 = 2131558640;

    public static int id7f0d0032 = 2131558450;

    public static int id7f0d00ac = 2131558572;

    public static int id7f0d00f1 = 2131558641;

    public static int id7f0d0033 = 2131558451;

    public static int id7f0d00ad = 2131558573;

    public static int id7f0d00f2 = 2131558642;

    public static int id7f0d0034 = 2131558452;

    public static int id7f0d00ae = 2131558574;

    public static int id7f0d00f3 = 2131558643;

    public static int id7f0d0035 = 2131558453;

    public static int id7f0d00af = 2131558575;

    public static int id7f0d00f5 = 2131558645;

    public static int id7f0d0036 = 2131558454;

    public static int id7f0d00b0 = 2131558576;

    public static int id7f0d00f6 = 2131558646;

    public static int id7f0d0038 = 2131558456;

    public static int id7f0d00b1 = 2131558577;

    public static int id7f0d00f7 = 2131558647;

    public static int id7f0d0039 = 2131558457;

    public static int id7f0d00b3 = 2131558579;

    public static int id7f0d00f8 = 2131558648;

    public static int id7f0d003a = 2131558458;

    public static int id7f0d00b7 = 2131558583;

    public static int id7f0d00f9 = 2131558649;

    public static int id7f0d003b = 2131558459;

    public static int id7f0d00b8 = 2131558584;

    public static int id7f0d00fb = 2131558651;

    /**
     * 0x0041 is 65, and 2131558400 + 65 = 2131558465. The final rows move the high strand back to
     * 0x0125 through 0x0127, so reading the listing from top to bottom does not visit the ids in
     * ascending order.
     */
    public static int id7f0d0041 = 2131558465;

    public static int id7f0d00bd = 2131558589;

    public static int id7f0d0125 = 2131558693;

    public static int id7f0d0042 = 2131558466;

    public static int id7f0d00be = 2131558590;

    public static int id7f0d0126 = 2131558694;

    public static int id7f0d0043 = 2131558467;

    public static int id7f0d00c0 = 2131558592;

    /**
     * This is the last literal id: 0x0127 is 295, giving 2131558695. The fields that follow hold
     * no literals, so the value-in-the-name check stops here.
     */
    public static int id7f0d0127 = 2131558695;

    // Conversation info, blocking, gallery, notification settings, search
    public static int conversation_info_activity = R.layout.conversation_info_activity;
    /**
     * Field names in this part match the R member names, mixing camelCase and snake_case just as R
     * does. The R name is therefore also the name to search for when tracing a layout id to this
     * class.
     */
    public static int galleryImagePage = R.layout.galleryImagePage;
    public static int galleryVideoPage = R.layout.galleryVideoPage;
    public static int galleryUnsupportedPage = R.layout.galleryUnsupportedPage;
    public static int searchActivity = R.layout.searchActivity;
    public static int activity_main_banner2 = R.layout.activity_main_banner2;
    public static int activity_main_banner2_inline = R.layout.activity_main_banner2_inline;
    public static int activity_main_banner2_large = R.layout.activity_main_banner2_large;
    public static int activity_main_banner2_nativesidepage = R.layout.activity_main_banner2_nativesidepage;
    public static int activity_main_banner2_sidepage = R.layout.activity_main_banner2_sidepage;
    public static int activity_main_bannertive = R.layout.activity_main_bannertive;
    public static int activity_main_bannertive_large = R.layout.activity_main_bannertive_large;
    public static int activity_main_mediantive = R.layout.activity_main_mediantive;
    public static int activity_main_mediantive_charging = R.layout.activity_main_mediantive_charging;
    public static int activity_main_mediantive_plain = R.layout.activity_main_mediantive_plain;
    public static int activity_main_mediantive_plain_top = R.layout.activity_main_mediantive_plain_top;
    public static int activity_main_mediantiveoverlay = R.layout.activity_main_mediantiveoverlay;
    public static int bannerAdPlaceholder = R.layout.bannerAdPlaceholder;
    public static int nativeAdPlaceholder = R.layout.nativeAdPlaceholder;
    public static int frame_container = R.layout.frame_container;
    public static int native_ad_frame = R.layout.native_ad_frame;
    public static int native_ad_media_frame = R.layout.native_ad_media_frame;
    public static int native_ad_media_overlay = R.layout.native_ad_media_overlay;
    public static int native_ad_media_plain = R.layout.native_ad_media_plain;
    public static int native_ad_plain = R.layout.native_ad_plain;
    public static int native_ad_top = R.layout.native_ad_top;
    public static int relative_qk_text = R.layout.relative_qk_text;
    public static int singleImage = R.layout.singleImage;

    /**
     * Reading any field here first triggers initialization of this class. That runs every
     * initializer in it, literal and R-backed alike, before the value is returned.
     */
    public static int lottie_header = R.layout.lottie_header;

    public static int shape_image_item = R.layout.shape_image_item;
    public static int button_item = R.layout.button_item;
    public static int root_view = R.layout.root_view;

    // side page, web search and news reader
    public static int recyclerFramesLayout = R.layout.recyclerFramesLayout;
    public static int image_text_row = R.layout.image_text_row;
    public static int card_image_item = R.layout.card_image_item;
    public static int frame_root = R.layout.frame_root;
    public static int frame_text = R.layout.frame_text;
    public static int searchListLayout = R.layout.searchListLayout;
    public static int tabPagerLayout = R.layout.tabPagerLayout;
    public static int card_text_item = R.layout.card_text_item;
    public static int frame_caption = R.layout.frame_caption;
    public static int recycler_panel = R.layout.recycler_panel;
    public static int linear_label = R.layout.linear_label;
    // launcher settings and wallpapers
    public static int settings = R.layout.settings;
    public static int infoRows = R.layout.infoRows;
    public static int imageTabPagerLayout = R.layout.imageTabPagerLayout;
    public static int clockButtonLayout = R.layout.clockButtonLayout;
    public static int shimmer_image = R.layout.shimmer_image;

    // Charging and package monitor screens.
    public static int card_row = R.layout.card_row;
    public static int button_panel = R.layout.button_panel;
    public static int switch_card = R.layout.switch_card;
    public static int cardPairLayout = R.layout.cardPairLayout;
    public static int lottieShapeLayout = R.layout.lottieShapeLayout;
    /**
     * This is the only field in this class whose name differs from the R member it reads:
     * advantageItem holds R.layout.advantage_item. A rename on either side must be matched by
     * hand.
     */
    public static int advantageItem = R.layout.advantage_item;

    // after-call
    public static int fragmentAfterCall = R.layout.fragmentAfterCall;
    public static int itemConversation = R.layout.itemConversation;
    public static int main_screen = R.layout.main_screen;
    public static int relative_image = R.layout.relative_image;
    public static int constraint_text = R.layout.constraint_text;
    public static int radio_options = R.layout.radio_options;
    public static int recycler_list_item = R.layout.recycler_list_item;
    public static int animatedStatus = R.layout.animatedStatus;
    public static int date_time_picker_layout = R.layout.date_time_picker_layout;
    public static int image_text_item = R.layout.image_text_item;
    public static int card_switch_item = R.layout.card_switch_item;
    // Messaging: contact picker, dialogs, language rows
    public static int contacts_activity = R.layout.contacts_activity;
    public static int actionSheetDialog = R.layout.actionSheetDialog;
    public static int textInputDialog = R.layout.textInputDialog;
    public static int messageItem = R.layout.messageItem;

    public static int expandable_item = R.layout.expandable_item;
    public static int squareImageText = R.layout.squareImageText;
    public static int toolbarSearch = R.layout.toolbarSearch;
    public static int twoImage = R.layout.twoImage;
    public static int imageTwoText = R.layout.imageTwoText;
    /**
     * This is the last field of the class. A new R-backed layout id belongs in the group whose
     * existing heading fits, with the right-hand side spelled exactly as in R.layout.
     */
    public static int scroll_row = R.layout.scroll_row;
}
