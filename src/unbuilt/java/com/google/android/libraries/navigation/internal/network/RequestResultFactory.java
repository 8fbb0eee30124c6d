package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.policy.ResultPolicyFactory;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

import workers.CategoryProvider;

/**
 * Builds a RequestResult from a category and a result policy on every get call. Both sources are
 * themselves cast to their provider types, CategoryProvider and ResultPolicyFactory, and then
 * asked for a value, so passing any other source type fails with ClassCastException.
 */
public final class RequestResultFactory implements Provider {

  private final ConfigSource categorySource;
  private final ConfigSource policySource;

  public RequestResultFactory(ConfigSource categorySource, ConfigSource policySource) {
    this.categorySource = categorySource;
    this.policySource = policySource;
  }

  @Override
  public Object get() {
    CategoryProvider category = (CategoryProvider) this.categorySource;
    ResultPolicyFactory resultPolicyFactory = (ResultPolicyFactory) this.policySource;

    return new RequestResult(category.get(), resultPolicyFactory.get());
  }
}
