/*
 * Callback receiving a clicked link's string and returning a boolean.
 */
package galderix.reader.interfaces;

public interface OnLinkClickedListener {
    boolean linkClicked(String link);
}
