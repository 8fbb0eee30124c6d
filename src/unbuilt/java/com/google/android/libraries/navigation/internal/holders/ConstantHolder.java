/*
 * Holds one shared, stateless instance in a public constant.
 */
package com.google.android.libraries.navigation.internal.holders;

public final class ConstantHolder {

  public static final ConstantHolder INSTANCE = new ConstantHolder();
}
