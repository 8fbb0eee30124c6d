/*
 * Implements nm.t_2 around the n_2 controller it is built with. Its callback a takes an nm.m_2 and
 * returns without acting on it.
 */
package com.google.android.libraries.navigation.internal.ua;

public final class NavigationListener implements com.google.android.libraries.navigation.internal.nm.t_2 {
    public final n_2 controller;

    public NavigationListener(n_2 navigationController) {
        this.controller = navigationController;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.nm.m_2 event) {
    }
}
