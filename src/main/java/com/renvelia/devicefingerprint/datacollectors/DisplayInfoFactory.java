/*
 * Supplies a new DisplayInfoCollector, which has no dependencies. The factory is therefore
 * stateless and is shared through InstanceHolder's INSTANCE field.
 */
package com.renvelia.devicefingerprint.datacollectors;

public final class DisplayInfoFactory implements dagger.internal.Factory<DisplayInfoCollector> {
  @Override
  public DisplayInfoCollector get() {
    return new DisplayInfoCollector();
  }

  public static final class InstanceHolder {
    public static final DisplayInfoFactory INSTANCE = new DisplayInfoFactory();
  }
}
