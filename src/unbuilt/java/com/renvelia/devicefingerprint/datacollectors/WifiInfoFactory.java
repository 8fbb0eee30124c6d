package com.renvelia.devicefingerprint.datacollectors;

/**
 * Produces a BuildEmulatorCheck, which takes no arguments.
 */
public final class WifiInfoFactory implements dagger.internal.Factory<BuildEmulatorCheck> {
  @Override
  public BuildEmulatorCheck get() {
    return new BuildEmulatorCheck();
  }

  /**
   * Lazily created shared factory that is reused by all callers.
   */
  public static final class InstanceHolder {
    public static final WifiInfoFactory INSTANCE = new WifiInfoFactory();
  }
}
