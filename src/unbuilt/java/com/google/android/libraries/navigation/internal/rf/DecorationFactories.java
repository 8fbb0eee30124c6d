/*
 * Holds one shared CppInstanceFactory for callers to reuse.
 */
package com.google.android.libraries.navigation.internal.rf;

public final class DecorationFactories {

  public static final CppInstanceFactory cppInstanceFactory = new CppInstanceFactory();
}
