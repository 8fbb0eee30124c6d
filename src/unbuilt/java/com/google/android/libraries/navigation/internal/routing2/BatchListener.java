/*
 * Callback interface that receives one ImageSetEntryBuilder per event through onEvent.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.display.ImageSetEntryBuilder;

interface BatchListener {
    void onEvent(ImageSetEntryBuilder entry);
}
