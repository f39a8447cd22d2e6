/*
 * Holds int identifiers for array resources. Three are blank finals set in a static initializer,
 * so they are read at run time rather than inlined like the other five.
 */
package com.netease.game.gameacademy.base;

public final class R$array {
    public static final int area_code = 2130903040;
    public static final int home_tab_title;
    public static final int location_str = 2130903047;
    public static final int search_category = 2130903052;
    public static final int wish_level = 2130903059;
    public static final int wish_level_color = 2130903060;
    public static final int web_action;
    public static final int web_share_option;

    // Assigned at class init so these are not compile-time constants
    static {
        home_tab_title = 2130903045;
        web_action = 2130903057;
        web_share_option = 2130903058;
    }

    private R$array() {
    }
}
