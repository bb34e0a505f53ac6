/*
 * Shared constant values with no behaviour of their own. They cover database file names and schema
 * version, remote-config keys with a default, and numbers for list layout, the rate prompt and
 * reading speed. Families of lowercase string identifiers are grouped as main, extended,
 * notification and donate. Other classes use these values only by reference, so changing a string
 * changes whatever it is matched against.
 */
package garvavex.scarystories;

public class Constants {
    public static final String APPLICATION_DIR = "CreepyPasta";

    /**
     * Two separate Realm files; renaming either makes the app open a different file from the one
     * an existing install already has.
     */
    public static final String DATABASE_STORAGE = "test1.realm";
    public static final String DATABASE_STATE = "state.realm";
    /**
     * Realm expects this number to increase whenever the stored schema changes.
     */
    public static final int DATABASE_VERSION = 3;

    /**
     * Boxed Long default that sits beside the ads_frequency_reader remote key below; its value is
     * zero.
     */
    public static final Long DEFAULT_ADS_FREQUENCY_READER = 0L;

    /**
     * List view max width to apply expand pattern
     */
    public static final int LIST_WIDTH_APPLY_EXPAND_PATTERN = 820;

    /**
     * Events count to show the rate dialog
     */
    public static final int EVENTS_COUNT_TO_SHOW_RATE_DIALOG = 10;

    /**
     * Average reading speed in words per minute
     */
    public static final int WORDS_PER_MINUTE = 220;

    /**
     * Same string as MAIN below, so the default points at the first entry of the main family.
     */
    public static final String DEFAULT_CURRENT_IN_APP = "main";

    public static final String NOTIFICATION = "notification";

    public static final String ACTION_BUY = "buy";

    /**
     * FirebaseNotificationsService reads this key from the push data payload and uses it as the
     * intent extra name, so sender and app must agree on the text.
     */
    public static final String KEY_ACTION = "key_action";

    public static final String EXPORT_FILENAME_PREFIX = "ScaryStories_Backup_";

    /**
     * These strings must match the parameter keys defined in the remote configuration exactly, or
     * lookups will not find the values.
     */
    public static final String REMOTE_CONFIG_CURRENT_APP_VERSION = "current_app_version";
    public static final String REMOTE_CONFIG_CURRENT_IN_APP = "current_in_app";
    public static final String REMOTE_CONFIG_ADS_FREQUENCY_READER = "ads_frequency_reader";

    /**
     * Each value is its constant's name in lower case; code that compares these strings depends on
     * the exact spelling.
     */
    public static final String MAIN = "main";
    public static final String MAIN_1 = "main_1";
    public static final String MAIN_2 = "main_2";
    public static final String MAIN_3 = "main_3";
    public static final String MAIN_4 = "main_4";
    public static final String MAIN_5 = "main_5";

    public static final String EXTENDED = "extended";
    public static final String EXTENDED_1 = "extended_1";

    public static final String NOTIFICATION_1 = "notification_1";
    public static final String NOTIFICATION_2 = "notification_2";
    public static final String NOTIFICATION_3 = "notification_3";
    public static final String NOTIFICATION_4 = "notification_4";
    public static final String NOTIFICATION_5 = "notification_5";

    public static final String DONATE_1 = "donate_1";
    public static final String DONATE_2 = "donate_2";
    public static final String DONATE_3 = "donate_3";
    public static final String DONATE_4 = "donate_4";
    public static final String DONATE_5 = "donate_5";
    public static final String DONATE_6 = "donate_6";
    public static final String DONATE_7 = "donate_7";
    public static final String DONATE_8 = "donate_8";
    public static final String DONATE_9 = "donate_9";
    public static final String DONATE_10 = "donate_10";

    public static final String STORAGE = "storage";
    public static final String STATE = "state";

    public static final int PURCHASE_EXTENDED = 1;
}
