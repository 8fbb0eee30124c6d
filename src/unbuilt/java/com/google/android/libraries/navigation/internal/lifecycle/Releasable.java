/*
 * Declares one no-argument release method with no result.
 */
package com.google.android.libraries.navigation.internal.lifecycle;

public interface Releasable {
    void release();
}
