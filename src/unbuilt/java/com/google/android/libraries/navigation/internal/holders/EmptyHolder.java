/*
 * A stateless class with only a public no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.holders;

public class EmptyHolder {

  public EmptyHolder() {
  }

}
