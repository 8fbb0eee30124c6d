package com.google.android.libraries.navigation.internal.mw;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.resource.s_2;

/**
 * Provides a layout manager for a RecyclerView.
 */
public abstract class h_2 extends s_2 {
  /**
   * args go to s_2; d_2 calls a only when the provider's hashCode changes between binds.
   */
  public h_2(Object... args) {
    super(args);
  }

  /**
   * Creates a new layout manager.
   */
  public abstract RecyclerView.LayoutManager a(Context context);
}
