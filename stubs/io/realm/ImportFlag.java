/*
 * Stand-in for Realm: options of copyOrUpdate, passed through by LocalModuleMediator; the stand-in's
 * copy always writes every field.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
