/*
 * Interface with no methods; ClientConfig is the one shown type that implements it.
 */
package com.google.android.libraries.navigation.internal.datastore;

public interface StartupMarker {
}
