/*
 * Empty class; create passes a new instance as the last argument to each MarkerUploader.
 */
package com.google.android.libraries.navigation.internal.datastore;

public final class Sentinel {
}
