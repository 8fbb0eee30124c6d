/*
 * Listener contract for integer progress updates followed by a completion signal.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

public interface ProgressListener {

    void onProgress(int i);

    void onComplete();

}
