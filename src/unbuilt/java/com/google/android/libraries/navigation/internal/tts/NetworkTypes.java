/*
 * Maps network type code 1 to "NETWORK" and every other code to the string "null".
 */
package com.google.android.libraries.navigation.internal.tts;

final class NetworkTypes {
    public static String networkTypeName(int i) {
        return i != 1 ? "null" : "NETWORK";
    }
}
