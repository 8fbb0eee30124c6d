/*
 * Package-private class with no state; TimestampCache declares a field of it.
 */
package com.google.android.libraries.navigation.internal.vj;

final class SessionKey {
    SessionKey() {
    }
}
