/*
 * Stand-in for Realm: a handle on the shared store of one configuration. All instances of a
 * configuration work on the same objects; commitTransaction saves the store to its file.
 */
package io.realm;

import android.content.Context;

public class Realm extends BaseRealm {

    static Context applicationContext;

    private boolean inTransaction;

    private Realm(Store store) {
        super(store);
    }

    /**
     * Keeps the application context, whose files folder and assets the configurations use.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    /**
     * Opens the store of the configuration, from its file, or from its asset (or empty) when the
     * file is missing.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(Store.open(configuration));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, null);
    }

    /**
     * Creates an object with default values and adds it to the store.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        if (!inTransaction) {
            throw new IllegalStateException("createObject must run inside a transaction");
        }
        return clazz.cast(store.add(Store.instantiate(clazz)));
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        store.save();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Ends the transaction without saving it to the file. Unlike Realm, changes already made to the
     * objects are not undone in memory; the next commit saves them.
     */
    public void cancelTransaction() {
        inTransaction = false;
    }

    /**
     * Runs the transaction at once on this thread and commits it; nothing is saved when it throws.
     */
    public void executeTransactionAsync(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } finally {
            inTransaction = false;
        }
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    /**
     * The store stays shared with the other instances; closing one instance releases nothing.
     */
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
