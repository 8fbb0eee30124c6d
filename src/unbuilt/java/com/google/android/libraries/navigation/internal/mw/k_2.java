package com.google.android.libraries.navigation.internal.mw;

import androidx.recyclerview.widget.a0_2;

/**
 * Provides the helper that is attached to a RecyclerView.
 */
public interface k_2 {
  /**
   * May return null; d_2 then only detaches the previous helper and clears its tag.
   */
  a0_2 a();
}
