package app.di;

import okhttp3.OkHttpClient;
import com.apollographql.apollo3.ApolloClient;

import app.common.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the ApolloClient; each get() asks the module for a new result, so any caching must
 * come from the module or a scoped wrapper.
 */
public final class ChatRepositoryFactory2 implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> sourceProvider;

  private final Provider<SessionManager> configProvider;

  public ChatRepositoryFactory2(
      NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<SessionManager> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static ApolloClient provideInstance(NetworkModule module,
      OkHttpClient source, SessionManager config) {
    // checkNotNull turns a null from the module into an immediate failure here rather than a later
    // null dereference in a consumer.
    return Preconditions.checkNotNull(module.provideApolloClient(source, config));
  }

  public static ChatRepositoryFactory2 create(NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<SessionManager> configProvider) {
    return new ChatRepositoryFactory2(module, sourceProvider, configProvider);
  }

  @Override
  public ApolloClient get() {
    // Both providers are resolved on every call, in the same order as the module method's
    // parameters.
    return provideInstance(module, sourceProvider.get(), configProvider.get());
  }
}
