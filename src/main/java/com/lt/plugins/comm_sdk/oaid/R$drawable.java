/*
 * Holds a fixed table of named int constants, one per drawable name, which other code reads by
 * static field access; there are no methods and no state that changes. Every field is a
 * compile-time constant, so the Java compiler copies each value into any class that references it,
 * and a changed value here reaches a caller only once that caller is recompiled. Because they are
 * constant expressions, the fields can also serve as case labels in a switch, and several of them
 * in one switch compile only because their values are distinct.
 */
package com.lt.plugins.comm_sdk.oaid;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside, leaving it as a plain namespace for its static fields.
 */
public final class R$drawable {
  /**
   * Each value is a positive int below Integer.MAX_VALUE; this first one, 0x7f070006, is
   * 2131165190 in decimal. Down the list the names run in ASCII order and the values strictly
   * increase, which keeps every value distinct.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  /**
   * Its value, 0x7f07000a, is one more than the line above; runs like this step by one, but the
   * step is not fixed across the whole list.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  public static final int abc_list_divider_material = 0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
  public static final int abc_popup_background_mtrl_mult = 0x7f070037;
  public static final int abc_ratingbar_indicator_material = 0x7f070038;
  public static final int abc_ratingbar_material = 0x7f070039;
  public static final int abc_ratingbar_small_material = 0x7f07003a;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  public static final int abc_seekbar_thumb_material = 0x7f070040;
  public static final int abc_seekbar_tick_mark_material = 0x7f070041;
  public static final int abc_seekbar_track_material = 0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
  public static final int abc_spinner_textfield_background_material = 0x7f070044;
  public static final int abc_star_black_48dp = 0x7f070045;
  public static final int abc_star_half_black_48dp = 0x7f070046;
  public static final int abc_switch_thumb_material = 0x7f070047;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
  public static final int abc_tab_indicator_material = 0x7f070049;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_text_cursor_material = 0x7f07004b;
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_material = 0x7f070053;
  public static final int abc_vector_test = 0x7f070054;
  /**
   * The value jumps here from 0x7f070054 on the line above to 0x7f070061, a step of 13, so no
   * field can be derived by adding an offset to another; each must be read by name.
   */
  public static final int avd_hide_password = 0x7f070061;
  public static final int avd_show_password = 0x7f070062;
  public static final int btn_checkbox_checked_mtrl = 0x7f07007a;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007b;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f07007c;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007d;
  public static final int btn_radio_off_mtrl = 0x7f07007e;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007f;
  public static final int btn_radio_on_mtrl = 0x7f070080;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070081;
  public static final int design_fab_background = 0x7f070088;
  public static final int design_ic_visibility = 0x7f070089;
  public static final int design_ic_visibility_off = 0x7f07008a;
  public static final int design_password_eye = 0x7f07008b;
  public static final int design_snackbar_background = 0x7f07008c;
  /**
   * Another jump, from 0x7f07008c above to 0x7f0700b2, a step of 38, while the names keep their
   * order.
   */
  public static final int ic_clock_black_24dp = 0x7f0700b2;
  public static final int ic_keyboard_black_24dp = 0x7f0700b9;
  public static final int ic_m3_chip_check = 0x7f0700bd;
  public static final int ic_m3_chip_checked_circle = 0x7f0700be;
  public static final int ic_m3_chip_close = 0x7f0700bf;
  public static final int ic_mtrl_checked_circle = 0x7f0700cf;
  public static final int ic_mtrl_chip_checked_black = 0x7f0700d0;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700d1;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700d2;
  public static final int ic_nav_back = 0x7f0700d3;
  /**
   * The largest step in the list, from 0x7f0700d3 (211 in the low bits) to 0x7f0702b7 (695), a
   * difference of 484; the upper bits 0x7f07 stay the same for every field here.
   */
  public static final int m3_appbar_background = 0x7f0702b7;
  public static final int m3_popupmenu_background_overlay = 0x7f0702b8;
  public static final int m3_radiobutton_ripple = 0x7f0702b9;
  public static final int m3_selection_control_ripple = 0x7f0702ba;
  public static final int m3_tabs_background = 0x7f0702bb;
  public static final int m3_tabs_line_indicator = 0x7f0702bc;
  public static final int m3_tabs_rounded_line_indicator = 0x7f0702bd;
  public static final int m3_tabs_transparent_background = 0x7f0702be;
  public static final int material_cursor_drawable = 0x7f0702bf;
  public static final int material_ic_calendar_black_24dp = 0x7f0702c0;
  public static final int material_ic_clear_black_24dp = 0x7f0702c1;
  public static final int material_ic_edit_black_24dp = 0x7f0702c2;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702c3;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702c4;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702c5;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702c6;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702c7;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702c8;
  /**
   * Paired names such as this and its _dark variant hold adjacent values, 0x7f0702c9 and
   * 0x7f0702ca, but they are still separate constants and must be picked individually.
   */
  public static final int md_btn_selected = 0x7f0702c9;
  public static final int md_btn_selected_dark = 0x7f0702ca;
  public static final int md_btn_selector = 0x7f0702cb;
  public static final int md_btn_selector_dark = 0x7f0702cc;
  public static final int md_btn_selector_ripple = 0x7f0702cd;
  public static final int md_btn_selector_ripple_dark = 0x7f0702ce;
  public static final int md_btn_shape = 0x7f0702cf;
  public static final int md_item_selected = 0x7f0702d0;
  public static final int md_item_selected_dark = 0x7f0702d1;
  public static final int md_nav_back = 0x7f0702d2;
  public static final int md_selector = 0x7f0702d3;
  public static final int md_selector_dark = 0x7f0702d4;
  public static final int md_transparent = 0x7f0702d5;
  public static final int mtrl_dialog_background = 0x7f0702d8;
  public static final int mtrl_dropdown_arrow = 0x7f0702d9;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0702da;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0702db;
  public static final int mtrl_ic_cancel = 0x7f0702dc;
  public static final int mtrl_ic_error = 0x7f0702dd;
  public static final int mtrl_navigation_bar_item_background = 0x7f0702de;
  public static final int mtrl_popupmenu_background = 0x7f0702df;
  public static final int mtrl_popupmenu_background_overlay = 0x7f0702e0;
  public static final int mtrl_tabs_default_indicator = 0x7f0702e1;
  public static final int navigation_empty_icon = 0x7f0702e2;
  /**
   * The notification_ names that follow sort before notify_ in ASCII order because 'i' comes
   * before 'y' after the shared prefix, which is why notify_panel_notification_icon_bg sits after
   * them.
   */
  public static final int notification_action_background = 0x7f0702e3;
  public static final int notification_bg = 0x7f0702e4;
  public static final int notification_bg_low = 0x7f0702e5;
  public static final int notification_bg_low_normal = 0x7f0702e6;
  public static final int notification_bg_low_pressed = 0x7f0702e7;
  public static final int notification_bg_normal = 0x7f0702e8;
  public static final int notification_bg_normal_pressed = 0x7f0702e9;
  public static final int notification_icon_background = 0x7f0702ea;
  public static final int notification_template_icon_bg = 0x7f0702eb;
  public static final int notification_template_icon_low_bg = 0x7f0702ec;
  public static final int notification_tile_bg = 0x7f0702ed;
  public static final int notify_panel_notification_icon_bg = 0x7f0702ee;
  /**
   * These two values, 0x7f0702ef and 0x7f0702f0, are adjacent; a lookup that needs both must name
   * both fields.
   */
  public static final int plg_ic_back = 0x7f0702ef;
  public static final int plg_ic_close = 0x7f0702f0;
  /**
   * The step from 0x7f0702f0 above to 0x7f070316 here is 38; the four splash_ values after it are
   * consecutive, 0x316 through 0x319 in the low bits.
   */
  public static final int splash_bottom = 0x7f070316;
  public static final int splash_bottomx = 0x7f070317;
  public static final int splash_top = 0x7f070318;
  public static final int splash_topx = 0x7f070319;
  public static final int test_custom_background = 0x7f07031a;
  public static final int test_level_drawable = 0x7f07031b;
  public static final int tooltip_frame_dark = 0x7f07031c;
  /**
   * Largest value in the table, 0x7f07031d or 2131165981, so every constant here lies between
   * 2131165190 and 2131165981 inclusive.
   */
  public static final int tooltip_frame_light = 0x7f07031d;

  /**
   * Private so that no other class, even in the same package, can create an instance; nothing in
   * this class calls it.
   */
  private R$drawable() {}
}
