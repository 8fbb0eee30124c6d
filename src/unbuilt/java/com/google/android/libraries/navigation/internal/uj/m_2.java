/*
 * Interface with no members; n_2 implements it, and a_2's handlers receive one.
 */
package com.google.android.libraries.navigation.internal.uj;

public interface m_2
{
}
