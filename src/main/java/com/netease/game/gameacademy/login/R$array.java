/*
 * Holds integer identifiers for array resources, such as the area codes and the wish levels with
 * their colours.
 */
package com.netease.game.gameacademy.login;

public final class R$array {
    /**
     * The values skip numbers, for example 2130903040 then 2130903045, so no identifier can be
     * derived from another by adding an offset.
     */
    public static final int area_code = 2130903040;
    public static final int home_tab_title = 2130903045;
    public static final int location_str = 2130903047;
    public static final int search_category = 2130903052;
    public static final int web_action = 2130903057;
    public static final int web_share_option = 2130903058;
    public static final int wish_level = 2130903059;
    public static final int wish_level_color = 2130903060;

    private R$array() {
    }
}
