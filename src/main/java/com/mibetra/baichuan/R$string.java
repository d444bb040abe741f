/*
 * Holds one int ID per string resource, the value handed to Context.getString or to views that
 * accept a string resource ID. Every value has 0x7f as its top byte and 0x08 as its type byte, and
 * the low 16 bits are the entry index. Fields are listed by name, but their indexes follow another
 * order, so neighbouring fields often hold far-apart numbers.
 */
package com.mibetra.baichuan;

/**
 * 153 fields are declared. The largest index is 0x98 = 152 on bc_notice_search_edit_hint_keyword,
 * and the smallest is 0x00 on pull_to_refresh_pull_label.
 */
public final class R$string {
    /**
     * 0x7f080007 decodes to entry 7, yet the next field down holds 0x0b = 11, and the one after
     * that 0x0c = 12. The jumps show that an ID cannot be worked out from a field's position in
     * this list; read the field itself.
     */
    public static final int abc_action_bar_home_description = 0x7f080007;
    public static final int abc_action_bar_home_description_format = 0x7f08000b;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f08000c;
    public static final int abc_action_bar_up_description = 0x7f080008;
    public static final int abc_action_menu_overflow_description = 0x7f080009;
    public static final int abc_action_mode_done = 0x7f080006;
    public static final int abc_activity_chooser_view_see_all = 0x7f080013;
    public static final int abc_activitychooserview_choose_application = 0x7f080012;
    public static final int abc_searchview_description_clear = 0x7f08000f;
    public static final int abc_searchview_description_query = 0x7f08000e;
    public static final int abc_searchview_description_search = 0x7f08000d;
    public static final int abc_searchview_description_submit = 0x7f080010;
    public static final int abc_searchview_description_voice = 0x7f080011;
    public static final int abc_shareactionprovider_share_with = 0x7f080015;
    public static final int abc_shareactionprovider_share_with_application = 0x7f080014;
    public static final int abc_toolbar_collapse_description = 0x7f08000a;
    public static final int action_settings = 0x7f080019;
    public static final int all_images = 0x7f08006b;
    /**
     * app_name is entry 0x16 = 22. requestUrl and app_name_number take 0x17 and 0x18 right after
     * it, although they appear far apart here.
     */
    public static final int app_name = 0x7f080016;
    public static final int app_name_number = 0x7f080018;
    public static final int bc_notice_search_edit_hint_keyword = 0x7f080098;
    public static final int bc_notice_search_edit_hint_type = 0x7f080097;
    public static final int cancel = 0x7f080020;
    public static final int change_myaccount = 0x7f080022;
    public static final int change_myenterprise = 0x7f080024;
    public static final int contact = 0x7f08001e;
    /**
     * The mixed-case suffixes READ and WRITE are part of the identifiers and must be used exactly.
     * Java names are case-sensitive, so contact_desc_permission_read would not resolve. Indexes
     * are 0x2f = 47 here and 0x30 = 48 for WRITE.
     */
    public static final int contact_desc_permission_READ = 0x7f08002f;
    public static final int contact_desc_permission_WRITE = 0x7f080030;
    public static final int contact_detail = 0x7f080064;
    public static final int contact_internal = 0x7f08005e;
    public static final int contact_label_permission_READ = 0x7f080031;
    public static final int contact_label_permission_WRITE = 0x7f080032;
    public static final int contact_liaison = 0x7f08005f;
    public static final int country_code_selection_title = 0x7f08004e;
    public static final int create = 0x7f080029;
    public static final int default_country_code = 0x7f08003b;
    public static final int descr_image = 0x7f08006c;
    public static final int draft_tip = 0x7f080094;
    public static final int empty_contentDescription = 0x7f080045;
    public static final int empty_failed_tip = 0x7f080093;
    public static final int err_on_switch_partner = 0x7f08002a;
    /**
     * The nine err_reset_pwd_ strings fill 0x52 to 0x5a, which is 82 to 90. In index order they
     * run phone_number_not_registered 82, invalid_phone_number 83, invalid_pwd 84, wrong_pwd 85,
     * try_number_over_limit 86, verification_code_error 87, verification_code_expired 88,
     * phone_number_exists 89 and unregistered_account 90.
     */
    public static final int err_reset_pwd_invalid_phone_number = 0x7f080053;
    public static final int err_reset_pwd_invalid_pwd = 0x7f080054;
    public static final int err_reset_pwd_phone_number_exists = 0x7f080059;
    public static final int err_reset_pwd_phone_number_not_registered = 0x7f080052;
    public static final int err_reset_pwd_try_number_over_limit = 0x7f080056;
    public static final int err_reset_pwd_unregistered_account = 0x7f08005a;
    public static final int err_reset_pwd_verification_code_error = 0x7f080057;
    public static final int err_reset_pwd_verification_code_expired = 0x7f080058;
    public static final int err_reset_pwd_wrong_pwd = 0x7f080055;
    public static final int err_server_session_sub_category = 0x7f080076;
    public static final int export_contact_to_device = 0x7f080061;
    public static final int feature = 0x7f08001c;
    public static final int floating_number_upper_limit_show = 0x7f080083;
    public static final int forget_password = 0x7f08004b;
    public static final int get_sms_code = 0x7f08003a;
    public static final int group_manage_title = 0x7f080078;
    public static final int group_name_not_be_empty = 0x7f08007c;
    public static final int group_name_title = 0x7f08007a;
    public static final int image_damaged = 0x7f080072;
    public static final int image_grid_title = 0x7f08007d;
    public static final int image_pager_title = 0x7f08007e;
    public static final int login = 0x7f080049;
    public static final int login_fail = 0x7f08005c;
    public static final int login_title = 0x7f08004c;
    public static final int mine = 0x7f08001d;
    public static final int msg_attachment_title = 0x7f080080;
    public static final int msg_file_title = 0x7f08007f;
    public static final int msg_null_content = 0x7f080075;
    public static final int my_mysetting = 0x7f080025;
    public static final int mydraft_box = 0x7f080023;
    public static final int net_error_common = 0x7f080065;
    public static final int net_error_group_people_max = 0x7f080068;
    public static final int net_error_server = 0x7f080066;
    public static final int net_error_timeout = 0x7f080067;
    public static final int netdisk = 0x7f08001f;
    public static final int netdisk_empty_tip = 0x7f080028;
    public static final int new_password = 0x7f080042;
    public static final int new_password_hint = 0x7f080044;
    public static final int next_pic = 0x7f08002c;
    public static final int no_enterprise_tip = 0x7f08005d;
    public static final int no_notice_tips = 0x7f080033;
    public static final int no_reply_tips = 0x7f080034;
    public static final int no_session_message_str = 0x7f08006a;
    public static final int noresult_textview_str = 0x7f08008a;
    public static final int notice = 0x7f08001b;
    public static final int office_preview_tip = 0x7f08002d;
    public static final int office_preview_tip1 = 0x7f08002e;
    public static final int password = 0x7f080041;
    public static final int password_hint = 0x7f080043;
    public static final int password_limit_str = 0x7f080087;
    public static final int password_validity_check = 0x7f080036;
    public static final int phone_number = 0x7f08003c;
    public static final int phone_number_hint = 0x7f08003d;
    public static final int phone_validity_check = 0x7f080035;
    public static final int pick = 0x7f080071;
    public static final int preview = 0x7f08006d;
    public static final int previous_pic = 0x7f08002b;
    /**
     * The six pull_to_refresh_ strings hold the lowest indexes, 0 to 5. Pull, release and
     * refreshing are 0, 1 and 2 for the plain labels, and 3, 4 and 5 for the from_bottom labels.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080005;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f080004;
    public static final int pull_to_refresh_pull_label = 0x7f080000;
    public static final int pull_to_refresh_refreshing_label = 0x7f080002;
    public static final int pull_to_refresh_release_label = 0x7f080001;
    public static final int qixin = 0x7f08001a;
    public static final int register = 0x7f08004a;
    public static final int register_success = 0x7f08005b;
    public static final int register_title = 0x7f08004d;
    public static final int reply_tip = 0x7f080092;
    /**
     * Only the int ID is stored here. The text under this name is read from the packaged string
     * resources when the ID is resolved, so reading this field alone never yields a URL or any
     * other text.
     */
    public static final int requestUrl = 0x7f080017;
    public static final int save_contact_to_device = 0x7f080060;
    public static final int save_group_name = 0x7f08007b;
    public static final int scale_copy_tip = 0x7f080027;
    public static final int search = 0x7f080021;
    public static final int searchbar_notice_keyword = 0x7f080096;
    public static final int searchbar_notice_type = 0x7f080095;
    public static final int second = 0x7f080039;
    public static final int select_session_title = 0x7f080079;
    public static final int select_user_title = 0x7f080081;
    public static final int send = 0x7f08006f;
    public static final int send_document_text = 0x7f080082;
    public static final int send_sms_code = 0x7f080040;
    public static final int sendmsg_plus_panel_worknotice = 0x7f080074;
    public static final int set_new_password_fail_toast = 0x7f080051;
    public static final int set_new_password_success_toast = 0x7f080050;
    public static final int set_new_password_title = 0x7f08004f;
    public static final int sms_code = 0x7f08003e;
    public static final int sms_code_hint = 0x7f08003f;
    public static final int sms_code_validity_check = 0x7f080037;
    public static final int sms_code_validity_check_ex = 0x7f080038;
    public static final int sms_to = 0x7f080063;
    public static final int submit = 0x7f080046;
    public static final int tel_to = 0x7f080062;
    public static final int temporary_user_permission_tip1 = 0x7f080084;
    public static final int temporary_user_permission_tip2 = 0x7f080085;
    public static final int temporary_user_warning = 0x7f080086;
    public static final int text_for_images_limits = 0x7f08006e;
    public static final int title_me_download = 0x7f080026;
    public static final int title_session_name = 0x7f080073;
    public static final int toast_cliped = 0x7f080069;
    public static final int toast_net_error = 0x7f080077;
    public static final int toolbar_menu_save = 0x7f080088;
    public static final int toolbar_menu_send = 0x7f080089;
    public static final int unzipped = 0x7f080070;
    public static final int verification_code = 0x7f080047;
    public static final int verification_code_hint = 0x7f080048;
    /**
     * The xlistview_ strings span 0x8b to 0x91. Header normal, ready and loading are 139, 140 and
     * 141, last_time is 142, and footer normal, ready and nomore are 143, 144 and 145.
     */
    public static final int xlistview_footer_hint_nomore = 0x7f080091;
    public static final int xlistview_footer_hint_normal = 0x7f08008f;
    public static final int xlistview_footer_hint_ready = 0x7f080090;
    public static final int xlistview_header_hint_loading = 0x7f08008d;
    public static final int xlistview_header_hint_normal = 0x7f08008b;
    public static final int xlistview_header_hint_ready = 0x7f08008c;
    /**
     * Entry 0x8e = 142, last in name order though not in index order, since 0x98 above it is
     * higher.
     */
    public static final int xlistview_header_last_time = 0x7f08008e;
}
