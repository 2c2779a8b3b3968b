/*
 * Holds named int identifiers for strings as compile-time constant fields that the compiler copies
 * into the classes reading them; all values share the upper half 0x7f0f, distinct from the
 * drawable and layout classes in this package.
 */
package app.res;

public final class StringRes {

	/**
	 * The 27 abc_ fields occupy 0x7f0f0021 through 0x7f0f003b with no gaps, each one more than the
	 * field above.
	 */
	public static final int abc_action_bar_home_description = 0x7f0f0021;

	public static final int abc_action_bar_up_description = 0x7f0f0022;

	public static final int abc_action_menu_overflow_description = 0x7f0f0023;

	public static final int abc_action_mode_done = 0x7f0f0024;

	public static final int abc_activity_chooser_view_see_all = 0x7f0f0025;

	public static final int abc_activitychooserview_choose_application = 0x7f0f0026;

	public static final int abc_capital_off = 0x7f0f0027;

	public static final int abc_capital_on = 0x7f0f0028;

	public static final int abc_menu_alt_shortcut_label = 0x7f0f0029;

	public static final int abc_menu_ctrl_shortcut_label = 0x7f0f002a;

	public static final int abc_menu_delete_shortcut_label = 0x7f0f002b;

	public static final int abc_menu_enter_shortcut_label = 0x7f0f002c;

	public static final int abc_menu_function_shortcut_label = 0x7f0f002d;

	public static final int abc_menu_meta_shortcut_label = 0x7f0f002e;

	public static final int abc_menu_shift_shortcut_label = 0x7f0f002f;

	public static final int abc_menu_space_shortcut_label = 0x7f0f0030;

	public static final int abc_menu_sym_shortcut_label = 0x7f0f0031;

	public static final int abc_prepend_shortcut_label = 0x7f0f0032;

	public static final int abc_search_hint = 0x7f0f0033;

	public static final int abc_searchview_description_clear = 0x7f0f0034;

	public static final int abc_searchview_description_query = 0x7f0f0035;

	public static final int abc_searchview_description_search = 0x7f0f0036;

	public static final int abc_searchview_description_submit = 0x7f0f0037;

	public static final int abc_searchview_description_voice = 0x7f0f0038;

	public static final int abc_shareactionprovider_share_with = 0x7f0f0039;

	public static final int abc_shareactionprovider_share_with_application = 0x7f0f003a;

	public static final int abc_toolbar_collapse_description = 0x7f0f003b;

	/**
	 * The last two fields break the run: 0x7f0f00cd and then 0x7f0f00d1, four apart, so the ints
	 * between them match no field here.
	 */
	public static final int search_menu_title = 0x7f0f00cd;

	public static final int status_bar_notification_info_overflow = 0x7f0f00d1;

}
