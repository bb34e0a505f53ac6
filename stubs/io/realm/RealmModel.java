/*
 * Stand-in for Realm: marks a class whose objects the stand-in's store can hold.
 */
package io.realm;

public interface RealmModel {
}
