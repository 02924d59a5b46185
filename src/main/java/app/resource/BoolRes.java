package app.resource;

/**
 * Stores bool definitions for the project
 */
public final class BoolRes {

    /**
     * Literal constants are inlined at compile time; changing one requires recompiling callers.
     */
    public static final int is_tablet = 2131034130;
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

}
