/*
 * Builds a Theme for one of four types from that type's background and text color resources, then
 * passes it through ThemesPreferences.getTheme so that any colors saved earlier replace the
 * resource defaults. It also maps each type to and from a name string defined in
 * ReaderPreferences. ThemesPreferences uses that name as the prefix of its storage keys.
 */
package galderix.reader.theme;

import android.content.Context;

import galderix.reader.R;
import galderix.reader.ReaderPreferences;

import com.github.nicolausyes.themepicker.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class ThemeFactory {
    public enum ThemeTypes {WHITE, SEPIA, GREY, DARK}

    public static Theme create(Context context, ThemeTypes type) {
        // Each of the four enum constants has a case, so any non-null type replaces this null; a
        // null type makes the switch throw NullPointerException.
        Theme theme = null;

        switch (type) {
            case WHITE:
                theme = new Theme(
                    ThemeTypes.WHITE,
                    ResourceUtil.getColor(context, R.color.theme_white_background),
                    ResourceUtil.getColor(context, R.color.theme_white_text)
                );
                break;

            case SEPIA:
                theme = new Theme(
                    ThemeTypes.SEPIA,
                    ResourceUtil.getColor(context, R.color.theme_sepia_background),
                    ResourceUtil.getColor(context, R.color.theme_sepia_text)
                );
                break;

            case GREY:
                theme = new Theme(
                    ThemeTypes.GREY,
                    ResourceUtil.getColor(context, R.color.theme_grey_background),
                    ResourceUtil.getColor(context, R.color.theme_grey_text)
                );
                break;

            case DARK:
                theme = new Theme(
                    ThemeTypes.DARK,
                    ResourceUtil.getColor(context, R.color.theme_dark_background),
                    ResourceUtil.getColor(context, R.color.theme_dark_text)
                );
                break;
        }

        // Resource colors serve only as defaults here: each one is overridden by a value saved
        // under the type's name and suffix, if present, and the same object is returned.
        return ThemesPreferences.getTheme(context, theme);
    }

    /**
     * The map is built fresh on every call, so the isEmpty check always passes; a type without an
     * entry, or null, yields null.
     */
    public static String getThemeNameByType(ThemeTypes type) {
        Map<ThemeTypes, String> types = new HashMap<>();

        if (types.isEmpty()) {
            types.put(ThemeTypes.WHITE, ReaderPreferences.THEME_WHITE_NAME);
            types.put(ThemeTypes.SEPIA, ReaderPreferences.THEME_SEPIA_NAME);
            types.put(ThemeTypes.GREY, ReaderPreferences.THEME_GREY_NAME);
            types.put(ThemeTypes.DARK, ReaderPreferences.THEME_DARK_NAME);
        }

        return types.get(type);
    }

    /**
     * Inverse of getThemeNameByType; an unrecognised or null name yields null rather than
     * throwing.
     */
    public static ThemeTypes getThemeTypeByName(String name) {
        Map<String, ThemeTypes> names = new HashMap<>();

        if (names.isEmpty()) {
            names.put(ReaderPreferences.THEME_WHITE_NAME, ThemeTypes.WHITE);
            names.put(ReaderPreferences.THEME_SEPIA_NAME, ThemeTypes.SEPIA);
            names.put(ReaderPreferences.THEME_GREY_NAME, ThemeTypes.GREY);
            names.put(ReaderPreferences.THEME_DARK_NAME, ThemeTypes.DARK);
        }

        return names.get(name);
    }
}
