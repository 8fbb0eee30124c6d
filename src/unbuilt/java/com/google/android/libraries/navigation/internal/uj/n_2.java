/*
 * m_2 implementation with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.uj;

public final class n_2 implements m_2
{
}
