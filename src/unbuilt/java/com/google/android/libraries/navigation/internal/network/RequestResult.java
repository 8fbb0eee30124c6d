/*
 * Immutable pair of a category and a ResultPolicy, built by RequestResultFactory.
 */
package com.google.android.libraries.navigation.internal.network;

import androidx.work.r0_2;

import com.google.android.libraries.navigation.internal.policy.ResultPolicy;

public final class RequestResult {
  public final r0_2 category;
  public final ResultPolicy policy;

  public RequestResult(r0_2 category, ResultPolicy resultPolicy) {
    this.category = category;
    this.policy = resultPolicy;
  }
}
