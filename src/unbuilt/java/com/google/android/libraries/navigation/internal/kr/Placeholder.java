/*
 * Empty final class whose instances carry no state.
 */
package com.google.android.libraries.navigation.internal.kr;

public final class Placeholder {
}
