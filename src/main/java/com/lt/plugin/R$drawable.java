/*
 * Maps drawable names to fixed int identifiers, with one public static final field per name, in a
 * top-level class whose literal name matches the binary name Java gives a nested class called
 * drawable inside R. Callers read the fields directly by name: the class holds no mutable state,
 * has no methods, and nothing needs to be called in any order. Each field is a compile-time
 * constant set from a literal, so the Java compiler copies its value into every class that reads
 * it. Editing a number here therefore has no effect on code compiled earlier until that code is
 * rebuilt. The fields are sorted alphabetically by name, and their values rise strictly from first
 * to last, so no two fields share a value.
 */
package com.lt.plugin;

/**
 * Being final, the class cannot be subclassed, so no subclass can add or hide constants under this
 * type. Its only job is to group the identifiers below under one name.
 */
public final class R$drawable {
    /**
     * From here through abc_vector_test the values form one unbroken run, each exactly one above
     * the previous field. It starts at 2131165190 here, then 2131165191 on the next line, and ends
     * at 2131165268. That is a spread of 78 across 79 fields, so every value in the run is taken.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_star_black_48dp = 2131165253;
    public static final int abc_star_half_black_48dp = 2131165254;
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_text_select_handle_left_mtrl = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl = 2131165261;
    public static final int abc_text_select_handle_right_mtrl = 2131165262;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    /**
     * This closes the first run. The next value, 2131165281, is 13 higher, so reaching a neighbour
     * by adding an offset to one identifier only works inside a run. For example, 2131165268 plus
     * 1 matches no field shown here.
     */
    public static final int abc_vector_test = 2131165268;
    /**
     * Only two values follow in this pair, 2131165281 and 2131165282, before the next gap of 24 up
     * to 2131165306.
     */
    public static final int avd_hide_password = 2131165281;
    public static final int avd_show_password = 2131165282;
    /**
     * A run of eight fields, 2131165306 through 2131165313, with each checkbox and radio entry one
     * above the previous. Gaps lie on both sides: 24 below and 7 above, up to 2131165320.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165306;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165307;
    public static final int btn_checkbox_unchecked_mtrl = 2131165308;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165309;
    public static final int btn_radio_off_mtrl = 2131165310;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165311;
    public static final int btn_radio_on_mtrl = 2131165312;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165313;
    /**
     * Five consecutive values, 2131165320 to 2131165324. Together with the runs above, this shows
     * that alphabetical order and value order agree even though the spacing between values does
     * not follow the names.
     */
    public static final int design_fab_background = 2131165320;
    public static final int design_ic_visibility = 2131165321;
    public static final int design_ic_visibility_off = 2131165322;
    public static final int design_password_eye = 2131165323;
    public static final int design_snackbar_background = 2131165324;
    /**
     * These entries sit close in name but not in value. For example, 2131165362 and 2131165369 on
     * adjacent fields differ by 7, and the next step, to 2131165373, differs by 4. Code should not
     * assume that names next to each other have values next to each other.
     */
    public static final int ic_clock_black_24dp = 2131165362;
    public static final int ic_keyboard_black_24dp = 2131165369;
    public static final int ic_m3_chip_check = 2131165373;
    public static final int ic_m3_chip_checked_circle = 2131165374;
    public static final int ic_m3_chip_close = 2131165375;
    /**
     * The values return to one-step spacing, from 2131165391 to 2131165395 across these five
     * fields, after a jump of 16 from the previous field.
     */
    public static final int ic_mtrl_checked_circle = 2131165391;
    public static final int ic_mtrl_chip_checked_black = 2131165392;
    public static final int ic_mtrl_chip_checked_circle = 2131165393;
    public static final int ic_mtrl_chip_close_circle = 2131165394;
    public static final int ic_nav_back = 2131165395;
    /**
     * This is the largest gap in the class. It goes from 2131165395 on the field above to
     * 2131165879 here, a difference of 484, yet the alphabetical order by name still holds.
     */
    public static final int m3_appbar_background = 2131165879;
    public static final int m3_popupmenu_background_overlay = 2131165880;
    public static final int m3_radiobutton_ripple = 2131165881;
    public static final int m3_selection_control_ripple = 2131165882;
    public static final int m3_tabs_background = 2131165883;
    public static final int m3_tabs_line_indicator = 2131165884;
    public static final int m3_tabs_rounded_line_indicator = 2131165885;
    public static final int m3_tabs_transparent_background = 2131165886;
    /**
     * This field continues the run that began on the m3_ entries without a break. That keeps
     * material_cursor_drawable at exactly 2131165879 plus 8.
     */
    public static final int material_cursor_drawable = 2131165887;
    public static final int material_ic_calendar_black_24dp = 2131165888;
    public static final int material_ic_clear_black_24dp = 2131165889;
    public static final int material_ic_edit_black_24dp = 2131165890;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165891;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165892;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165893;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165894;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165895;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165896;
    /**
     * The m3_, material_ and md_ entries form one run from 2131165879 to md_transparent at
     * 2131165909. That is 31 fields with a spread of 30, so each value is used once.
     */
    public static final int md_btn_selected = 2131165897;
    public static final int md_btn_selected_dark = 2131165898;
    public static final int md_btn_selector = 2131165899;
    public static final int md_btn_selector_dark = 2131165900;
    public static final int md_btn_selector_ripple = 2131165901;
    public static final int md_btn_selector_ripple_dark = 2131165902;
    public static final int md_btn_shape = 2131165903;
    public static final int md_item_selected = 2131165904;
    public static final int md_item_selected_dark = 2131165905;
    public static final int md_nav_back = 2131165906;
    public static final int md_selector = 2131165907;
    public static final int md_selector_dark = 2131165908;
    public static final int md_transparent = 2131165909;
    /**
     * A new run begins two values above the last one, at 2131165912. It continues with no gap
     * through plg_ic_close at 2131165936, covering 25 fields with a spread of 24.
     */
    public static final int mtrl_dialog_background = 2131165912;
    public static final int mtrl_dropdown_arrow = 2131165913;
    public static final int mtrl_ic_arrow_drop_down = 2131165914;
    public static final int mtrl_ic_arrow_drop_up = 2131165915;
    public static final int mtrl_ic_cancel = 2131165916;
    public static final int mtrl_ic_error = 2131165917;
    public static final int mtrl_navigation_bar_item_background = 2131165918;
    public static final int mtrl_popupmenu_background = 2131165919;
    public static final int mtrl_popupmenu_background_overlay = 2131165920;
    public static final int mtrl_tabs_default_indicator = 2131165921;
    public static final int navigation_empty_icon = 2131165922;
    /**
     * The notification and notify fields sit in the middle of that same run, so each is one above
     * its predecessor. For example, notification_action_background is 2131165922 plus 1.
     */
    public static final int notification_action_background = 2131165923;
    public static final int notification_bg = 2131165924;
    public static final int notification_bg_low = 2131165925;
    public static final int notification_bg_low_normal = 2131165926;
    public static final int notification_bg_low_pressed = 2131165927;
    public static final int notification_bg_normal = 2131165928;
    public static final int notification_bg_normal_pressed = 2131165929;
    public static final int notification_icon_background = 2131165930;
    public static final int notification_template_icon_bg = 2131165931;
    public static final int notification_template_icon_low_bg = 2131165932;
    public static final int notification_tile_bg = 2131165933;
    public static final int notify_panel_notification_icon_bg = 2131165934;
    /**
     * These two fields end the run at 2131165935 and 2131165936, and the next value is 38 higher.
     * Like every field here, they are plain constants with no behaviour attached.
     */
    public static final int plg_ic_back = 2131165935;
    public static final int plg_ic_close = 2131165936;
    /**
     * This is the final run: eight fields from splash_bottom at 2131165974 to tooltip_frame_light
     * at 2131165981, again one apart. The pairs with and without the trailing x are separate
     * fields with distinct values.
     */
    public static final int splash_bottom = 2131165974;
    public static final int splash_bottomx = 2131165975;
    public static final int splash_top = 2131165976;
    public static final int splash_topx = 2131165977;
    /**
     * Like the others, these test-prefixed names are constants that become part of any class that
     * reads them. Dropping or renumbering one therefore changes nothing for code that is already
     * compiled.
     */
    public static final int test_custom_background = 2131165978;
    public static final int test_level_drawable = 2131165979;
    /**
     * tooltip_frame_light at 2131165981 is the highest value in the class. A new field sorted
     * after it by name would keep value order rising only if it took a larger number.
     */
    public static final int tooltip_frame_dark = 2131165980;
    public static final int tooltip_frame_light = 2131165981;

    /**
     * The constructor is private and empty, so only code inside this class could create an
     * instance, and none does. The constants are always reached through the class name.
     */
    private R$drawable() {
    }
}
