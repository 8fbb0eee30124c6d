/*
 * Returns a Database on demand; DatabaseCache is one implementation.
 */
package com.google.android.libraries.navigation.internal.dbcache;

import com.google.android.libraries.navigation.internal.db.Database;

public interface DatabaseProvider<T extends Database> {
    Database getDatabase();
}
