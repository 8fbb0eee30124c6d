/*
 * Open measurement for a b_2 key, closed by onFinished(int).
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.validation.b_2;

public interface NetworkSampleSink {
    b_2 getNetwork();

    void onFinished(int i);
}
