/*
 * Empty final class. hp.e_2 returns a fresh instance of it on each call.
 */
package com.google.android.libraries.navigation.internal.hp;

public final class d_2 {
}
