/*
 * Stand-in for Realm: the columns of one model class, kept as its schema's field names.
 */
package io.realm.internal;

public abstract class ColumnInfo {

    private final OsObjectSchemaInfo schemaInfo;

    protected ColumnInfo(OsObjectSchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    public OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }
}
