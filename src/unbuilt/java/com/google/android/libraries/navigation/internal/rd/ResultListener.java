package com.google.android.libraries.navigation.internal.rd;

import com.google.android.libraries.navigation.internal.abl.RelevanceSnapshot;

/**
 * An extension of {@link UpdateListener} that receives {@link RelevanceSnapshot} results.
 */
public interface ResultListener extends UpdateListener {

  /** Called with a new result. */
  void onResult(RelevanceSnapshot fragment);
}
