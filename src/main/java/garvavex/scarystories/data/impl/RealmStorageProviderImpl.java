/*
 * Opens Realm instances from two injected configurations, the named storage one and the named
 * state one. Each get call goes through Realm.getInstance, which returns a reference-counted
 * instance, so every call needs a matching close by the caller.
 */
package garvavex.scarystories.data.impl;

import garvavex.scarystories.Constants;
import garvavex.scarystories.data.RealmStorageProvider;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;
import javax.inject.Named;

public class RealmStorageProviderImpl implements RealmStorageProvider {

    /**
     * The configurations are held for the provider's lifetime, and only the instances are opened
     * per call.
     */
    private RealmConfiguration realmStorageConfiguration;
    private RealmConfiguration realmStateConfiguration;

    @Inject
    public RealmStorageProviderImpl(@Named(Constants.STORAGE) RealmConfiguration realmStorageConfiguration,
                                    @Named(Constants.STATE) RealmConfiguration realmStateConfiguration) {
        this.realmStorageConfiguration = realmStorageConfiguration;
        this.realmStateConfiguration = realmStateConfiguration;
    }

    @Override
    public Realm getStorage() {
        return Realm.getInstance(realmStorageConfiguration);
    }

    @Override
    public Realm getState() {
        return Realm.getInstance(realmStateConfiguration);
    }
}
