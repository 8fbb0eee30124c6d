/*
 * Abstract sink for one boxed Boolean; MutableConfig implements it and rejects null.
 */
package com.google.android.libraries.navigation.internal.routevalues;

public abstract class BooleanSetter {

  public abstract void setEnabled(Boolean enabled);

}
