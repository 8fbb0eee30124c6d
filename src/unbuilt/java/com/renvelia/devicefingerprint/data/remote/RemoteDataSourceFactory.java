package com.renvelia.devicefingerprint.data.remote;

import com.renvelia.base.Environment;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Builds a RemoteDataSourceImpl from the environment, the dispatcher and Gson. A new instance is
 * created on every get().
 */
public final class RemoteDataSourceFactory implements dagger.internal.Factory<RemoteDataSourceImpl> {
  public final Provider<Environment> environmentProvider;

  public final Provider<IOCoroutineDispatcher> useCaseProvider;

  public final Provider<Gson> gsonProvider;

  public RemoteDataSourceFactory(Provider<Environment> environmentProvider,
      Provider<IOCoroutineDispatcher> useCaseProvider, Provider<Gson> gsonProvider) {
    this.environmentProvider = environmentProvider;
    this.useCaseProvider = useCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteDataSourceImpl get() {
    // The constructor arguments are passed in the order environment, dispatcher, Gson.
    return new RemoteDataSourceImpl(environmentProvider.get(), useCaseProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static RemoteDataSourceFactory create(Provider<Environment> environmentProvider,
      Provider<IOCoroutineDispatcher> useCaseProvider, Provider<Gson> gsonProvider) {
    return new RemoteDataSourceFactory(environmentProvider, useCaseProvider, gsonProvider);
  }
}
