/*
 * Holds fixed int identifiers for array resources in a final class that cannot be instantiated.
 * The values increase with name order but skip some numbers.
 */
package com.netease.game.gameacademy.find;

public final class R$array {
    public static final int area_code = 2130903040;
    public static final int discover_activity_statue = 2130903041;
    public static final int discover_module_title = 2130903042;
    public static final int discover_module_title_new_comer = 2130903043;
    /**
     * 2130903044 is skipped here, so no constant in this class has that value.
     */
    public static final int home_tab_title = 2130903045;
    public static final int live_streaming_vp_title = 2130903046;
    public static final int location_str = 2130903047;
    public static final int new_comer_student_title = 2130903048;
    public static final int new_comer_teacher_title = 2130903049;
    /**
     * 2130903050, 2130903051 and then 2130903053 to 2130903056 are also absent from this class.
     */
    public static final int search_category = 2130903052;
    public static final int web_action = 2130903057;
    public static final int web_share_option = 2130903058;
    public static final int wish_level = 2130903059;
    public static final int wish_level_color = 2130903060;

    private R$array() {
    }
}
