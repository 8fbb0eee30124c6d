/*
 * Holds no fields or behavior; an instance only carries its type.
 */
package com.google.android.libraries.navigation.internal.camera4;

final class ControllerFlags {
    public ControllerFlags() {
    }
}
