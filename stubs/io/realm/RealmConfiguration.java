/*
 * Stand-in for Realm: names the store file (in the app's files folder) and the asset a new store is
 * copied from. Realm.init must run before build().
 */
package io.realm;

import android.content.Context;

public class RealmConfiguration {

    final Context context;
    final String name;
    final String assetFile;

    private RealmConfiguration(Context context, String name, String assetFile) {
        this.context = context;
        this.name = name;
        this.assetFile = assetFile;
    }

    public static class Builder {

        private String name = "default.realm";
        private String assetFile;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The store starts as a copy of this asset whenever its file is missing.
         */
        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        /**
         * The stand-in allows use from any thread, the UI thread included.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call Realm.init(Context) first");
            }
            return new RealmConfiguration(Realm.applicationContext, name, assetFile);
        }
    }
}
