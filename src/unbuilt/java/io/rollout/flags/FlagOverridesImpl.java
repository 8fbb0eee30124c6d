/*
 * Stores string overrides per flag name and persists them through a storage entry. It registers
 * itself with every flag, both existing ones and those added later, so each flag's evaluator asks
 * it first. getValue returns the converted override when one exists and otherwise runs the
 * supplied evaluation callback. Setting or clearing an override first unfreezes that flag, so the
 * next evaluation is not stuck on a value frozen earlier.
 */
package io.rollout.flags;

import io.rollout.events.Pubsub;
import io.rollout.io.StorageEntry;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.Callable;

public final class FlagOverridesImpl implements Pubsub.Listener<RoxStringBase>, FlagOverrides {
  private final StorageEntry<Map<String, String>> overridesStorage;
  private final FlagFreezeManager freezeManager;
  /**
   * Starts empty. The constructor replaces it with the stored map when storage returns one.
   */
  private Map<String, String> overrides = new ConcurrentHashMap<>();

  public FlagOverridesImpl(final FeatureFlagsRepository featureFlagsRepository, final Pubsub<RoxStringBase> pubsub, final StorageEntry<Map<String, String>> overridesStorage, final FlagFreezeManager freezeManager) {
    this.overridesStorage = overridesStorage;
    this.freezeManager = freezeManager;

    pubsub.addListener("io.rollout.flags.flagAddedEvent", this);
    for (RoxStringBase flag : featureFlagsRepository.getAllFlags().values()) {
      ClientFlagUtils.setOverrides(flag, this);
    }

    // Flags are pointed at this object before storage is read, and a null read keeps the empty
    // map.
    Map<String, String> loadedOverrides = overridesStorage.read();
    if (loadedOverrides != null) {
      overrides = loadedOverrides;
    }
  }

  @Override
  public final void onEventReceived(final String eventName, final RoxStringBase event) {
    if ("io.rollout.flags.flagAddedEvent".equals(eventName)) {
      ClientFlagUtils.setOverrides(event, this);
    }
  }

  @Override
  public final void clearOverride(final String flagName) {
    ClientFlagUtils.checkFlagName(flagName);
    // The flag is unfrozen together with removing the override, so a value frozen while the
    // override was in place is not kept afterwards.
    freezeManager.unfreezeFlagWithName(flagName);
    overrides.remove(flagName);
    persist();
  }

  @Override
  public final void clearOverrides() {
    // Unfreezes every flag, replaces the map, and removes the stored entry rather than writing an
    // empty map.
    freezeManager.unfreeze();
    overrides = new ConcurrentHashMap<>();
    overridesStorage.remove();
  }

  @Override
  public final <T> T getValue(final String flagName, final FlagValueConverter<T> converter, final Callable<T> flagEvaluationCallback) {
    ClientFlagUtils.checkFlagName(flagName);
    // An existing override wins even over a frozen value, because the callback that reaches the
    // freeze step is never run.
    if (overrides.containsKey(flagName)) {
      return converter.fromStringValue(overrides.get(flagName));
    }
    try {
      return flagEvaluationCallback.call();
    } catch (Exception ex) {
      ClientFlagUtils.handleUncheckedException(ex);
      return null;
    }
  }

  @Override
  public final String getOverride(final String flagName) {
    ClientFlagUtils.checkFlagName(flagName);
    return overrides.get(flagName);
  }

  @Override
  public final boolean hasOverride(final String flagName) {
    ClientFlagUtils.checkFlagName(flagName);
    return overrides.containsKey(flagName);
  }

  @Override
  public final void setOverride(final String flagName, final String flagValue) {
    ClientFlagUtils.checkFlagName(flagName);
    freezeManager.unfreezeFlagWithName(flagName);
    overrides.put(flagName, flagValue);
    persist();
  }

  private void persist() {
    // Each change writes the whole map, not just the changed entry.
    overridesStorage.write(overrides);
  }
}
