/*
 * Interface with no members; c_2 implements it.
 */
package com.google.android.libraries.navigation.internal.uj;

public interface o_2
{
}
