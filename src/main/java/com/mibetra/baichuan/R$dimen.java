/*
 * Maps each dimension resource name onto an integer ID. Every value starts with 0x7f06 and varies
 * only in the low 16 bits. Callers resolve an ID through Resources: getDimension returns float
 * pixels, getDimensionPixelSize returns a rounded int size, and getDimensionPixelOffset returns a
 * truncated int offset. For example, a 16dp resource on a display with density 2.0 resolves to 32
 * pixels. The class holds no state.
 */
package com.mibetra.baichuan;

/**
 * As in the color table, these static final int constants are copied into the classes that read
 * them when those classes compile. A changed value only reaches code that is recompiled against
 * this class.
 */
public final class R$dimen
{
    /**
     * The abc entries take IDs scattered from 0x0005 to 0x002f. Their name order does not follow
     * their numeric order.
     */
    public static final int abc_action_bar_default_height_material = 0x7f060019;
    public static final int abc_action_bar_default_padding_material = 0x7f06001a;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06001b;
    public static final int abc_action_bar_progress_bar_size = 0x7f06000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f060009;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f060008;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06001d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06001c;
    public static final int abc_action_button_min_height_material = 0x7f060020;
    public static final int abc_action_button_min_width_material = 0x7f06001f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f06001e;
    public static final int abc_config_prefDialogWidth = 0x7f060007;
    public static final int abc_control_inset_material = 0x7f060015;
    public static final int abc_control_padding_material = 0x7f060016;
    public static final int abc_dropdownitem_icon_width = 0x7f060010;
    public static final int abc_dropdownitem_text_padding_left = 0x7f06000e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f06000f;
    public static final int abc_panel_menu_list_width = 0x7f06000b;
    public static final int abc_search_view_preferred_width = 0x7f06000d;
    public static final int abc_search_view_text_min_width = 0x7f06000c;
    /**
     * body_1 has the higher ID (0x002a) than body_2 (0x0029), and display_1 to display_4 count
     * down from 0x0024 to 0x0021. The number in a name therefore does not line up with the ID.
     */
    public static final int abc_text_size_body_1_material = 0x7f06002a;
    public static final int abc_text_size_body_2_material = 0x7f060029;
    public static final int abc_text_size_button_material = 0x7f06002c;
    public static final int abc_text_size_caption_material = 0x7f06002b;
    public static final int abc_text_size_display_1_material = 0x7f060024;
    public static final int abc_text_size_display_2_material = 0x7f060023;
    public static final int abc_text_size_display_3_material = 0x7f060022;
    public static final int abc_text_size_display_4_material = 0x7f060021;
    public static final int abc_text_size_headline_material = 0x7f060025;
    public static final int abc_text_size_large_material = 0x7f06002d;
    public static final int abc_text_size_medium_material = 0x7f06002e;
    public static final int abc_text_size_menu_material = 0x7f060028;
    public static final int abc_text_size_small_material = 0x7f06002f;
    public static final int abc_text_size_subhead_material = 0x7f060027;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060018;
    public static final int abc_text_size_title_material = 0x7f060026;
    public static final int abc_text_size_title_material_toolbar = 0x7f060017;
    public static final int activity_horizontal_margin = 0x7f060034;
    public static final int activity_vertical_margin = 0x7f060035;
    public static final int blue_slide_bottom_padding = 0x7f060076;
    public static final int btn_height = 0x7f060048;
    public static final int chat_layout_margin = 0x7f060030;
    public static final int contact_item_height = 0x7f060033;
    public static final int customer_view_content_startpos = 0x7f060050;
    public static final int customer_view_interval_height = 0x7f06004d;
    public static final int customer_view_interval_line_margin_left = 0x7f06004e;
    public static final int customer_view_interval_line_startpos = 0x7f06004f;
    public static final int dialog_btn_height = 0x7f060039;
    public static final int dialog_btn_margin = 0x7f06003a;
    public static final int dialog_btn_margin_top = 0x7f06003b;
    public static final int dialog_fixed_height_major = 0x7f060013;
    public static final int dialog_fixed_height_minor = 0x7f060014;
    public static final int dialog_fixed_width_major = 0x7f060011;
    public static final int dialog_fixed_width_minor = 0x7f060012;
    public static final int dialog_margin = 0x7f06003c;
    public static final int dialog_padding = 0x7f06003d;
    public static final int dialog_textSize = 0x7f06003f;
    public static final int dialog_textSize_ex = 0x7f06003e;
    public static final int dialog_title_textSize = 0x7f060040;
    /**
     * These two entries are listed as dimensions. Reading them goes through the same dimension
     * lookups as every other field here, with no separate path.
     */
    public static final int disabled_alpha_material_dark = 0x7f060006;
    public static final int disabled_alpha_material_light = 0x7f060005;
    public static final int edit_item_height = 0x7f060070;
    public static final int edit_item_margin = 0x7f060071;
    public static final int edit_location_height = 0x7f06006f;
    public static final int feed_attach_item_margin_vertical = 0x7f060074;
    public static final int feed_attach_layout_margin_vertical = 0x7f060075;
    public static final int feed_detail_line_margin_left = 0x7f060061;
    public static final int feed_voice_drag_distance = 0x7f060078;
    public static final int grid_view_item_spacing = 0x7f060060;
    public static final int group_item_height = 0x7f060037;
    /**
     * The three indicator entries below, and these two header_footer paddings, hold the lowest IDs
     * in the class. indicator_right_padding is 0x7f060000, which is still non-zero because of the
     * prefix.
     */
    public static final int header_footer_left_right_padding = 0x7f060003;
    public static final int header_footer_top_bottom_padding = 0x7f060004;
    public static final int header_image_margin = 0x7f06004c;
    public static final int header_image_size = 0x7f06004b;
    public static final int image_detail_pager_margin = 0x7f060053;
    public static final int image_thumbnail_size = 0x7f060051;
    public static final int image_thumbnail_spacing = 0x7f060052;
    public static final int indicator_corner_radius = 0x7f060001;
    public static final int indicator_internal_padding = 0x7f060002;
    public static final int indicator_right_padding = 0x7f060000;
    public static final int invitation_treat_agree_btn_height = 0x7f060073;
    public static final int invitation_treat_agree_btn_width = 0x7f060072;
    public static final int l_text_size = 0x7f060044;
    public static final int list_category_height = 0x7f060032;
    public static final int list_description_text_size = 0x7f060054;
    public static final int listitem_height = 0x7f060036;
    public static final int m_text_size = 0x7f060041;
    public static final int main_tab_bottom_height = 0x7f06005b;
    public static final int ms_text_size = 0x7f06005d;
    public static final int netdisk_slidtab_width = 0x7f060077;
    public static final int notice_type_content_height = 0x7f06007a;
    /**
     * At 0x7f06007b, notice_type_content_min_width has the highest ID in the class.
     * notice_type_content_height (0x007a) and notice_type_content_padding (0x0079) sit just below
     * it.
     */
    public static final int notice_type_content_min_width = 0x7f06007b;
    public static final int notice_type_content_padding = 0x7f060079;
    /**
     * pullHeight mixes camelCase into names that are otherwise mostly snake_case. Callers must
     * match its exact spelling, as with rippleRadius and rippleStrokeWidth below.
     */
    public static final int pullHeight = 0x7f06005f;
    public static final int read_text_size = 0x7f06005e;
    public static final int record_minWidth = 0x7f06004a;
    public static final int repley_bottom = 0x7f060065;
    public static final int repley_item_h = 0x7f060068;
    public static final int reply_image_margin_right = 0x7f060069;
    public static final int reply_user_header_margin_left = 0x7f060063;
    public static final int reply_user_header_margin_right = 0x7f060062;
    public static final int reply_user_header_w_h = 0x7f060064;
    /**
     * rippleRadius (0x006d) has a higher ID than rippleStrokeWidth (0x006c), although it comes
     * first by name.
     */
    public static final int rippleRadius = 0x7f06006d;
    public static final int rippleStrokeWidth = 0x7f06006c;
    public static final int s_text_size = 0x7f06005a;
    public static final int search_del_btn_margin_right = 0x7f060059;
    public static final int search_edit_padding_right = 0x7f060058;
    public static final int sessionmsg_minitem_hegiht = 0x7f060038;
    public static final int sessionmsg_toolbar_btn_h = 0x7f060046;
    public static final int sessionmsg_toolbar_btn_w = 0x7f060045;
    public static final int shortmessage_text_size = 0x7f060047;
    public static final int sidebar_top = 0x7f060031;
    public static final int state_height = 0x7f06006b;
    public static final int title_height = 0x7f060042;
    public static final int title_margin = 0x7f060043;
    public static final int toolbar_height = 0x7f06006e;
    public static final int tv_person_resource_time = 0x7f060049;
    /**
     * The wheel entries count down from 0x0057 to 0x0055 as the names run alphabetically. Like the
     * other fields, each is looked up by name, not by position.
     */
    public static final int wheel_white_default_item_height = 0x7f060057;
    public static final int wheel_white_view_text_size = 0x7f060056;
    public static final int wheelview_text_size = 0x7f060055;
    public static final int x_feeddetail_arrow_height = 0x7f060066;
    public static final int x_feeddetail_arrow_width = 0x7f060067;
    public static final int x_reply_image_w_h = 0x7f06006a;
    /**
     * x_text_size is 0x7f06005c. It is resolved the same way as s_text_size (0x005a) and the other
     * text sizes.
     */
    public static final int x_text_size = 0x7f06005c;

}
