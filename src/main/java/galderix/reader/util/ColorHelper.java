/*
 * Converts color ints to six-digit hex and hex strings back to ints.
 */
package galderix.reader.util;

import android.graphics.Color;

public class ColorHelper {
    public static String toHex(int intColor) {
        // Masking drops alpha: 0xFF102030 gives "102030".
        return String.format("%06X", 0xFFFFFF & intColor);
    }

    public static int toInt(String hexColor) {
        String s = hexColor;
        if (hexColor.charAt(0) != '#')
            s = "#" + hexColor;

        return Color.parseColor(s);
    }
}
