/*
 * Holds one theme's colours as packed ints next to its type; the type has no setter, while both
 * colours can be changed after construction.
 */
package galderix.reader.theme;

/**
 * A reader theme: its type and the background and text colours it paints the reader with.
 */
public class Theme {
    private ThemeFactory.ThemeTypes themeType;
    private int backgroundColor;
    private int textColor;

    /**
     * Colours are stored as given, with no range check; the reader test builds one from
     * ColorHelper.toInt values such as 0xFF263238.
     */
    public Theme(ThemeFactory.ThemeTypes themeType, int backgroundColor, int textColor) {
        this.themeType = themeType;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public ThemeFactory.ThemeTypes getThemeType() {
        return themeType;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
