/*
 * Stores per-theme background and text colors in the private "themes_preferences"
 * SharedPreferences file. Each key is the theme's name from ThemeFactory plus a suffix. saveTheme
 * writes both colors of a Theme, and getTheme reads them back into a given Theme.
 */
package galderix.reader.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemesPreferences {
    public static final String BACKGROUND = "_background";
    public static final String TEXT = "_text";

    public static void saveTheme(Context context, Theme theme) {
        SharedPreferences preferences = context.getSharedPreferences("themes_preferences", Context.MODE_PRIVATE);

        String themeName = ThemeFactory.getThemeNameByType(theme.getThemeType());
        // For a theme named N, the colors go under the keys N_background and N_text.
        setIntPreference(preferences, themeName + BACKGROUND, theme.getBackgroundColor());
        setIntPreference(preferences, themeName + TEXT, theme.getTextColor());
    }

    public static Theme getTheme(Context context, Theme theme) {
        SharedPreferences preferences = context.getSharedPreferences("themes_preferences", Context.MODE_PRIVATE);

        String themeName = ThemeFactory.getThemeNameByType(theme.getThemeType());
        // The theme's current colors are the getInt defaults, so a color never saved keeps its
        // existing value.
        theme.setBackgroundColor(getIntPreference(preferences, themeName + BACKGROUND, theme.getBackgroundColor()));
        theme.setTextColor(getIntPreference(preferences, themeName + TEXT, theme.getTextColor()));
        return theme;
    }

    protected static void setIntPreference(SharedPreferences preferences, String key, int value) {
        // Each call opens its own editor, so saveTheme applies its two colors as separate edits.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply writes asynchronously and reports no success or failure, unlike commit.
        editor.apply();
    }

    protected static int getIntPreference(SharedPreferences preferences, String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
