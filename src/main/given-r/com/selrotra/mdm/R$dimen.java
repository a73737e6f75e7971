/*
 * Maps each dimension resource name to a unique int identifier, so code can refer to a dimension
 * by a compile-time constant instead of by its name string. The class holds only static final
 * fields, with no methods or mutable state, so there is no call order to keep. The ninety values
 * run without gaps from 2131558400 to 2131558489, and each is used once, though the fields are not
 * written in numeric order.
 */
package com.selrotra.mdm;

/**
 * Each field has a constant initializer, so the Java compiler copies its value into every class
 * that reads it; changing a number here does not reach callers that are already compiled until
 * they are rebuilt, and two fields given the same value could no longer be told apart.
 */
public final class R$dimen {
	/**
	 * The abc_ fields fill most of the lower part of the block, and neighbouring values are
	 * scattered through the list: this field's 2131558427 falls between
	 * abc_action_bar_default_padding_material at 2131558426 and
	 * abc_action_bar_subtitle_top_margin_material at 2131558428.
	 */
	public static final int abc_action_bar_icon_vertical_padding_material = 2131558427;
	public static final int abc_action_bar_default_height_material = 2131558425;
	public static final int abc_action_bar_default_padding_material = 2131558426;
	public static final int abc_action_bar_progress_bar_size = 2131558405;
	public static final int abc_action_bar_stacked_max_height = 2131558404;
	public static final int abc_action_bar_stacked_tab_max_width = 2131558403;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131558429;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131558428;
	public static final int abc_action_button_min_height_material = 2131558432;
	public static final int abc_action_button_min_width_material = 2131558431;
	public static final int abc_action_button_min_width_overflow_material = 2131558430;
	public static final int abc_button_inset_horizontal_material = 2131558417;
	public static final int abc_button_inset_vertical_material = 2131558416;
	public static final int abc_button_padding_horizontal_material = 2131558419;
	public static final int abc_button_padding_vertical_material = 2131558418;
	public static final int abc_config_prefDialogWidth = 2131558402;
	public static final int abc_control_corner_material = 2131558422;
	public static final int abc_control_inset_material = 2131558420;
	public static final int abc_control_padding_material = 2131558421;
	public static final int abc_dropdownitem_icon_width = 2131558411;
	public static final int abc_dropdownitem_text_padding_left = 2131558409;
	public static final int abc_dropdownitem_text_padding_right = 2131558410;
	public static final int abc_panel_menu_list_width = 2131558406;
	public static final int abc_search_view_preferred_width = 2131558408;
	public static final int abc_search_view_text_min_width = 2131558407;
	/**
	 * The text sizes form their own unbroken run from 2131558433 (display_4) to 2131558447
	 * (small); the two toolbar sizes are the exception and sit lower, at 2131558423 and
	 * 2131558424.
	 */
	public static final int abc_text_size_body_1_material = 2131558442;
	public static final int abc_text_size_body_2_material = 2131558441;
	public static final int abc_text_size_button_material = 2131558444;
	public static final int abc_text_size_caption_material = 2131558443;
	public static final int abc_text_size_display_1_material = 2131558436;
	public static final int abc_text_size_display_2_material = 2131558435;
	public static final int abc_text_size_display_3_material = 2131558434;
	public static final int abc_text_size_display_4_material = 2131558433;
	public static final int abc_text_size_headline_material = 2131558437;
	public static final int abc_text_size_large_material = 2131558445;
	public static final int abc_text_size_medium_material = 2131558446;
	public static final int abc_text_size_menu_material = 2131558440;
	public static final int abc_text_size_small_material = 2131558447;
	public static final int abc_text_size_subhead_material = 2131558439;
	public static final int abc_text_size_subtitle_material_toolbar = 2131558424;
	public static final int abc_text_size_title_material = 2131558438;
	public static final int abc_text_size_title_material_toolbar = 2131558423;
	/**
	 * The save-related fields are not adjacent in value: the four actionbarsave sizes take
	 * 2131558453 to 2131558456, while action_bar_save_height is 2131558462.
	 */
	public static final int action_bar_save_height = 2131558462;
	public static final int actionbarsave_image_size = 2131558453;
	public static final int actionbarsave_large_text_size = 2131558456;
	public static final int actionbarsave_medium_text_size = 2131558455;
	public static final int actionbarsave_text_size = 2131558454;
	public static final int dialog_fixed_height_major = 2131558414;
	public static final int dialog_fixed_height_minor = 2131558415;
	public static final int dialog_fixed_width_major = 2131558412;
	public static final int dialog_fixed_width_minor = 2131558413;
	/**
	 * The two disabled_alpha fields hold the lowest values in the class: 2131558400 for light and
	 * 2131558401 for dark.
	 */
	public static final int disabled_alpha_material_dark = 2131558401;
	public static final int disabled_alpha_material_light = 2131558400;
	public static final int editTextHeight = 2131558485;
	public static final int fab_min_significant_scroll = 2131558452;
	public static final int fab_mini_shadow_size = 2131558451;
	public static final int fab_shadow_size = 2131558450;
	public static final int fab_size_mini = 2131558449;
	public static final int fab_size_normal = 2131558448;
	/**
	 * The form_item fields cover 2131558463 to 2131558481, apart from form_item_text_size at
	 * 2131558457, and label_minheight at 2131558471 falls inside that run.
	 */
	public static final int form_item_autocomplete_minheight = 2131558466;
	public static final int form_item_autocomplete_minwidth = 2131558467;
	public static final int form_item_btn_minheight = 2131558464;
	public static final int form_item_btn_minwidth = 2131558465;
	public static final int form_item_checkbox_minheight = 2131558472;
	public static final int form_item_checkbox_minwidth = 2131558473;
	public static final int form_item_edit_minheight = 2131558468;
	public static final int form_item_edit_minwidth = 2131558469;
	public static final int form_item_editarea_minheight = 2131558470;
	public static final int form_item_label_minheight = 2131558463;
	public static final int form_item_label_padding = 2131558481;
	public static final int form_item_radio_btn_minheight = 2131558475;
	public static final int form_item_radio_btn_minwidth = 2131558474;
	public static final int form_item_spinner_minheight = 2131558476;
	public static final int form_item_spinner_minwidth = 2131558477;
	public static final int form_item_table_row_padding = 2131558480;
	public static final int form_item_text_size = 2131558457;
	public static final int form_item_toggle_btn_minheight = 2131558479;
	public static final int form_item_toggle_btn_minwidth = 2131558478;
	public static final int icon_list_item_heading = 2131558482;
	public static final int icon_list_item_subHeading = 2131558483;
	public static final int label_minheight = 2131558471;
	public static final int redd_heading_txt_size = 2131558486;
	public static final int screen_custom_padding = 2131558484;
	/**
	 * The standard_title_bar fields are split into two runs: the height, text and icon maxheight
	 * fields take 2131558458 to 2131558461, and the large, medium and small text fields take
	 * 2131558487 to 2131558489.
	 */
	public static final int standard_title_bar_height = 2131558461;
	public static final int standard_title_bar_large_text = 2131558487;
	public static final int standard_title_bar_maxheight_left_icon = 2131558459;
	public static final int standard_title_bar_maxheight_right_icon = 2131558460;
	public static final int standard_title_bar_medium_text = 2131558488;
	public static final int standard_title_bar_small_text = 2131558489;
	public static final int standard_title_bar_text = 2131558458;
}
