/*
 * Stand-in for nicolausyes' themepicker ResourceUtil (library not served in a usable form):
 * reads a colour resource in the context's theme.
 */
package com.github.nicolausyes.themepicker.util;

import android.content.Context;
import android.os.Build;

public class ResourceUtil {

    private ResourceUtil() {
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorRes);
        }
        return context.getResources().getColor(colorRes);
    }
}
