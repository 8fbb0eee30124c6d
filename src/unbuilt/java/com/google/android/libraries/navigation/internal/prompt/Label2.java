/*
 * Abstract label read through getCode as an int and getText as a String.
 */
package com.google.android.libraries.navigation.internal.prompt;

public abstract class Label2 {
  public abstract int getCode();

  public abstract String getText();
}
