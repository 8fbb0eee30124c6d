/*
 * Empty final class with no fields or methods, so it cannot be subclassed or used for anything but
 * identity.
 */
package com.google.android.libraries.navigation.internal.tr;

public final class k_2 {
}
