/*
 * Package-private class with no members and no behaviour of its own.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

final class Filler {
}
