/*
 * Holds the int identifiers of array resources that code hands to Android's resource lookup to
 * load each array.
 */
package com.netease.game.gameacademy.me;

public final class R$array {

	public static final int area_code = 2130903040;

	/**
	 * These identifiers are not contiguous: area_code is 2130903040 but this one is 2130903044, so
	 * no ID should be derived from another by adding an offset.
	 */
	public static final int favorite_category = 2130903044;

	public static final int home_tab_title = 2130903045;

	public static final int location_str = 2130903047;

	public static final int question_live = 2130903050;

	public static final int report_item = 2130903051;

	public static final int search_category = 2130903052;

	public static final int statics_color = 2130903053;

	public static final int study_statics_category = 2130903054;

	public static final int team_category = 2130903055;

	public static final int team_category1 = 2130903056;

	public static final int web_action = 2130903057;

	public static final int web_share_option = 2130903058;

	public static final int wish_level = 2130903059;

	public static final int wish_level_color = 2130903060;

	private R$array() {
	}
}
