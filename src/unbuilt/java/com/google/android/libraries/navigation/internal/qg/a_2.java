/*
 * An empty final class with no members; c_2 creates new instances of it.
 */
package com.google.android.libraries.navigation.internal.qg;

public final class a_2 {
}
