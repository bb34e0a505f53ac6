/*
 * Stand-in for material-dialogs' Theme (library not usable here): light or dark dialog.
 */
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
