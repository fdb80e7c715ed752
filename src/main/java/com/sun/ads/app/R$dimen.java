/*
 * Holds one public int constant per dimension resource, and each value is the identifier that
 * Android lookups such as Resources.getDimensionPixelSize take, not a size itself. The constants
 * share no state and need no call order, because nothing here runs beyond field initialisation.
 * Within each name group the values climb by one in lexical name order, but the groups are not
 * numerically in source order. Every value lies between 2131099729 and 2131099939, and no two
 * constants share a value.
 */
package com.sun.ads.app;

/**
 * Declared final with only static members, so it serves purely as a namespace. Code reaches a
 * constant through the class name, for example R$dimen.hiad_margin_m, and the dollar sign is part
 * of that top-level name.
 */
public final class R$dimen {
    /**
     * The private constructor stops any instance from being made, since every member is static and
     * an object would carry no data.
     */
    private R$dimen() {}

    /**
     * Each field is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies the number into any class that reads it. After a value changes here,
     * every class using it must be rebuilt, or it keeps the old number. The compat group runs from
     * 2131099729 to 2131099735 with no gaps.
     */
    public static final int compat_button_inset_horizontal_material = 2131099729;
    public static final int compat_button_inset_vertical_material = 2131099730;
    public static final int compat_button_padding_horizontal_material = 2131099731;
    public static final int compat_button_padding_vertical_material = 2131099732;
    public static final int compat_control_corner_material = 2131099733;
    /**
     * The large icon height and width constants are separate identifiers (2131099734 and
     * 2131099735), so passing one where the other is meant returns the wrong resource with no
     * error.
     */
    public static final int compat_notification_large_icon_max_height = 2131099734;
    public static final int compat_notification_large_icon_max_width = 2131099735;
    /**
     * The haid group starts at 2131099768, which is 33 above the last compat value. It continues
     * without a break into the hiad group, whose first entry follows at 2131099773.
     */
    public static final int haid_splash_click_margin_bottom = 2131099768;
    public static final int haid_splash_max_height = 2131099769;
    public static final int haid_splash_max_width = 2131099770;
    public static final int haid_splash_sound_margin_bottom = 2131099771;
    public static final int haid_splash_sound_margin_right = 2131099772;
    /**
     * The hiad_N_dp entries follow the text order of their names, not their numbers. For example,
     * hiad_10_dp (2131099774) precedes hiad_120_dp (2131099776), which precedes hiad_12_dp
     * (2131099779). The number in a name is only part of the name: the constant holds an
     * identifier, and the real size comes from the resource it refers to.
     */
    public static final int hiad_0_dp = 2131099773;
    public static final int hiad_10_dp = 2131099774;
    public static final int hiad_11_dp = 2131099775;
    public static final int hiad_120_dp = 2131099776;
    public static final int hiad_121_dp = 2131099777;
    public static final int hiad_126_dp = 2131099778;
    public static final int hiad_12_dp = 2131099779;
    public static final int hiad_148_dp = 2131099780;
    public static final int hiad_14_dp = 2131099781;
    public static final int hiad_15_dp = 2131099782;
    public static final int hiad_16_dp = 2131099783;
    public static final int hiad_17_dp = 2131099784;
    public static final int hiad_182_dp = 2131099785;
    public static final int hiad_184_dp = 2131099786;
    public static final int hiad_18_dp = 2131099787;
    public static final int hiad_192_dp = 2131099788;
    /**
     * In text order, "hiad_1_" sorts after "hiad_192_", so hiad_1_dp takes 2131099789, just after
     * hiad_192_dp at 2131099788.
     */
    public static final int hiad_1_dp = 2131099789;
    /**
     * This is a distinct identifier (2131099790) from hiad_1_dp despite the shared number, so the
     * two names cannot stand in for each other.
     */
    public static final int hiad_1_px = 2131099790;
    public static final int hiad_20_dp = 2131099791;
    public static final int hiad_22_dp = 2131099792;
    public static final int hiad_24_dp = 2131099793;
    public static final int hiad_270_dp = 2131099794;
    public static final int hiad_27_dp = 2131099795;
    public static final int hiad_28_dp = 2131099796;
    public static final int hiad_2_dp = 2131099797;
    public static final int hiad_30_dp = 2131099798;
    public static final int hiad_31_dp = 2131099799;
    public static final int hiad_326_dp = 2131099800;
    public static final int hiad_32_dp = 2131099801;
    public static final int hiad_336_dp = 2131099802;
    public static final int hiad_36_dp = 2131099803;
    public static final int hiad_38_dp = 2131099804;
    public static final int hiad_3_dp = 2131099805;
    public static final int hiad_40_dp = 2131099806;
    public static final int hiad_41_dp = 2131099807;
    public static final int hiad_42_dp = 2131099808;
    public static final int hiad_44_dp = 2131099809;
    public static final int hiad_46_dp = 2131099810;
    public static final int hiad_480_dp = 2131099811;
    public static final int hiad_48_dp = 2131099812;
    public static final int hiad_4_dp = 2131099813;
    public static final int hiad_54_dp = 2131099814;
    public static final int hiad_56_dp = 2131099815;
    public static final int hiad_5_dp = 2131099816;
    public static final int hiad_64_dp = 2131099817;
    public static final int hiad_66_dp = 2131099818;
    public static final int hiad_6_dp = 2131099819;
    public static final int hiad_72_dp = 2131099820;
    public static final int hiad_7_dp = 2131099821;
    public static final int hiad_80_dp = 2131099822;
    public static final int hiad_84_dp = 2131099823;
    public static final int hiad_86_dp = 2131099824;
    public static final int hiad_8_dp = 2131099825;
    public static final int hiad_98_dp = 2131099826;
    public static final int hiad_9_dp = 2131099827;
    /**
     * From here the hiad group moves from numbered names to named layout values. The numbering
     * stays continuous, with this entry at 2131099828, one above hiad_9_dp.
     */
    public static final int hiad_alert_msg_margin_b = 2131099828;
    public static final int hiad_app_detail_desc = 2131099829;
    public static final int hiad_app_detail_desc_elderly = 2131099830;
    public static final int hiad_app_detail_height = 2131099831;
    public static final int hiad_app_detail_padding = 2131099832;
    public static final int hiad_app_detail_title = 2131099833;
    public static final int hiad_app_detail_title_elderly = 2131099834;
    public static final int hiad_app_detail_title_half = 2131099835;
    public static final int hiad_app_download_height = 2131099836;
    public static final int hiad_app_download_padding = 2131099837;
    public static final int hiad_app_icon_size = 2131099838;
    public static final int hiad_banner_choice_custom_margin = 2131099839;
    public static final int hiad_banner_choice_view_size = 2131099840;
    public static final int hiad_download_button_radius = 2131099841;
    public static final int hiad_download_button_stroke_processing_width = 2131099842;
    public static final int hiad_download_button_stroke_width = 2131099843;
    public static final int hiad_dtimageview_compat_inset_shadow = 2131099844;
    /**
     * The three emui_master entries are consecutive (2131099845 to 2131099847). Like every
     * constant here, they are only resolved to a size when passed to a resource lookup at run
     * time.
     */
    public static final int hiad_emui_master_body_1 = 2131099845;
    public static final int hiad_emui_master_caption_1 = 2131099846;
    public static final int hiad_emui_master_subtitle = 2131099847;
    public static final int hiad_extand_download_button_radius = 2131099848;
    public static final int hiad_linked_app_download_height = 2131099849;
    public static final int hiad_linked_app_icon_size = 2131099850;
    public static final int hiad_linked_native_video_play_btn_h = 2131099851;
    public static final int hiad_linked_native_video_play_btn_w = 2131099852;
    public static final int hiad_linked_non_wifi_alert_msg_text_margin_side = 2131099853;
    public static final int hiad_linked_non_wifi_alert_msg_text_size = 2131099854;
    public static final int hiad_margin_l = 2131099855;
    public static final int hiad_margin_m = 2131099856;
    public static final int hiad_margin_s = 2131099857;
    public static final int hiad_native_margin_top_bottom = 2131099858;
    public static final int hiad_native_padding_start = 2131099859;
    public static final int hiad_native_small_img_height = 2131099860;
    public static final int hiad_native_video_play_btn_h = 2131099861;
    public static final int hiad_native_video_play_btn_w = 2131099862;
    public static final int hiad_non_wifi_alert_msg_text_margin_side = 2131099863;
    public static final int hiad_non_wifi_alert_msg_text_size = 2131099864;
    public static final int hiad_non_wifi_play_button_h = 2131099865;
    public static final int hiad_non_wifi_play_button_w = 2131099866;
    public static final int hiad_page_margin_side = 2131099867;
    public static final int hiad_reward_button_height = 2131099868;
    public static final int hiad_reward_text = 2131099869;
    public static final int hiad_splash_icon_side_margin = 2131099870;
    public static final int hiad_splash_icon_top_margin = 2131099871;
    public static final int hiad_splash_label_side_margin = 2131099872;
    public static final int hiad_splash_label_vertical_marging = 2131099873;
    public static final int hiad_splash_skip_phone_margin = 2131099874;
    public static final int hiad_splash_skip_phone_margin_bottom = 2131099875;
    public static final int hiad_splash_skip_phone_margin_top = 2131099876;
    public static final int hiad_splash_skip_tablet_margin = 2131099877;
    public static final int hiad_splash_skip_tablet_margin_bottom = 2131099878;
    public static final int hiad_splash_skip_tablet_margin_top = 2131099879;
    public static final int hiad_splash_skip_third_margin = 2131099880;
    public static final int hiad_splash_wls_side_margin = 2131099881;
    public static final int hiad_splash_wls_vertical_margin = 2131099882;
    /**
     * The hiad_text_N_sp entries also follow name order, so hiad_text_9_sp comes last at
     * 2131099890, after hiad_text_20_sp at 2131099889.
     */
    public static final int hiad_text_12_sp = 2131099883;
    public static final int hiad_text_13_sp = 2131099884;
    public static final int hiad_text_14_sp = 2131099885;
    public static final int hiad_text_15_sp = 2131099886;
    public static final int hiad_text_16_sp = 2131099887;
    public static final int hiad_text_18_sp = 2131099888;
    public static final int hiad_text_20_sp = 2131099889;
    public static final int hiad_text_9_sp = 2131099890;
    public static final int hiad_video_buffering_w = 2131099891;
    public static final int hiad_video_play_time_marge_l = 2131099892;
    public static final int hiad_video_progressbar_h = 2131099893;
    public static final int hiad_video_sound_toggle_h = 2131099894;
    public static final int hiad_video_sound_toggle_w = 2131099895;
    public static final int hiad_video_time_margin_b = 2131099896;
    /**
     * The hw_cloud group continues straight on from the hiad group's last value, 2131099896. It
     * spans 2131099897 to 2131099931, so it holds 35 identifiers.
     */
    public static final int hw_cloud_alert_dialog_button_dimen = 2131099897;
    public static final int hw_cloud_dialog_button_corner_radius = 2131099898;
    public static final int hw_cloud_dialog_button_divider_height = 2131099899;
    public static final int hw_cloud_dialog_button_divider_width = 2131099900;
    public static final int hw_cloud_dialog_button_horizontal_divider_strong_width = 2131099901;
    public static final int hw_cloud_dialog_button_insert_dimen = 2131099902;
    public static final int hw_cloud_dialog_button_margin = 2131099903;
    public static final int hw_cloud_dialog_button_padding_dimen = 2131099904;
    public static final int hw_cloud_dialog_button_space_min = 2131099905;
    public static final int hw_cloud_dialog_button_text_size = 2131099906;
    public static final int hw_cloud_dialog_button_vertical_divider_bottom_height = 2131099907;
    public static final int hw_cloud_dialog_button_vertical_divider_height = 2131099908;
    public static final int hw_cloud_dialog_corner_radius = 2131099909;
    public static final int hw_cloud_dialog_item_text_size = 2131099910;
    public static final int hw_cloud_dialog_margin_bottom = 2131099911;
    public static final int hw_cloud_dialog_margin_end = 2131099912;
    public static final int hw_cloud_dialog_margin_start = 2131099913;
    public static final int hw_cloud_dialog_min_button_text_size = 2131099914;
    public static final int hw_cloud_dialog_msg_text_size = 2131099915;
    public static final int hw_cloud_dialog_preferred_padding = 2131099916;
    public static final int hw_cloud_dialog_space_dimen = 2131099917;
    public static final int hw_cloud_dialog_subtitle_text_size = 2131099918;
    public static final int hw_cloud_dialog_title_bottom_padding = 2131099919;
    public static final int hw_cloud_dialog_title_layout_max_height = 2131099920;
    public static final int hw_cloud_dialog_title_layout_min_height = 2131099921;
    public static final int hw_cloud_dialog_title_left_padding = 2131099922;
    public static final int hw_cloud_dialog_title_right_padding = 2131099923;
    public static final int hw_cloud_dialog_title_text_size = 2131099924;
    public static final int hw_cloud_dialog_title_top_padding = 2131099925;
    public static final int hw_cloud_list_padding_bottom_no_buttons = 2131099926;
    public static final int hw_cloud_list_padding_top_no_title = 2131099927;
    public static final int hw_cloud_list_preferred_item_padding_left = 2131099928;
    public static final int hw_cloud_list_preferred_item_padding_right = 2131099929;
    public static final int hw_cloud_listpreferred_item_height_small = 2131099930;
    public static final int hw_cloud_select_dialog_padding_start_material = 2131099931;
    /**
     * The single jos entry sits at 2131099932, between the end of the hw_cloud group and the start
     * of the upsdk group.
     */
    public static final int jos_alert_dialog_radius = 2131099932;
    /**
     * The notification group appears late in the source but holds lower values, from 2131099745 to
     * 2131099759. That places it numerically between the compat and haid groups, so sorting by
     * value would not match the source order.
     */
    public static final int notification_action_icon_size = 2131099745;
    public static final int notification_action_text_size = 2131099746;
    public static final int notification_big_circle_margin = 2131099747;
    public static final int notification_content_margin_start = 2131099748;
    public static final int notification_large_icon_height = 2131099749;
    public static final int notification_large_icon_width = 2131099750;
    public static final int notification_main_column_padding_top = 2131099751;
    public static final int notification_media_narrow_margin = 2131099752;
    public static final int notification_right_icon_size = 2131099753;
    public static final int notification_right_side_padding_top = 2131099754;
    public static final int notification_small_icon_background_padding = 2131099755;
    public static final int notification_small_icon_size_as_large = 2131099756;
    public static final int notification_subtext_size = 2131099757;
    public static final int notification_top_pad = 2131099758;
    public static final int notification_top_pad_large_text = 2131099759;
    /**
     * The upsdk group takes the top of the range, from 2131099933 to 2131099939, right after
     * jos_alert_dialog_radius.
     */
    public static final int upsdk_margin_l = 2131099933;
    public static final int upsdk_margin_m = 2131099934;
    public static final int upsdk_margin_xs = 2131099935;
    public static final int upsdk_master_body_2 = 2131099936;
    public static final int upsdk_master_body_3 = 2131099937;
    public static final int upsdk_master_subtitle = 2131099938;
    /**
     * At 2131099939 this is the highest identifier in the class, and the last of seven consecutive
     * upsdk values.
     */
    public static final int upsdk_padding_content = 2131099939;
}
