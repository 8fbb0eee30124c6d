/*
 * Keeps a bh_2 delegate in a final field under the d.a type; since the class overrides nothing,
 * d.a declares no abstract methods left to implement.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.controls.bh_2;
import com.google.android.libraries.navigation.internal.wo.d;

public final class NavigationViewListenerHolder implements d.a {
  public final bh_2 delegate;

  public NavigationViewListenerHolder(bh_2 delegate) {
    this.delegate = delegate;
  }
}
