/*
 * Single-method contract that takes an Android Intent and returns a boolean.
 */
package com.google.android.libraries.navigation.internal.ta;

import android.content.Intent;

public interface IntentHandler {
    boolean handleIntent(Intent intent);
}
