/*
 * Public final class with no fields; its only member is an empty public constructor.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

public final class Sentinel {

    public Sentinel() {
    }

}
