/*
 * Stand-in for Realm: the schema of a realm, giving the column info of the model classes that
 * LocalModuleMediator dispatches (Story and Category).
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

public class RealmSchema {

    private static final RealmProxyMediator MEDIATOR = new LocalModuleMediator();

    RealmSchema() {
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        OsSchemaInfo schemaInfo = new OsSchemaInfo(MEDIATOR.getExpectedObjectSchemaInfoMap().values());
        return MEDIATOR.createColumnInfo(clazz, schemaInfo);
    }
}
