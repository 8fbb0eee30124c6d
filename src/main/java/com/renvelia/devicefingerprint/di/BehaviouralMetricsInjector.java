package com.renvelia.devicefingerprint.di;

import com.renvelia.base.Environment;
import com.renvelia.behavioural.BehaviouralDataMetrics;
import com.renvelia.behavioural.BehaviouralDataMetricsInjector;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;

import javax.inject.Provider;

/**
 * A smaller injector that supplies only the coroutine dispatcher to BehaviouralDataMetrics; the
 * name "fingerprints" is the dispatcher provider.
 */
public final class BehaviouralMetricsInjector implements dagger.MembersInjector<Object> {
  public Provider<IOCoroutineDispatcher> fingerprints;

  public BehaviouralMetricsInjector(DeviceFingerprintModule deviceFingerprintModule) {
    initialize(deviceFingerprintModule);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(DeviceFingerprintModule deviceFingerprintModule) {
    // Wrapped by DoubleCheck.provider, the same way the main component wraps its dispatcher factory, so this
    // injector reuses one dispatcher across injections.
    this.fingerprints = dagger.internal.DoubleCheck.provider(UseCaseFactory.create(deviceFingerprintModule));
  }

  @Override
  public final void injectMembers(Object instance) {
    // The cast fails with ClassCastException if anything other than BehaviouralDataMetrics is
    // passed.
    BehaviouralDataMetricsInjector.injectDispatcher((BehaviouralDataMetrics) instance, fingerprints.get());
  }

  public static ModuleBuilder builder() {
    return new ModuleBuilder();
  }

  public static final class ModuleBuilder {
    /**
     * The environment is only checked by Preconditions.checkNotNull and is never stored; the module is always a new,
     * stateless DeviceFingerprintModule.
     */
    public final BehaviouralMetricsInjector build(Environment environment) {
      dagger.internal.Preconditions.checkNotNull(environment);
      return new BehaviouralMetricsInjector(new DeviceFingerprintModule());
    }
  }
}
