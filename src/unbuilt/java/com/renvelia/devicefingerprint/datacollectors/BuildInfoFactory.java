package com.renvelia.devicefingerprint.datacollectors;

/**
 * The collector has no dependencies, so the factory needs no providers.
 */
public final class BuildInfoFactory implements dagger.internal.Factory<BuildInfoCollector> {
  @Override
  public BuildInfoCollector get() {
    return new BuildInfoCollector();
  }

  /**
   * Holder idiom: the shared factory is created lazily the first time INSTANCE is read.
   */
  public static final class InstanceHolder {
    public static final BuildInfoFactory INSTANCE = new BuildInfoFactory();
  }
}
