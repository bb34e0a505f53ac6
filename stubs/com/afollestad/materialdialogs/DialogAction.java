/*
 * Stand-in for material-dialogs' DialogAction (library not usable here): which button was pressed.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
