/*
 * Wraps a new MapsFlagsImpl in a bw_2 and makes the shared INSTANCE a static facade over it. Each
 * static isMaps method returns the query of the same name on the wrapped MapsFlags, and each
 * startMaps method forwards the call of the same name. Every static method goes through
 * INSTANCE.a(), so they all share the one MapsFlagsImpl created when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class MapsFlagsHolder implements bs_2 {

  public static final MapsFlagsHolder INSTANCE = new MapsFlagsHolder();

  private final bs_2 delegate;

  public MapsFlagsHolder() {
    MapsFlagsImpl flags = new MapsFlagsImpl();
    this.delegate = new bw_2(flags);
  }

  public static boolean isMapsOne() {
    // Each query is read afresh through a() on every call; no value is cached in this class.
    return INSTANCE.a().isMapsOne();
  }

  public static boolean isMapsTwo() {
    return INSTANCE.a().isMapsTwo();
  }

  public static boolean isMapsThree() {
    return INSTANCE.a().isMapsThree();
  }

  public static boolean isMapsFour() {
    return INSTANCE.a().isMapsFour();
  }

  public static boolean isMapsFive() {
    return INSTANCE.a().isMapsFive();
  }

  public static boolean isMapsSix() {
    return INSTANCE.a().isMapsSix();
  }

  public static boolean isMapsSeven() {
    return INSTANCE.a().isMapsSeven();
  }

  public static boolean isMapsEight() {
    return INSTANCE.a().isMapsEight();
  }

  public static void startMapsOne() {
    // The start forwarders add no checks or ordering of their own; any order the calls need is
    // kept by MapsFlagsImpl.
    INSTANCE.a().startMapsOne();
  }

  public static void startMapsTwo() {
    INSTANCE.a().startMapsTwo();
  }

  public static void startMapsThree() {
    INSTANCE.a().startMapsThree();
  }

  public static void startMapsFour() {
    INSTANCE.a().startMapsFour();
  }

  public static void startMapsFive() {
    INSTANCE.a().startMapsFive();
  }

  public static void startMapsSix() {
    INSTANCE.a().startMapsSix();
  }

  public static void startMapsSeven() {
    INSTANCE.a().startMapsSeven();
  }

  public static void startMapsEight() {
    INSTANCE.a().startMapsEight();
  }

  public static void startMapsNine() {
    INSTANCE.a().startMapsNine();
  }

  @Override
  public MapsFlags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (MapsFlags) ((bw_2) delegate).a;
  }
}
