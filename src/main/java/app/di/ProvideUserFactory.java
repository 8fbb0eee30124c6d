package app.di;

import http.ActivitySelectLocationBinding;
import http.BonusAmountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the base ActivitySelectLocationBinding; classes named ImageSetEntryBuilder from three
 * packages are told apart only by their package-qualified types.
 */
public final class ProvideUserFactory implements Factory<ActivitySelectLocationBinding> {
  private final NetworkModule module;

  private final Provider<cache.ImageSetEntryBuilder> builderProvider;

  private final Provider<imageset.ImageSetEntryBuilder> otherBuilderProvider;

  private final Provider<profile.UserProfile> profileProvider;

  private final Provider<profile.ImageSetEntryBuilder> entryBuilderProvider;

  private final Provider<BonusAmountAdapter> interceptorProvider;

  public ProvideUserFactory(NetworkModule module,
      Provider<cache.ImageSetEntryBuilder> builderProvider,
      Provider<imageset.ImageSetEntryBuilder> otherBuilderProvider,
      Provider<profile.UserProfile> profileProvider,
      Provider<profile.ImageSetEntryBuilder> entryBuilderProvider,
      Provider<BonusAmountAdapter> interceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.otherBuilderProvider = otherBuilderProvider;
    this.profileProvider = profileProvider;
    this.entryBuilderProvider = entryBuilderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ProvideUserFactory create(NetworkModule module,
      Provider<cache.ImageSetEntryBuilder> builderProvider,
      Provider<imageset.ImageSetEntryBuilder> otherBuilderProvider,
      Provider<profile.UserProfile> profileProvider,
      Provider<profile.ImageSetEntryBuilder> entryBuilderProvider,
      Provider<BonusAmountAdapter> interceptorProvider) {
    return new ProvideUserFactory(module, builderProvider, otherBuilderProvider, profileProvider, entryBuilderProvider, interceptorProvider);
  }

  public static ActivitySelectLocationBinding provideInstance(NetworkModule module,
      cache.ImageSetEntryBuilder builder, imageset.ImageSetEntryBuilder otherBuilder, profile.UserProfile profile, profile.ImageSetEntryBuilder entryBuilder, BonusAmountAdapter interceptor) {
    // The five arguments are positional; keep them in the order of provideDefaultClient. A null
    // result throws here.
    return Preconditions.checkNotNull(module.provideDefaultClient(builder, otherBuilder, profile, entryBuilder, interceptor));
  }

  @Override
  public ActivitySelectLocationBinding get() {
    // All five providers are resolved in parameter order on every get().
    return provideInstance(module, builderProvider.get(), otherBuilderProvider.get(), profileProvider.get(), entryBuilderProvider.get(), interceptorProvider.get());
  }
}
