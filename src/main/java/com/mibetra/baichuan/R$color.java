/*
 * Maps each color resource name the app refers to onto an integer resource ID, so code names a
 * color by a compile-checked constant instead of a string lookup. Every value in this class starts
 * with 0x7f0a and differs only in its low 16 bits, which keeps these IDs apart from the 0x7f06
 * dimension, 0x7f0b integer and 0x7f05 interpolator tables. The class has no state and no methods.
 * Callers hand a field to an Android lookup such as Resources.getColor or ContextCompat.getColor,
 * and that call returns the real ARGB color or state list.
 */
package com.mibetra.baichuan;

/**
 * Each field is a static final int set from a constant expression, so Java copies its value into
 * every class that reads it when that class compiles. If a value here changes and a reader is not
 * recompiled, the reader keeps the old ID. Because the fields are constant expressions, they can
 * also serve as case labels in a switch over a view's color ID.
 */
public final class R$color
{
    /**
     * Light and dark variants of one name are separate entries with their own IDs, here 0x7f0a010f
     * and 0x7f0a0110. Code picks one by naming the field. Nothing in this class switches between
     * them.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0a010f;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0a0110;
    /**
     * The fields are in name order but the values are not. For example, 0x7f0a0003 here sits
     * between 0x7f0a010f and 0x7f0a0111. Adding or subtracting from a neighbouring field's value
     * does not reach a related color.
     */
    public static final int abc_input_method_navigation_guard=0x7f0a0003;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0a0111;
    public static final int abc_primary_text_disable_only_material_light=0x7f0a0112;
    public static final int abc_primary_text_material_dark=0x7f0a0113;
    public static final int abc_primary_text_material_light=0x7f0a0114;
    public static final int abc_search_url_text=0x7f0a0115;
    /**
     * 0x7f0a0000 is the lowest ID in the class. Its low half is zero, but the 0x7f0a prefix still
     * makes it non-zero, so it stays distinct from 0, which Android uses to mean no resource.
     */
    public static final int abc_search_url_text_normal=0x7f0a0000;
    public static final int abc_search_url_text_pressed=0x7f0a0002;
    /**
     * In this group, normal is 0x0000, selected is 0x0001 and pressed is 0x0002 in the low half.
     * The numeric order differs from the name order, so any code that indexes by state has to use
     * the fields by name.
     */
    public static final int abc_search_url_text_selected=0x7f0a0001;
    public static final int abc_secondary_text_material_dark=0x7f0a0116;
    public static final int abc_secondary_text_material_light=0x7f0a0117;
    /**
     * Here the dark variant has the higher ID (0x000f against 0x000e for light), while the
     * background pairs above give dark the lower one. Code cannot infer which variant an ID
     * belongs to from whether it is odd, even, higher or lower.
     */
    public static final int accent_material_dark=0x7f0a000f;
    public static final int accent_material_light=0x7f0a000e;
    public static final int action_text_color=0x7f0a0118;
    /**
     * The named colors from here on follow the web color keyword names, but each field still holds
     * only a resource ID, not the color. Passing aliceblue straight to a setter that expects ARGB
     * would read 0x7f0a00a9 as a half-transparent color. Resolve it through getColor first.
     */
    public static final int aliceblue=0x7f0a00a9;
    public static final int antiquewhite=0x7f0a009f;
    public static final int aqua=0x7f0a00ff;
    public static final int aquamarine=0x7f0a00e0;
    public static final int azure=0x7f0a00a7;
    public static final int background_floating_material_dark=0x7f0a0006;
    public static final int background_floating_material_light=0x7f0a0007;
    public static final int background_material_dark=0x7f0a0004;
    public static final int background_material_light=0x7f0a0005;
    public static final int beige=0x7f0a00a4;
    public static final int bisque=0x7f0a008a;
    /**
     * black (0x7f0a010e) is one of the few keyword colors whose ID sits next to the abc entries
     * that start at 0x7f0a010f. The closeness of the numbers says nothing about the colors
     * themselves.
     */
    public static final int black=0x7f0a010e;
    public static final int blanchedalmond=0x7f0a0088;
    public static final int blue=0x7f0a010a;
    public static final int blueviolet=0x7f0a00d8;
    public static final int bright_foreground_disabled_material_dark=0x7f0a0016;
    public static final int bright_foreground_disabled_material_light=0x7f0a0017;
    public static final int bright_foreground_inverse_material_dark=0x7f0a0018;
    public static final int bright_foreground_inverse_material_light=0x7f0a0019;
    public static final int bright_foreground_material_dark=0x7f0a0014;
    public static final int bright_foreground_material_light=0x7f0a0015;
    public static final int brown=0x7f0a00cd;
    public static final int btn_actionbar_pressbg=0x7f0a0073;
    public static final int burlywood=0x7f0a00b1;
    public static final int button_material_dark=0x7f0a0010;
    public static final int button_material_light=0x7f0a0011;
    public static final int cadetblue=0x7f0a00ee;
    public static final int chartreuse=0x7f0a00e1;
    public static final int chocolate=0x7f0a00bc;
    public static final int contacts_side_indexbar_font=0x7f0a004d;
    public static final int contacts_side_indexbar_middle_bg=0x7f0a004c;
    public static final int contacts_side_indexbar_middle_font=0x7f0a004b;
    public static final int context_menu_itemtext=0x7f0a0051;
    public static final int context_menu_title=0x7f0a0050;
    public static final int coral=0x7f0a0094;
    public static final int cornflowerblue=0x7f0a00ed;
    public static final int cornsilk=0x7f0a0084;
    public static final int crimson=0x7f0a00b4;
    public static final int crm_btn=0x7f0a0075;
    public static final int crmbackgroundcolor=0x7f0a007c;
    public static final int customer_view_interval_line_color=0x7f0a0065;
    public static final int customer_view_root_layout_background=0x7f0a0062;
    public static final int cyan=0x7f0a0100;
    public static final int darkblue=0x7f0a010c;
    public static final int darkcyan=0x7f0a0106;
    public static final int darkgoldenrod=0x7f0a00c4;
    /**
     * Spelling pairs such as darkgray/darkgrey, dimgray/dimgrey, lightgray/lightgrey and
     * slategray/slategrey are separate resources with separate IDs, here 0x00cb and 0x00cc. An ID
     * comparison between the two spellings never matches, even if both resolve to the same color.
     * Editing one resource leaves the other as it was.
     */
    public static final int darkgray=0x7f0a00cb;
    public static final int darkgreen=0x7f0a0109;
    public static final int darkgrey=0x7f0a00cc;
    public static final int darkkhaki=0x7f0a00c1;
    public static final int darkmagenta=0x7f0a00d6;
    public static final int darkolivegreen=0x7f0a00ef;
    public static final int darkorange=0x7f0a0093;
    public static final int darkorchid=0x7f0a00cf;
    public static final int darkred=0x7f0a00d7;
    public static final int darksalmon=0x7f0a00ae;
    public static final int darkseagreen=0x7f0a00d4;
    public static final int darkslateblue=0x7f0a00f2;
    public static final int darkslategray=0x7f0a00f8;
    public static final int darkslategrey=0x7f0a00f9;
    public static final int darkturquoise=0x7f0a0104;
    public static final int darkviolet=0x7f0a00d1;
    public static final int deeppink=0x7f0a0098;
    public static final int deepskyblue=0x7f0a0105;
    public static final int dim_foreground_disabled_material_dark=0x7f0a001c;
    public static final int dim_foreground_disabled_material_light=0x7f0a001d;
    public static final int dim_foreground_material_dark=0x7f0a001a;
    public static final int dim_foreground_material_light=0x7f0a001b;
    public static final int dimgray=0x7f0a00ea;
    public static final int dimgrey=0x7f0a00eb;
    public static final int dodgerblue=0x7f0a00fd;
    public static final int feed_time=0x7f0a0074;
    public static final int firebrick=0x7f0a00c5;
    public static final int floralwhite=0x7f0a0082;
    public static final int forestgreen=0x7f0a00fb;
    public static final int forget_password_normal=0x7f0a0035;
    public static final int forget_password_selected=0x7f0a0036;
    public static final int fuchsia=0x7f0a0099;
    public static final int gainsboro=0x7f0a00b3;
    public static final int ghostwhite=0x7f0a00a1;
    public static final int gold=0x7f0a008e;
    public static final int goldenrod=0x7f0a00b6;
    public static final int gray=0x7f0a00db;
    public static final int green=0x7f0a0108;
    public static final int greenyellow=0x7f0a00c9;
    public static final int grey=0x7f0a00dc;
    public static final int highlighted_text_material_dark=0x7f0a0020;
    public static final int highlighted_text_material_light=0x7f0a0021;
    public static final int hint_foreground_material_dark=0x7f0a001e;
    public static final int hint_foreground_material_light=0x7f0a001f;
    public static final int home_tabstrip_textcolor=0x7f0a0119;
    public static final int honeydew=0x7f0a00a8;
    public static final int hotpink=0x7f0a0095;
    public static final int image_album_text=0x7f0a011a;
    public static final int image_grid_normal=0x7f0a0049;
    public static final int image_grid_pressed=0x7f0a0048;
    public static final int image_preview=0x7f0a011b;
    public static final int image_send_text=0x7f0a011c;
    public static final int indianred=0x7f0a00be;
    public static final int indigo=0x7f0a00f0;
    public static final int ivory=0x7f0a007e;
    public static final int khaki=0x7f0a00aa;
    /**
     * The five l_text_color entries take low halves 0x006a to 0x006e, and l_text_write_color takes
     * 0x0069. Each entry is still looked up by its own field, not by an offset from the first.
     */
    public static final int l_text_color=0x7f0a006a;
    public static final int l_text_color_experience=0x7f0a006e;
    public static final int l_text_color_gray=0x7f0a006b;
    public static final int l_text_color_today=0x7f0a006c;
    public static final int l_text_color_tomorrow=0x7f0a006d;
    public static final int l_text_write_color=0x7f0a0069;
    public static final int lavender=0x7f0a00af;
    public static final int lavenderblush=0x7f0a0086;
    public static final int lawngreen=0x7f0a00e2;
    public static final int lemonchiffon=0x7f0a0083;
    public static final int lightblue=0x7f0a00ca;
    public static final int lightcoral=0x7f0a00ab;
    public static final int lightcyan=0x7f0a00b0;
    public static final int lightgoldenrodyellow=0x7f0a009d;
    public static final int lightgray=0x7f0a00b9;
    public static final int lightgreen=0x7f0a00d3;
    public static final int lightgrey=0x7f0a00ba;
    public static final int lightpink=0x7f0a0090;
    public static final int lightsalmon=0x7f0a0092;
    public static final int lightseagreen=0x7f0a00fc;
    public static final int lightskyblue=0x7f0a00d9;
    public static final int lightslategray=0x7f0a00e4;
    public static final int lightslategrey=0x7f0a00e5;
    public static final int lightsteelblue=0x7f0a00c7;
    public static final int lightyellow=0x7f0a007f;
    public static final int lime=0x7f0a0102;
    public static final int limegreen=0x7f0a00f7;
    public static final int linen=0x7f0a009e;
    public static final int link_text_material_dark=0x7f0a0022;
    public static final int link_text_material_light=0x7f0a0023;
    public static final int list_bg=0x7f0a0066;
    public static final int list_bg_pre=0x7f0a0067;
    public static final int list_description_background=0x7f0a0071;
    public static final int list_description_text_color=0x7f0a0072;
    public static final int list_info_content_color=0x7f0a006f;
    public static final int listitem_background=0x7f0a011d;
    public static final int listitem_divider=0x7f0a007b;
    public static final int listitem_pressed=0x7f0a0079;
    public static final int loading_color=0x7f0a0039;
    public static final int logo_color=0x7f0a0034;
    public static final int m_text_color=0x7f0a0068;
    public static final int magenta=0x7f0a009a;
    public static final int maroon=0x7f0a00df;
    /**
     * The numeric suffixes 800, 900 and 950 are part of the field names. Their IDs, 0x002e, 0x002f
     * and 0x0030, do not encode those numbers.
     */
    public static final int material_blue_grey_800=0x7f0a002e;
    public static final int material_blue_grey_900=0x7f0a002f;
    public static final int material_blue_grey_950=0x7f0a0030;
    public static final int material_deep_teal_200=0x7f0a002c;
    public static final int material_deep_teal_500=0x7f0a002d;
    public static final int mediumaquamarine=0x7f0a00ec;
    public static final int mediumblue=0x7f0a010b;
    public static final int mediumorchid=0x7f0a00c3;
    public static final int mediumpurple=0x7f0a00d2;
    public static final int mediumseagreen=0x7f0a00f6;
    public static final int mediumslateblue=0x7f0a00e3;
    public static final int mediumspringgreen=0x7f0a0103;
    public static final int mediumturquoise=0x7f0a00f1;
    public static final int mediumvioletred=0x7f0a00bf;
    public static final int midnightblue=0x7f0a00fe;
    public static final int mintcream=0x7f0a00a2;
    public static final int mistyrose=0x7f0a0089;
    public static final int moccasin=0x7f0a008b;
    public static final int msg_popup_window_item_pressed=0x7f0a003a;
    public static final int my_current_enterprise_textcolor=0x7f0a0070;
    public static final int navajowhite=0x7f0a008c;
    public static final int navy=0x7f0a010d;
    public static final int netdisk_tab_nomal=0x7f0a0077;
    public static final int netdisk_tab_select=0x7f0a0078;
    public static final int netdisk_trends_line_bg=0x7f0a007a;
    public static final int oldlace=0x7f0a009c;
    public static final int olive=0x7f0a00dd;
    public static final int olivedrab=0x7f0a00e8;
    public static final int orange=0x7f0a0091;
    public static final int orangered=0x7f0a0097;
    public static final int orchid=0x7f0a00b7;
    public static final int palegoldenrod=0x7f0a00ac;
    public static final int palegreen=0x7f0a00d0;
    public static final int paleturquoise=0x7f0a00c8;
    public static final int palevioletred=0x7f0a00b5;
    public static final int papayawhip=0x7f0a0087;
    public static final int peachpuff=0x7f0a008d;
    public static final int person_detail_black_color=0x7f0a0063;
    public static final int person_detail_color=0x7f0a0064;
    public static final int peru=0x7f0a00bd;
    public static final int pink=0x7f0a008f;
    public static final int plum=0x7f0a00b2;
    public static final int pop_select=0x7f0a003c;
    public static final int pop_select_bg=0x7f0a003b;
    public static final int powderblue=0x7f0a00c6;
    public static final int primary_dark_material_dark=0x7f0a000a;
    public static final int primary_dark_material_light=0x7f0a000b;
    public static final int primary_material_dark=0x7f0a0008;
    public static final int primary_material_light=0x7f0a0009;
    /**
     * In these four text entries, the light variant has the lower ID (0x0024 against 0x0026 for
     * default, 0x0028 against 0x002a for disabled). This runs opposite to the primary_material
     * pair just above.
     */
    public static final int primary_text_default_material_dark=0x7f0a0026;
    public static final int primary_text_default_material_light=0x7f0a0024;
    public static final int primary_text_disabled_material_dark=0x7f0a002a;
    public static final int primary_text_disabled_material_light=0x7f0a0028;
    public static final int purple=0x7f0a00de;
    public static final int red=0x7f0a009b;
    /**
     * The field name is spelled rippelColor, and callers must use that exact spelling. Its ID,
     * 0x0076, is unrelated to the ripple_material pair at 0x000c and 0x000d.
     */
    public static final int rippelColor=0x7f0a0076;
    public static final int ripple_material_dark=0x7f0a000c;
    public static final int ripple_material_light=0x7f0a000d;
    public static final int rosybrown=0x7f0a00c2;
    public static final int royalblue=0x7f0a00f4;
    public static final int s_text_color=0x7f0a0052;
    public static final int saddlebrown=0x7f0a00d5;
    public static final int salmon=0x7f0a00a0;
    public static final int sandybrown=0x7f0a00a6;
    public static final int seagreen=0x7f0a00fa;
    public static final int seashell=0x7f0a0085;
    public static final int secondary_text_default_material_dark=0x7f0a0027;
    public static final int secondary_text_default_material_light=0x7f0a0025;
    public static final int secondary_text_disabled_material_dark=0x7f0a002b;
    public static final int secondary_text_disabled_material_light=0x7f0a0029;
    public static final int select_contacts_bottombar_bg=0x7f0a005f;
    public static final int select_contacts_bottombar_font=0x7f0a0060;
    /**
     * The sessionlist and sessionmsg entries take IDs spread from 0x0032 to 0x0058, interleaved
     * with other groups. Their alphabetical grouping here is not a numeric block.
     */
    public static final int sessionlist_bg=0x7f0a0038;
    public static final int sessionlist_dividerline_bg=0x7f0a0037;
    public static final int sessionlist_neterror_toast_bg=0x7f0a0033;
    public static final int sessionlist_neterror_toast_text=0x7f0a0032;
    public static final int sessionlist_sessionname=0x7f0a0055;
    public static final int sessionlist_sessionsumary=0x7f0a004a;
    public static final int sessionlist_sessionsumary_unread=0x7f0a0053;
    public static final int sessionlist_time=0x7f0a0054;
    public static final int sessionlist_up_bg=0x7f0a0056;
    public static final int sessionmsg_app_panel_root_layout_bg=0x7f0a0058;
    public static final int sessionmsg_bg=0x7f0a0057;
    public static final int sessionmsg_duration=0x7f0a0044;
    public static final int sessionmsg_location_addr_bg=0x7f0a0045;
    public static final int sessionmsg_msgcontent=0x7f0a0042;
    public static final int sessionmsg_msgcontent_to=0x7f0a0043;
    public static final int sessionmsg_readstatus=0x7f0a0040;
    public static final int sessionmsg_time=0x7f0a0041;
    public static final int sessionmsg_username=0x7f0a003f;
    public static final int sessionmsg_worknotice_summary=0x7f0a003e;
    public static final int sessionmsg_worknotice_title=0x7f0a003d;
    public static final int sessionsetting_bg=0x7f0a0059;
    public static final int sessionsetting_itembg=0x7f0a005a;
    public static final int sessionsetting_itemdivline=0x7f0a005b;
    public static final int sessionsetting_itemname=0x7f0a005c;
    public static final int sessionsetting_itemtoast=0x7f0a005d;
    public static final int sessionsetting_username=0x7f0a005e;
    public static final int sienna=0x7f0a00ce;
    public static final int silver=0x7f0a00c0;
    public static final int skyblue=0x7f0a00da;
    public static final int slateblue=0x7f0a00e9;
    public static final int slategray=0x7f0a00e6;
    public static final int slategrey=0x7f0a00e7;
    public static final int snow=0x7f0a0081;
    public static final int spinner_list_background=0x7f0a0047;
    public static final int spinner_list_divider=0x7f0a0046;
    public static final int springgreen=0x7f0a0101;
    public static final int steelblue=0x7f0a00f3;
    public static final int switch_thumb_normal_material_dark=0x7f0a0012;
    public static final int switch_thumb_normal_material_light=0x7f0a0013;
    public static final int tan=0x7f0a00bb;
    public static final int teal=0x7f0a0107;
    public static final int thistle=0x7f0a00b8;
    public static final int titie_text_bg=0x7f0a004e;
    public static final int title_text_backcolor=0x7f0a0061;
    public static final int title_text_color=0x7f0a004f;
    public static final int tomato=0x7f0a0096;
    /**
     * At 0x7f0a011e, this entry has the highest ID in the class, while abc_search_url_text_normal
     * has the lowest at 0x7f0a0000.
     */
    public static final int toolview_send_color=0x7f0a011e;
    public static final int transparence=0x7f0a0031;
    public static final int turquoise=0x7f0a00f5;
    public static final int violet=0x7f0a00ad;
    public static final int wheat=0x7f0a00a5;
    /**
     * white (0x007d) and yellow (0x0080) lie close together numerically, yet snow, ivory and
     * lightyellow lie between them. Neighbouring IDs therefore do not mean similar colors.
     */
    public static final int white=0x7f0a007d;
    public static final int whitesmoke=0x7f0a00a3;
    public static final int yellow=0x7f0a0080;

}
