/*
 * Supplies the Launcher and the session Client used to send requests.
 */
package com.google.android.libraries.navigation.internal.requests3;

import com.google.android.libraries.navigation.internal.session.Client;

public interface ClientFactory {
    public Launcher getLauncher();

    public Client getClient();
}
