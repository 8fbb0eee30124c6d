/*
 * Keeps one shared HttpsConnectionFactory, created once when this class initializes.
 */
package com.google.android.libraries.navigation.internal.https;

public final class OpenerHolder {
    public static final HttpsConnectionFactory opener = new HttpsConnectionFactory();
}
