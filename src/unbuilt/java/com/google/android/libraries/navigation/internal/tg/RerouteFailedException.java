/*
 * Signals an unusable router response so OfflineRerouter tries the next router.
 */
package com.google.android.libraries.navigation.internal.tg;

final class RerouteFailedException extends RuntimeException {
    public RerouteFailedException() {
    }
}
