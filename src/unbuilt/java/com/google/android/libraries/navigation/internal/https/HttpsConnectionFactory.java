/*
 * Provider2 whose get returns a new HttpsConnectionOpener on every call, although the opener's
 * open method is static.
 */
package com.google.android.libraries.navigation.internal.https;

import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class HttpsConnectionFactory implements Provider2 {
    @Override
    public final Object get() {
        return new HttpsConnectionOpener();
    }
}
