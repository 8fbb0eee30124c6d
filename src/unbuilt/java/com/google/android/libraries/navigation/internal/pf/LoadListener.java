/*
 * Adds nothing to ResultCallback; registerListener takes it for building requests.
 */
package com.google.android.libraries.navigation.internal.pf;

public interface LoadListener extends ResultCallback {
}
