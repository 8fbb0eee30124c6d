/*
 * Builds a new vertical, non-reversed LinearLayoutManager for the given context on each call to a;
 * constructor arguments go to h_2.
 */
package com.google.android.libraries.navigation.internal.mw;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides a vertical LinearLayoutManager.
 */
public class e_2 extends h_2 {
  public e_2(Object... args) {
    super(args);
  }

  @Override
  public final RecyclerView.LayoutManager a(Context context) {
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }
}
