/*
 * Stand-in for Realm: whether RealmQuery.contains tells upper and lower case apart.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
