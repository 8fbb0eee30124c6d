/*
 * Wraps the n_2 controller so handlers that hold only a ControllerRef can reach it by casting back
 * to this class.
 */
package com.google.android.libraries.navigation.internal.ua;

final class ControllerHolder implements ControllerRef {
    final n_2 controller;

    public ControllerHolder(n_2 navigationController) {
        this.controller = navigationController;
    }
}
