/*
 * Stores and reads the reader's settings (theme, text size, font and screen orientation) in one
 * private SharedPreferences file through static methods. Each typed getter or setter maps its
 * setting to a fixed key and goes through a generic helper, which writes with commit and reads
 * with a fallback default. All state is static, so init must run with a Context before any other
 * call; otherwise mSharedPreferences is null and every read or write throws a
 * NullPointerException.
 */
package galderix.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import galderix.reader.theme.ThemeFactory;

public class ReaderPreferences {

	/**
	 * Keys under which each setting is saved; renaming one means values saved under the old key
	 * are no longer read.
	 */
	public static final String PREFERENCE_THEME = "theme";
	public static final String PREFERENCE_TEXT_SIZE = "text_size";
	public static final String PREFERENCE_FONT = "font";
	public static final String PREFERENCE_ORIENTATION = "orientation";

	public static final String THEME_DARK_NAME = "dark";
	public static final String THEME_GREY_NAME = "grey";
	public static final String THEME_SEPIA_NAME = "sepia";
	public static final String THEME_WHITE_NAME = "white";

	// Default values
	public final static int DEFAULT_MIN_TEXT_SIZE = 7;
	public static final int DEFAULT_MAX_TEXT_SIZE = 25;
	public final static int DEFAULT_STEP_TEXT_SIZE = 1;
	/**
	 * Returned when no text size has been saved; setTextSize stores whatever it receives, and
	 * nothing in this class clamps it to the min, max or step values.
	 */
	public final static int DEFAULT_TEXT_SIZE = 13;
	/**
	 * SCREEN_ORIENTATION_SENSOR lets the screen follow the device's rotation.
	 */
	public final static int DEFAULT_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
	public final static String DEFAULT_FONT = "Literata";
	/**
	 * The theme is saved as a name string, so the default is the grey theme's name, which getTheme
	 * turns into a type.
	 */
	public final static String DEFAULT_THEME = ReaderPreferences.THEME_GREY_NAME;

	private static SharedPreferences mSharedPreferences;
	private static Context mContext;

	/**
	 * Opens the "newprefs" file in private mode; calling it again replaces both static references
	 * with ones from the new Context.
	 */
	public static void init(Context context) {
		mSharedPreferences = context.getSharedPreferences("newprefs", Context.MODE_PRIVATE);
		mContext = context;
	}

	/**
	 * Saved as the name from ThemeFactory.getThemeNameByType, not as the enum itself, and read
	 * back by getTheme through the reverse lookup.
	 */
	public static void setTheme(ThemeFactory.ThemeTypes theme) {
		setStringPreference(PREFERENCE_THEME, ThemeFactory.getThemeNameByType(theme));
	}

	public static ThemeFactory.ThemeTypes getTheme() {
		return ThemeFactory.getThemeTypeByName(
				getStringPreference(PREFERENCE_THEME, DEFAULT_THEME));
	}

	public static void setTextSize(int size) {
		setIntPreference(PREFERENCE_TEXT_SIZE, size);
	}

	public static int getTextSize() {
		return getIntPreference(PREFERENCE_TEXT_SIZE, DEFAULT_TEXT_SIZE);
	}

	public static void setScreenOrientation(int orientation) {
		setIntPreference(PREFERENCE_ORIENTATION, orientation);
	}

	public static int getScreenOrientation() {
		return getIntPreference(PREFERENCE_ORIENTATION, DEFAULT_ORIENTATION);
	}

	public static void setFont(String fontName) {
		setStringPreference(PREFERENCE_FONT, fontName);
	}

	public static String getFont() {
		return getStringPreference(PREFERENCE_FONT, DEFAULT_FONT);
	}

	///////////////////////////////////////////////////////////////////////////
	// Set Preferences
	///////////////////////////////////////////////////////////////////////////

	protected static void setBoolPreference(String key, boolean value) {
		// commit writes to storage synchronously before returning, so a get right after it sees
		// the new value; each setter opens its own editor for a single key.
		SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
		prefsEditor.putBoolean(key, value);
		prefsEditor.commit();
	}

	protected static void setFloatPreference(String key, float value) {
		SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
		prefsEditor.putFloat(key, value);
		prefsEditor.commit();
	}

	protected static void setIntPreference(String key, int value) {
		SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
		prefsEditor.putInt(key, value);
		prefsEditor.commit();
	}

	protected static void setStringPreference(String key, String value) {
		SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	///////////////////////////////////////////////////////////////////////////
	// Get preferences
	///////////////////////////////////////////////////////////////////////////

	protected static boolean getBoolPreference(String key, boolean defaultValue) {
		return mSharedPreferences.getBoolean(key, defaultValue);
	}

	protected static float getFloatPreference(String key, float defaultValue) {
		return mSharedPreferences.getFloat(key, defaultValue);
	}

	protected static int getIntPreference(String key, int defaultValue) {
		return mSharedPreferences.getInt(key, defaultValue);
	}

	protected static String getStringPreference(String key, String defaultValue) {
		return mSharedPreferences.getString(key, defaultValue);
	}
}
