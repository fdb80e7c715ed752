/*
 * Maps drawable names to fixed int IDs, so code can pick a drawable by constant instead of by a
 * bare number. The class holds only public static final int fields and a private constructor, so
 * it keeps no mutable state and needs no call order. Every value shares the high half 0x7f07, and
 * the low halves fall into two runs, each sorted by name. The first run starts with the
 * notification entries at 0x59 to 0x64 and goes on from age_tip_12 at 0x68 to 0x113. The second
 * run covers 0x114 to 0x140, so the whole list is not in numeric order.
 */
package com.sun.ads.app;

/**
 * The class is final and its only constructor is private, so it serves purely as a namespace for
 * constants and is never subclassed or instantiated. Each field is a static final int set to a
 * literal, which makes it a compile-time constant: the Java compiler copies the number into every
 * class that reads it. If a value here changes, already compiled callers keep the old number until
 * they are compiled again. If two names ever shared a value, both would refer to the same
 * drawable.
 */
public final class R$drawable {
    /**
     * Names are sorted as text, not by the number inside them, so age_tip_12 (0x68) and age_tip_16
     * (0x69) come before age_tip_8 (0x6a). No field in this class holds 0x7f070065 through
     * 0x7f070067, so the first run jumps from 0x64 straight to 0x68 here.
     */
    public static final int age_tip_12 = 0x7f070068;
    public static final int age_tip_16 = 0x7f070069;
    public static final int age_tip_8 = 0x7f07006a;
    public static final int bg_ad_shape = 0x7f07006b;
    public static final int bg_fillet_cancel = 0x7f07006c;
    public static final int bg_fillet_grey_2 = 0x7f07006d;
    public static final int bg_fillet_sure = 0x7f07006e;
    public static final int bg_shape_dialog_close = 0x7f07006f;
    /**
     * This value, 0x12d, belongs to the second run, although its name sits between 0x6f and 0x70.
     * A lookup by name is unaffected, but a scan that assumes neighbouring lines hold neighbouring
     * numbers would break here. The same applies to c_buoycircle_icon, c_buoycircle_icon_normal
     * and c_buoycircle_red_dot just below, at 0x12e to 0x130.
     */
    public static final int c_buoycircle_hide_float_eye_off_gray = 0x7f07012d;
    public static final int c_buoycircle_hide_float_top = 0x7f070070;
    public static final int c_buoycircle_hide_guide = 0x7f070071;
    public static final int c_buoycircle_hide_shape = 0x7f070072;
    public static final int c_buoycircle_hide_shape_red = 0x7f070073;
    public static final int c_buoycircle_icon = 0x7f07012e;
    public static final int c_buoycircle_icon_normal = 0x7f07012f;
    public static final int c_buoycircle_red_dot = 0x7f070130;
    public static final int dialog_insert_bg = 0x7f070074;
    public static final int dialog_origin_shape = 0x7f070075;
    public static final int hiad_allow_install_checkbox_bg = 0x7f070076;
    public static final int hiad_allow_install_close = 0x7f070077;
    public static final int hiad_app_allow_install_dialog_bg = 0x7f070078;
    public static final int hiad_app_allow_install_dialog_btn_bg = 0x7f070079;
    public static final int hiad_app_down_btn_installing = 0x7f07007a;
    public static final int hiad_app_down_btn_installing_hm = 0x7f07007b;
    public static final int hiad_app_down_btn_normal = 0x7f07007c;
    public static final int hiad_app_down_btn_normal_hm = 0x7f07007d;
    public static final int hiad_app_down_btn_processing = 0x7f07007e;
    public static final int hiad_app_down_btn_processing_hm = 0x7f07007f;
    public static final int hiad_arrow_scan = 0x7f070080;
    /**
     * hiad_banner_close_btn and hiad_banner_skip_whythisad jump to 0x115 and 0x116, while the hiad
     * names around them follow 0x80 and 0x81. Among the hiad names, only those in the second run
     * take values from 0x114 upward.
     */
    public static final int hiad_banner_close_btn = 0x7f070115;
    public static final int hiad_banner_skip_whythisad = 0x7f070116;
    public static final int hiad_bg_ad_label = 0x7f070081;
    public static final int hiad_bg_ad_source = 0x7f070082;
    public static final int hiad_bg_permission_circle = 0x7f070117;
    public static final int hiad_bg_skip_text = 0x7f070083;
    public static final int hiad_box_checked = 0x7f070084;
    public static final int hiad_box_uncheck = 0x7f070085;
    public static final int hiad_btn_continue = 0x7f070086;
    public static final int hiad_btn_continue_pressed = 0x7f070087;
    public static final int hiad_btn_splash = 0x7f070088;
    public static final int hiad_chevron_right = 0x7f070118;
    public static final int hiad_choices_adchoice = 0x7f070119;
    public static final int hiad_choices_feedback_background = 0x7f070089;
    public static final int hiad_choices_feedback_close = 0x7f07011a;
    public static final int hiad_choices_feedback_focus = 0x7f07008a;
    public static final int hiad_choices_feedback_normal = 0x7f07008b;
    public static final int hiad_choices_feedback_press = 0x7f07008c;
    public static final int hiad_choices_feedback_special = 0x7f07008d;
    public static final int hiad_choices_feedback_x = 0x7f07011b;
    public static final int hiad_choices_whythisad_x = 0x7f07011c;
    public static final int hiad_complain_icon = 0x7f070114;
    public static final int hiad_compliance_icon = 0x7f07008e;
    public static final int hiad_default_dsp_logo = 0x7f07011d;
    public static final int hiad_default_slogan = 0x7f07008f;
    public static final int hiad_feedback_item = 0x7f070090;
    public static final int hiad_feedback_right_arrow = 0x7f070091;
    public static final int hiad_feedback_sharp = 0x7f070092;
    public static final int hiad_feedback_view_bg = 0x7f070093;
    public static final int hiad_feedback_view_row = 0x7f070094;
    public static final int hiad_hm_bg_ad_label = 0x7f070095;
    public static final int hiad_hm_bg_skip_text = 0x7f070096;
    /**
     * hiad_hm_close_btn and hiad_hm_info continue the second run at 0x13a and 0x13b. The hiad_hm
     * names above them, hiad_hm_bg_ad_label and hiad_hm_bg_skip_text, take 0x95 and 0x96 from the
     * first run.
     */
    public static final int hiad_hm_close_btn = 0x7f07013a;
    public static final int hiad_hm_info = 0x7f07013b;
    public static final int hiad_ic_pro_icon = 0x7f07011e;
    public static final int hiad_native_tpt_list_page_btn = 0x7f070097;
    public static final int hiad_pause = 0x7f07013c;
    public static final int hiad_play = 0x7f07013d;
    public static final int hiad_scan = 0x7f070098;
    public static final int hiad_selector_bg_btn_continue = 0x7f070099;
    public static final int hiad_selector_ic_sound_check = 0x7f07009a;
    public static final int hiad_shake_phone = 0x7f07009b;
    public static final int hiad_splash_circle_bg = 0x7f07009c;
    public static final int hiad_splash_pro_bg = 0x7f07009d;
    public static final int hiad_splash_pro_bg_scan = 0x7f07009e;
    public static final int hiad_swipe_arrow = 0x7f07009f;
    public static final int hiad_video_buffer_progress = 0x7f0700a0;
    public static final int hiad_video_mute = 0x7f07013e;
    public static final int hiad_video_unmute = 0x7f07013f;
    public static final int hms_core_icon = 0x7f070140;
    public static final int hms_game_achievement_bg_shape = 0x7f0700a1;
    public static final int hms_game_achievement_finish = 0x7f070131;
    public static final int hw_cloud_dialog_bg = 0x7f0700a2;
    public static final int hw_cloud_dialog_button_bg = 0x7f0700a3;
    public static final int hw_cloud_dialog_button_bg_blue = 0x7f0700a4;
    public static final int hw_cloud_dialog_button_bg_without_insert = 0x7f0700a5;
    public static final int hw_cloud_dialog_button_bg_without_insert_blue = 0x7f0700a6;
    public static final int hw_cloud_dialog_button_normal = 0x7f0700a7;
    public static final int hw_cloud_dialog_button_normal_blue = 0x7f0700a8;
    public static final int hw_cloud_dialog_button_pressed = 0x7f0700a9;
    public static final int hw_cloud_dialog_button_pressed_blue = 0x7f0700aa;
    public static final int hw_cloud_dialog_divider = 0x7f0700ab;
    public static final int hw_cloud_dialog_insert = 0x7f0700ac;
    public static final int hwid_auth_button_background = 0x7f0700ad;
    public static final int hwid_auth_button_normal = 0x7f070134;
    public static final int hwid_auth_button_round_black = 0x7f070135;
    public static final int hwid_auth_button_round_normal = 0x7f070136;
    public static final int hwid_auth_button_round_white = 0x7f070137;
    public static final int hwid_auth_button_white = 0x7f070138;
    public static final int ic_icon_delete = 0x7f07011f;
    public static final int jos_alertdialog_bg = 0x7f0700ae;
    public static final int kefulogo = 0x7f0700af;
    /**
     * The twelve notification names, through notify_panel_notification_icon_bg, hold 0x59 to 0x64
     * without a gap. These are the lowest values in the class, below the age_tip entries even
     * though those sort earlier by name.
     */
    public static final int notification_action_background = 0x7f070059;
    public static final int notification_bg = 0x7f07005a;
    public static final int notification_bg_low = 0x7f07005b;
    public static final int notification_bg_low_normal = 0x7f07005c;
    public static final int notification_bg_low_pressed = 0x7f07005d;
    public static final int notification_bg_normal = 0x7f07005e;
    public static final int notification_bg_normal_pressed = 0x7f07005f;
    public static final int notification_icon_background = 0x7f070060;
    public static final int notification_template_icon_bg = 0x7f070061;
    public static final int notification_template_icon_low_bg = 0x7f070062;
    public static final int notification_tile_bg = 0x7f070063;
    public static final int notify_panel_notification_icon_bg = 0x7f070064;
    public static final int opos_native_click_bn_normal_bg_img = 0x7f0700b0;
    public static final int r9 = 0x7f0700b1;
    /**
     * Text sorting places sun_banner_10 straight after sun_banner_1, so the values do not match
     * the digits in the names. Example: sun_banner_1 is 0xb2 and sun_banner_10 is 0xb3, while
     * sun_banner_2 is 0xb4. Adding an offset to sun_banner_1 therefore gives a different banner
     * than the number in its name suggests.
     */
    public static final int sun_banner_1 = 0x7f0700b2;
    public static final int sun_banner_10 = 0x7f0700b3;
    public static final int sun_banner_2 = 0x7f0700b4;
    public static final int sun_banner_3 = 0x7f0700b5;
    public static final int sun_banner_4 = 0x7f0700b6;
    public static final int sun_banner_5 = 0x7f0700b7;
    public static final int sun_banner_6 = 0x7f0700b8;
    public static final int sun_banner_7 = 0x7f0700b9;
    public static final int sun_banner_8 = 0x7f0700ba;
    public static final int sun_banner_9 = 0x7f0700bb;
    public static final int sun_com_native_maskbg = 0x7f0700bc;
    public static final int sun_default_slogan = 0x7f0700bd;
    public static final int sun_default_slogan_landscape = 0x7f0700be;
    /**
     * The same text order applies to the icons, so arithmetic on these values does not follow the
     * digits in the names. Example: sun_icon_0 is 0xbf, so sun_icon_0 + 1 gives 0xc0, which is
     * sun_icon_1. But sun_icon_0 + 2 gives 0xc1, which is sun_icon_10, not sun_icon_2 at 0xcb. To
     * pick an icon by number, map the number to its field by name, not by offset.
     */
    public static final int sun_icon_0 = 0x7f0700bf;
    public static final int sun_icon_1 = 0x7f0700c0;
    public static final int sun_icon_10 = 0x7f0700c1;
    public static final int sun_icon_11 = 0x7f0700c2;
    public static final int sun_icon_12 = 0x7f0700c3;
    public static final int sun_icon_13 = 0x7f0700c4;
    public static final int sun_icon_14 = 0x7f0700c5;
    public static final int sun_icon_15 = 0x7f0700c6;
    public static final int sun_icon_16 = 0x7f0700c7;
    public static final int sun_icon_17 = 0x7f0700c8;
    public static final int sun_icon_18 = 0x7f0700c9;
    public static final int sun_icon_19 = 0x7f0700ca;
    public static final int sun_icon_2 = 0x7f0700cb;
    public static final int sun_icon_20 = 0x7f0700cc;
    public static final int sun_icon_21 = 0x7f0700cd;
    public static final int sun_icon_22 = 0x7f0700ce;
    public static final int sun_icon_23 = 0x7f0700cf;
    public static final int sun_icon_24 = 0x7f0700d0;
    public static final int sun_icon_25 = 0x7f0700d1;
    public static final int sun_icon_26 = 0x7f0700d2;
    public static final int sun_icon_27 = 0x7f0700d3;
    public static final int sun_icon_28 = 0x7f0700d4;
    public static final int sun_icon_29 = 0x7f0700d5;
    public static final int sun_icon_3 = 0x7f0700d6;
    public static final int sun_icon_30 = 0x7f0700d7;
    public static final int sun_icon_31 = 0x7f0700d8;
    public static final int sun_icon_32 = 0x7f0700d9;
    public static final int sun_icon_33 = 0x7f0700da;
    public static final int sun_icon_34 = 0x7f0700db;
    public static final int sun_icon_35 = 0x7f0700dc;
    public static final int sun_icon_36 = 0x7f0700dd;
    public static final int sun_icon_37 = 0x7f0700de;
    public static final int sun_icon_38 = 0x7f0700df;
    public static final int sun_icon_39 = 0x7f0700e0;
    public static final int sun_icon_4 = 0x7f0700e1;
    public static final int sun_icon_40 = 0x7f0700e2;
    public static final int sun_icon_41 = 0x7f0700e3;
    public static final int sun_icon_42 = 0x7f0700e4;
    public static final int sun_icon_43 = 0x7f0700e5;
    public static final int sun_icon_44 = 0x7f0700e6;
    public static final int sun_icon_45 = 0x7f0700e7;
    public static final int sun_icon_5 = 0x7f0700e8;
    public static final int sun_icon_6 = 0x7f0700e9;
    public static final int sun_icon_7 = 0x7f0700ea;
    public static final int sun_icon_8 = 0x7f0700eb;
    public static final int sun_icon_9 = 0x7f0700ec;
    /**
     * The four-digit icon names sort after sun_icon_9 and take 0xed to 0xf3 in that order.
     * sun_icon_9995 is 0xf2 and sun_icon_9999 is 0xf3, so the numbers stay consecutive even though
     * the names skip from 9995 to 9999.
     */
    public static final int sun_icon_9990 = 0x7f0700ed;
    public static final int sun_icon_9991 = 0x7f0700ee;
    public static final int sun_icon_9992 = 0x7f0700ef;
    public static final int sun_icon_9993 = 0x7f0700f0;
    public static final int sun_icon_9994 = 0x7f0700f1;
    public static final int sun_icon_9995 = 0x7f0700f2;
    public static final int sun_icon_9999 = 0x7f0700f3;
    public static final int sun_inner_close = 0x7f0700f4;
    public static final int sun_inner_eu_he_0 = 0x7f0700f5;
    public static final int sun_inner_eu_icon = 0x7f0700f6;
    public static final int sun_inner_eu_su_0 = 0x7f0700f7;
    public static final int sun_inner_he_1 = 0x7f0700f8;
    public static final int sun_inner_he_2 = 0x7f0700f9;
    public static final int sun_inner_he_3 = 0x7f0700fa;
    public static final int sun_inner_he_4 = 0x7f0700fb;
    public static final int sun_inner_he_rolax = 0x7f0700fc;
    public static final int sun_inner_icon = 0x7f0700fd;
    public static final int sun_inner_icon_3 = 0x7f0700fe;
    public static final int sun_inner_icon_4 = 0x7f0700ff;
    public static final int sun_inner_icon_rulax = 0x7f070100;
    public static final int sun_inner_su_1 = 0x7f070101;
    public static final int sun_inner_su_2 = 0x7f070102;
    public static final int sun_inner_su_3 = 0x7f070103;
    public static final int sun_inner_su_4 = 0x7f070104;
    public static final int sun_inner_su_rolax = 0x7f070105;
    public static final int sun_logcat_bg_log_check = 0x7f070106;
    public static final int sun_logcat_bg_log_frame = 0x7f070107;
    public static final int sun_logcat_bg_log_roll = 0x7f070108;
    /**
     * Only the sun_logcat_ic names belong to the second run, taking 0x120 to 0x12c without a gap.
     * The three sun_logcat_bg names above them hold 0x106 to 0x108 in the first run.
     */
    public static final int sun_logcat_ic_arrows_down = 0x7f070120;
    public static final int sun_logcat_ic_arrows_up = 0x7f070121;
    public static final int sun_logcat_ic_clear = 0x7f070122;
    public static final int sun_logcat_ic_close = 0x7f070123;
    public static final int sun_logcat_ic_delete = 0x7f070124;
    public static final int sun_logcat_ic_down = 0x7f070125;
    public static final int sun_logcat_ic_empty = 0x7f070126;
    public static final int sun_logcat_ic_filter = 0x7f070127;
    public static final int sun_logcat_ic_play = 0x7f070128;
    public static final int sun_logcat_ic_save = 0x7f070129;
    public static final int sun_logcat_ic_search = 0x7f07012a;
    public static final int sun_logcat_ic_stop = 0x7f07012b;
    public static final int sun_logcat_ic_warning = 0x7f07012c;
    public static final int sun_native_appdown_btn = 0x7f070109;
    public static final int sun_native_button_rounded_corners_shape = 0x7f07010a;
    public static final int sun_native_close = 0x7f070139;
    public static final int sun_native_flag_rounded_corners_shape = 0x7f07010b;
    public static final int sun_native_maskbg = 0x7f07010c;
    public static final int sun_native_prodrawable = 0x7f07010d;
    public static final int sun_native_progressbg = 0x7f07010e;
    public static final int tex6 = 0x7f07010f;
    public static final int tex7 = 0x7f070110;
    public static final int tex9 = 0x7f070111;
    public static final int upsdk_cancel_bg = 0x7f070112;
    public static final int upsdk_cancel_normal = 0x7f070132;
    public static final int upsdk_cancel_pressed_bg = 0x7f070133;
    public static final int upsdk_third_download_bg = 0x7f070113;

    /**
     * Nothing outside the class can call this constructor, so all access goes through the static
     * fields.
     */
    private R$drawable() {
    }
}
