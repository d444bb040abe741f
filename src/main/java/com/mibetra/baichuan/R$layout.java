/*
 * Holds one int constant per layout resource. These are the IDs an Android app passes wherever a
 * layout is asked for, such as LayoutInflater.inflate or Activity.setContentView. Each value packs
 * three parts: the top byte 0x7f marks the app's own package, the next byte 0x03 is the resource
 * type shared by every entry in this class, and the low 16 bits are the entry index. There are no
 * methods and no state beyond these constants, so no call order applies; code only reads a field.
 */
package com.mibetra.baichuan;

/**
 * Final, with only static fields, so it is never subclassed and an instance serves no purpose. The
 * entry index climbs by one from each field to the next as listed, from 0x0000 at the top to
 * 0x00fb (251) at the bottom. That span matches the 252 fields declared, so the layout IDs have no
 * gaps.
 */
public final class R$layout {
    /**
     * Entry 0: masking 0x7f030000 with 0xffff leaves 0x0000. The abc_ names here match the ones
     * the AppCompat support library uses for its own action bar, menu, popup and search widget
     * layouts. They are listed in name order among the app's own layouts rather than kept apart.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_include = 0x7f030008;
    public static final int abc_activity_chooser_view_list_item = 0x7f030009;
    public static final int abc_expanded_menu_layout = 0x7f03000a;
    public static final int abc_list_menu_item_checkbox = 0x7f03000b;
    public static final int abc_list_menu_item_icon = 0x7f03000c;
    public static final int abc_list_menu_item_layout = 0x7f03000d;
    public static final int abc_list_menu_item_radio = 0x7f03000e;
    public static final int abc_popup_menu_item_layout = 0x7f03000f;
    public static final int abc_screen_content_include = 0x7f030010;
    public static final int abc_screen_simple = 0x7f030011;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030012;
    public static final int abc_screen_toolbar = 0x7f030013;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030014;
    public static final int abc_search_view = 0x7f030015;
    public static final int abc_simple_dropdown_hint = 0x7f030016;
    /**
     * Every field is a static final int with a constant initializer, so Java copies the number
     * into each class that reads it at the time that class is compiled. If a value here changes,
     * classes built against the old number keep using it until they are recompiled too. Worked
     * value: 0x7f030017 has low bits 0x17, so this is entry 23, the twenty-fourth layout.
     */
    public static final int about_act = 0x7f030017;
    public static final int account_list_item = 0x7f030018;
    public static final int activity_changeenterprise = 0x7f030019;
    public static final int activity_changephonenumber = 0x7f03001a;
    /**
     * Each number must match an entry in the resource table packaged with the app. The platform
     * looks the ID up there, and a number that is absent from that table makes Resources throw
     * Resources.NotFoundException. For this field the index is 0x1b = 27.
     */
    public static final int activity_home = 0x7f03001b;
    public static final int add_user_activity = 0x7f03001c;
    public static final int address_listview_item = 0x7f03001d;
    public static final int album_layout = 0x7f03001e;
    public static final int animation_title = 0x7f03001f;
    public static final int attach_list = 0x7f030020;
    public static final int bigandblackloadingdialog = 0x7f030021;
    public static final int changepassword_activity = 0x7f030022;
    public static final int choose_account = 0x7f030023;
    public static final int choose_address_layout = 0x7f030024;
    public static final int choose_location_layout = 0x7f030025;
    public static final int choose_phone_code = 0x7f030026;
    /**
     * Since the values are constant expressions, any of these fields can serve as a case label in
     * a switch over a layout ID. Two fields holding the same number would then clash as duplicate
     * labels. Entry 0x27 = 39 here.
     */
    public static final int common_list_description_item = 0x7f030027;
    public static final int contact_activity = 0x7f030028;
    public static final int contact_detail_activity = 0x7f030029;
    public static final int contact_export_activity = 0x7f03002a;
    public static final int contact_import_manger_list = 0x7f03002b;
    public static final int contact_item = 0x7f03002c;
    public static final int contacts_picker_item = 0x7f03002d;
    public static final int custom_context_menu = 0x7f03002e;
    public static final int custom_context_menu_item = 0x7f03002f;
    public static final int custom_dialog = 0x7f030030;
    public static final int custom_dialog_repost = 0x7f030031;
    public static final int custom_face_item = 0x7f030032;
    public static final int dialog_guide_copy_text = 0x7f030033;
    public static final int download_attach = 0x7f030034;
    public static final int draft_layout = 0x7f030035;
    public static final int draft_new_item_layout = 0x7f030036;
    public static final int emoji_gif_layout = 0x7f030037;
    public static final int emojicon_grid = 0x7f030038;
    public static final int emojicon_item = 0x7f030039;
    public static final int emojicons = 0x7f03003a;
    public static final int emotion_gif_look_act = 0x7f03003b;
    public static final int feature_item = 0x7f03003c;
    public static final int feedback_act = 0x7f03003d;
    public static final int file_browser_act = 0x7f03003e;
    public static final int file_item = 0x7f03003f;
    public static final int file_main_act = 0x7f030040;
    public static final int file_media_browser_act = 0x7f030041;
    public static final int file_preview_all_image_grid_item = 0x7f030042;
    public static final int file_preview_all_image_gridview_layout = 0x7f030043;
    public static final int file_select_browser_act = 0x7f030044;
    public static final int fragment_me = 0x7f030045;
    public static final int fullscreen_white_dialog_layout = 0x7f030046;
    public static final int gridview_item = 0x7f030047;
    public static final int group_name_update_info_etc = 0x7f030048;
    public static final int groupmanage_ieme = 0x7f030049;
    /**
     * Names are kept exactly as they stand, spelling included, because referencing code names each
     * field directly. Renaming one breaks every reference to it, while renaming the resource alone
     * leaves this field pointing at an index that no longer carries that name. Index 0x4a = 74.
     */
    public static final int groupmanage_index = 0x7f03004a;
    public static final int guide_new_map = 0x7f03004b;
    public static final int home_group_item_view = 0x7f03004c;
    public static final int home_group_list = 0x7f03004d;
    public static final int home_tabstrip = 0x7f03004e;
    public static final int image_grid_item = 0x7f03004f;
    public static final int image_gridview_layout = 0x7f030050;
    public static final int image_item = 0x7f030051;
    public static final int image_pager = 0x7f030052;
    public static final int image_title_send = 0x7f030053;
    public static final int image_title_toolbar = 0x7f030054;
    public static final int img_dialog_viewer_title = 0x7f030055;
    public static final int inc_webview = 0x7f030056;
    public static final int item_grid_image = 0x7f030057;
    public static final int item_pager_image = 0x7f030058;
    public static final int list_loading = 0x7f030059;
    public static final int list_no_data_show = 0x7f03005a;
    public static final int list_position = 0x7f03005b;
    public static final int listview_header_layout = 0x7f03005c;
    public static final int loadingprodialog = 0x7f03005d;
    public static final int location_failed_layout = 0x7f03005e;
    public static final int location_main = 0x7f03005f;
    public static final int login = 0x7f030060;
    public static final int map_marker = 0x7f030061;
    public static final int msg_file_item = 0x7f030062;
    public static final int msg_file_main = 0x7f030063;
    public static final int multi_image_item = 0x7f030064;
    public static final int multiimagelook = 0x7f030065;
    public static final int my_image_item = 0x7f030066;
    public static final int my_new_dialog = 0x7f030067;
    public static final int mycommontitle_layout = 0x7f030068;
    /**
     * The net_disk_ and netdisk_ prefixes are different identifiers. They sort apart only because
     * the underscore (0x5f) comes before the letter d (0x64), which is why the five net_disk_ and
     * netdisk_ layouts read as one block from 0x69 to 0x76. This field is entry 0x69 = 105.
     */
    public static final int net_disk_empty_layout = 0x7f030069;
    public static final int net_disk_none_layout = 0x7f03006a;
    public static final int net_disk_search_layout = 0x7f03006b;
    public static final int netdisk_actionbar_layout = 0x7f03006c;
    public static final int netdisk_error_layout = 0x7f03006d;
    public static final int netdisk_filetool_layout = 0x7f03006e;
    public static final int netdisk_forward_layout = 0x7f03006f;
    public static final int netdisk_fragment_layout = 0x7f030070;
    public static final int netdisk_layout = 0x7f030071;
    public static final int netdisk_list_item = 0x7f030072;
    public static final int netdisk_preview_act = 0x7f030073;
    public static final int netdisk_slidetab_layout = 0x7f030074;
    public static final int netdisk_tool_layout = 0x7f030075;
    public static final int netdisk_trends_search_layout = 0x7f030076;
    /**
     * The notice_ block starts here at entry 0x77 = 119 and runs through
     * noticereply_edit_item_layout at 0x8c = 140. Together with the bare notice entry that makes
     * 22 layouts. Names beginning notice_inc_ and notice_detail_ sit inside that range in name
     * order, not grouped by screen.
     */
    public static final int notice = 0x7f030077;
    public static final int notice_all_type_item = 0x7f030078;
    public static final int notice_bc_search_activity = 0x7f030079;
    public static final int notice_detail_body_layout = 0x7f03007a;
    public static final int notice_detail_footer = 0x7f03007b;
    public static final int notice_detail_layout = 0x7f03007c;
    public static final int notice_detail_listview_footer = 0x7f03007d;
    public static final int notice_detail_listview_loading = 0x7f03007e;
    public static final int notice_detail_readed_item = 0x7f03007f;
    public static final int notice_detail_top_header = 0x7f030080;
    public static final int notice_evaluation_itemtag = 0x7f030081;
    public static final int notice_inc_content = 0x7f030082;
    public static final int notice_inc_footer = 0x7f030083;
    public static final int notice_inc_header = 0x7f030084;
    public static final int notice_inc_location = 0x7f030085;
    public static final int notice_item = 0x7f030086;
    public static final int notice_item_attach_layout = 0x7f030087;
    public static final int notice_item_image_layout = 0x7f030088;
    public static final int notice_reply_item = 0x7f030089;
    public static final int notice_reply_list_item = 0x7f03008a;
    public static final int notice_reply_main = 0x7f03008b;
    public static final int noticereply_edit_item_layout = 0x7f03008c;
    public static final int notification_attach_ok_item = 0x7f03008d;
    public static final int notification_netdiskdownload_progress = 0x7f03008e;
    public static final int notification_up_item = 0x7f03008f;
    public static final int notification_up_ok_item = 0x7f030090;
    public static final int office_browser = 0x7f030091;
    public static final int pager_item = 0x7f030092;
    public static final int person_detail_edit_layout = 0x7f030093;
    public static final int person_info_edit_act = 0x7f030094;
    public static final int phone_code_list_item = 0x7f030095;
    public static final int photo_pool_layout = 0x7f030096;
    public static final int pic_item_layout = 0x7f030097;
    public static final int preview_attach_item = 0x7f030098;
    public static final int pull_to_refresh_header_horizontal = 0x7f030099;
    public static final int pull_to_refresh_header_vertical = 0x7f03009a;
    /**
     * qixin alone takes index 0x9b = 155, and the six qixin_ layouts follow at 0x9c to 0xa1. A
     * shorter name sorts before any longer name that starts with it, so the bare name always leads
     * its group in this numbering.
     */
    public static final int qixin = 0x7f03009b;
    public static final int qixin_image_grid = 0x7f03009c;
    public static final int qixin_img_album_item = 0x7f03009d;
    public static final int qixin_img_album_select_popupwindow = 0x7f03009e;
    public static final int qixin_multi_image_item = 0x7f03009f;
    public static final int qixin_multi_image_look_act = 0x7f0300a0;
    public static final int qixin_singleimagelook_act = 0x7f0300a1;
    public static final int rangeinfolist_item = 0x7f0300a2;
    public static final int rechtext_webview_layout = 0x7f0300a3;
    public static final int record_dialog = 0x7f0300a4;
    public static final int regional_screenshot_view = 0x7f0300a5;
    public static final int register = 0x7f0300a6;
    public static final int reply = 0x7f0300a7;
    public static final int ripple_effect_main = 0x7f0300a8;
    public static final int ripple_resource_layout = 0x7f0300a9;
    public static final int rippleeffect_layout = 0x7f0300aa;
    public static final int screen_shot_zoom = 0x7f0300ab;
    public static final int search_layout = 0x7f0300ac;
    public static final int searchhistory_list_foot = 0x7f0300ad;
    public static final int searchhistory_list_item = 0x7f0300ae;
    public static final int searchlist_sumlimit_tip = 0x7f0300af;
    public static final int searchtitle_layout = 0x7f0300b0;
    public static final int second_edition_customer_layout = 0x7f0300b1;
    public static final int select_range_bottom = 0x7f0300b2;
    public static final int select_session = 0x7f0300b3;
    public static final int select_session_listheader = 0x7f0300b4;
    public static final int select_session_listitem = 0x7f0300b5;
    public static final int select_session_user = 0x7f0300b6;
    public static final int select_time_dialog = 0x7f0300b7;
    public static final int select_user_activity = 0x7f0300b8;
    public static final int select_user_header_view = 0x7f0300b9;
    public static final int select_user_layout_listheader = 0x7f0300ba;
    public static final int send_bottom_layout = 0x7f0300bb;
    public static final int send_document_confirm_dialog = 0x7f0300bc;
    public static final int send_notice_replay_layout = 0x7f0300bd;
    public static final int send_noticereply_edit_layout = 0x7f0300be;
    public static final int send_progressbar_layout = 0x7f0300bf;
    public static final int sending_layout = 0x7f0300c0;
    public static final int sendrange_info_act = 0x7f0300c1;
    /**
     * The left-side session item layouts occupy 0xc2 to 0xca, which is nine entries from 194 to
     * 202. The right-side ones occupy 0xcb to 0xd2, only eight entries. The difference is
     * session_item_layout_left_backup at 0xc4, which has no right-side counterpart. Code that maps
     * a left variant to a right one by name finds nothing for backup.
     */
    public static final int session_item_layout_left = 0x7f0300c2;
    public static final int session_item_layout_left_audio = 0x7f0300c3;
    public static final int session_item_layout_left_backup = 0x7f0300c4;
    public static final int session_item_layout_left_document = 0x7f0300c5;
    public static final int session_item_layout_left_gif_img = 0x7f0300c6;
    public static final int session_item_layout_left_img = 0x7f0300c7;
    public static final int session_item_layout_left_location = 0x7f0300c8;
    public static final int session_item_layout_left_text = 0x7f0300c9;
    public static final int session_item_layout_left_worknotice = 0x7f0300ca;
    public static final int session_item_layout_right = 0x7f0300cb;
    public static final int session_item_layout_right_audio = 0x7f0300cc;
    public static final int session_item_layout_right_document = 0x7f0300cd;
    public static final int session_item_layout_right_gif_img = 0x7f0300ce;
    public static final int session_item_layout_right_img = 0x7f0300cf;
    public static final int session_item_layout_right_location = 0x7f0300d0;
    public static final int session_item_layout_right_text = 0x7f0300d1;
    public static final int session_item_layout_right_worknotice = 0x7f0300d2;
    /**
     * status, system and time follow the right-side group at 0xd3, 0xd4 and 0xd5. They have no
     * side in their names.
     */
    public static final int session_item_layout_status = 0x7f0300d3;
    public static final int session_item_layout_system = 0x7f0300d4;
    public static final int session_item_layout_time = 0x7f0300d5;
    public static final int session_layout2 = 0x7f0300d6;
    public static final int set_new_password = 0x7f0300d7;
    public static final int setting_new_style_layout = 0x7f0300d8;
    public static final int short_show_speaker = 0x7f0300d9;
    public static final int shortmessage_item_layout = 0x7f0300da;
    public static final int shortmessage_main_layout = 0x7f0300db;
    public static final int singleenterprise_layout = 0x7f0300dc;
    public static final int singleimagelook_act = 0x7f0300dd;
    public static final int source_demo = 0x7f0300de;
    public static final int splash = 0x7f0300df;
    /**
     * This AppCompat name sits at 0xe0 = 224 between splash and testemojicons purely by name
     * order. Its number therefore says nothing about which library declared the layout.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0300e0;
    public static final int testemojicons = 0x7f0300e1;
    public static final int tip_page_layout = 0x7f0300e2;
    public static final int title_button_img = 0x7f0300e3;
    public static final int title_button_text = 0x7f0300e4;
    public static final int title_common = 0x7f0300e5;
    public static final int title_common_foractionbar = 0x7f0300e6;
    public static final int title_layout = 0x7f0300e7;
    public static final int title_toolbar = 0x7f0300e8;
    public static final int translucent_dialog = 0x7f0300e9;
    public static final int trends_fragment_layout = 0x7f0300ea;
    public static final int trends_list_item = 0x7f0300eb;
    public static final int trends_pinded_item = 0x7f0300ec;
    public static final int user_down_file_act = 0x7f0300ed;
    public static final int user_down_file_item = 0x7f0300ee;
    public static final int user_info_title = 0x7f0300ef;
    public static final int wheel_component_layout = 0x7f0300f0;
    /**
     * The work_inc_attach_ family spans 0xf1 to 0xf8, eight entries. work_inc_reply at 0xf9 closes
     * the work_ names.
     */
    public static final int work_inc_attach_audio = 0x7f0300f1;
    public static final int work_inc_attach_doc = 0x7f0300f2;
    public static final int work_inc_attach_file_detail = 0x7f0300f3;
    public static final int work_inc_attach_pic = 0x7f0300f4;
    public static final int work_inc_attach_pic_item = 0x7f0300f5;
    public static final int work_inc_attach_select_item = 0x7f0300f6;
    public static final int work_inc_attach_simple = 0x7f0300f7;
    public static final int work_inc_attach_simple_detail = 0x7f0300f8;
    public static final int work_inc_reply = 0x7f0300f9;
    public static final int xlistview_footer = 0x7f0300fa;
    /**
     * Last and highest entry: 0x7f0300fb & 0xffff = 0xfb = 251. With index 0 at the top, that
     * gives 252 layout IDs.
     */
    public static final int xlistview_header = 0x7f0300fb;
}
