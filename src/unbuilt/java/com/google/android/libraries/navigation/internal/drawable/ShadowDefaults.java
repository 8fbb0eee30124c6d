/*
 * Holds one shared ReferenceMap, built as a WeakReferenceFactory, that is exposed as the default
 * drop shadow style.
 */
package com.google.android.libraries.navigation.internal.drawable;

import com.google.android.libraries.navigation.internal.mv.ReferenceMap;
import com.google.android.libraries.navigation.internal.mv.WeakReferenceFactory;

/** Default values for drop shadows. */
public final class ShadowDefaults {

  public static final ReferenceMap DEFAULT_SHADOW_STYLE = new WeakReferenceFactory();
}
