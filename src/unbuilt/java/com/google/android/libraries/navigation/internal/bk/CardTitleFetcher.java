package com.google.android.libraries.navigation.internal.bk;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.cf.TransitInfo;

/**
 * Binds the title text of a {@link TransitInfo} to a view.
 */
public final class CardTitleFetcher implements Binding {

  @Override
  public final boolean isRetained() {
    return false;
  }

  /**
   * Casts the context to TransitInfo, so this binding works only where the evaluated context is a
   * TransitInfo; otherwise ClassCastException.
   */
  @Override
  public final Object fetch(EvalContext ctx) {
    return ((TransitInfo)ctx).getTitle();
  }
}
