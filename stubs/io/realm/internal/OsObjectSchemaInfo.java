/*
 * Stand-in for Realm: the schema of one model class, its table name and field names.
 */
package io.realm.internal;

import java.util.List;

public final class OsObjectSchemaInfo {

    private final String className;
    private final List<String> propertyNames;

    public OsObjectSchemaInfo(String className, List<String> propertyNames) {
        this.className = className;
        this.propertyNames = propertyNames;
    }

    public String getClassName() {
        return className;
    }

    public List<String> getPropertyNames() {
        return propertyNames;
    }
}
