/*
 * Declares a boolean-returning counter step and the later, never and now choices for the rating
 * prompt.
 */
package garvavex.scarystories.data;

public interface AppRaterPreferences {

    boolean increment();

    void selectLater();

    void selectNever();

    void selectNow();
}
