package garvavex.scarystories.data.preferences.base;

/**
 * A class that describes a persisted preference
 */
public interface Preference<T> {
    /**
     * Tells whether a value is stored, as opposed to falling back to a default.
     */
    boolean isSet();
    T get();
    void set(T value);
    void delete();
}
