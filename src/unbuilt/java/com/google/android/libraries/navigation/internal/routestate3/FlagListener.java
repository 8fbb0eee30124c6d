/*
 * Abstract receiver for two values a caller pushes in: an on/off flag through setEnabled and an
 * integer through setLevel.
 */
package com.google.android.libraries.navigation.internal.routestate3;

public abstract class FlagListener {

  public abstract void setEnabled(boolean enabled);

  public abstract void setLevel(int level);
  
}
