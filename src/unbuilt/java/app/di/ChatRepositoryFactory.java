package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import injection.AbTestManager;
import injection.AbTestManagerImpl;

/**
 * Despite its name, this factory supplies AbTestManager, bound to AbTestManagerImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatRepositoryFactory implements Factory<AbTestManager> {
  private final ServiceModule module;

  private final dagger.internal.Provider<AbTestManagerImpl> implProvider;

  public ChatRepositoryFactory(ServiceModule module, dagger.internal.Provider<AbTestManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AbTestManager get() {
    // The implementation is returned as it is under the interface type.
    return provideAbTestManager(module, implProvider.get());
  }

  public static ChatRepositoryFactory create(ServiceModule module,
      dagger.internal.Provider<AbTestManagerImpl> implProvider) {
    return new ChatRepositoryFactory(module, implProvider);
  }

  public static AbTestManager provideAbTestManager(ServiceModule instance,
      AbTestManagerImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestManager(impl));
  }
}
