/*
 * Callbacks receiving a changed Theme, plus a no-argument text-loaded notification.
 */
package galderix.reader.interfaces;

import galderix.reader.theme.Theme;

public interface OnReaderChangesListener {
    void onThemeChanged(Theme theme);
    void onTextLoaded();
}
