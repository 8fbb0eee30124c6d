/*
 * Gives the auto-pan code a back reference to its owning MyLocationController.
 */
package com.google.android.libraries.navigation.internal.mylocation;

public final class AutoPanHolder {
    final MyLocationController owner;

    public AutoPanHolder(MyLocationController myLocationController) {
        this.owner = myLocationController;
    }
}
