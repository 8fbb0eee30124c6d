/*
 * Builds a new two-column GridLayoutManager for the given context on each call to a; constructor
 * arguments go to h_2.
 */
package com.google.android.libraries.navigation.internal.mw;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides a GridLayoutManager with two columns.
 */
public class f_2 extends h_2 {
  public f_2(Object... args) {
    super(args);
  }

  @Override
  public final RecyclerView.LayoutManager a(Context context) {
    return new GridLayoutManager(context, 2);
  }
}
