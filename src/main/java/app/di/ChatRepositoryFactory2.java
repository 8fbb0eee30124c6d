package app.di;

import app.common.SessionManager;
import graphqlclient.GraphqlClient;
import http.ActivitySelectLocationBinding;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the GraphqlClient; each get() asks the module for a new result, so any caching must
 * come from the module or a scoped wrapper.
 */
public final class ChatRepositoryFactory2 implements Factory<GraphqlClient> {
  private final NetworkModule module;

  private final Provider<ActivitySelectLocationBinding> sourceProvider;

  private final Provider<SessionManager> configProvider;

  public ChatRepositoryFactory2(
      NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider,
      Provider<SessionManager> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static GraphqlClient provideInstance(NetworkModule module,
      ActivitySelectLocationBinding source, SessionManager config) {
    // checkNotNull turns a null from the module into an immediate failure here rather than a later
    // null dereference in a consumer.
    return Preconditions.checkNotNull(module.provideGraphqlClient(source, config));
  }

  public static ChatRepositoryFactory2 create(NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider,
      Provider<SessionManager> configProvider) {
    return new ChatRepositoryFactory2(module, sourceProvider, configProvider);
  }

  @Override
  public GraphqlClient get() {
    // Both providers are resolved on every call, in the same order as the module method's
    // parameters.
    return provideInstance(module, sourceProvider.get(), configProvider.get());
  }
}
