/*
 * Holds one AlertSource reference in a final field.
 */
package com.google.android.libraries.navigation.internal.playback;

final class AlertHolder {

    final AlertSource holder;

    public AlertHolder(AlertSource holder) {
        this.holder = holder;
    }
}
