/*
 * Dagger factory whose get builds a new IdentifierDataCollector, with no dependencies, on every
 * call; SingletonHolder keeps one shared factory instance.
 */
package com.renvelia.devicefingerprint.datacollectors;

public final class SingletonCollectorFactory implements dagger.internal.Factory {
  public SingletonCollectorFactory() {}

  @Override
  public Object get() {
    return new IdentifierDataCollector();
  }

  public static final class SingletonHolder {

    public static final SingletonCollectorFactory INSTANCE = new SingletonCollectorFactory();
  }
}
