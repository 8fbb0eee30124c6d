/*
 * Applies a default freeze level to every flag: those already in the repository at construction,
 * and those announced later through flagAddedEvent. It also unfreezes flags by namespace or by
 * name. Unfreezing without a level uses ClientFlagConstants.DEFAULT_FREEZE, and a null namespace
 * covers every flag. With a null default freeze, this class sets no freeze on any flag.
 */
package io.rollout.flags;

import io.rollout.events.Pubsub;

public final class FlagFreezeManagerImpl implements Pubsub.Listener<RoxStringBase>, FlagFreezeManager {
  private final FeatureFlagsRepository flagsRepository;
  private final Freeze defaultFreeze;

  public FlagFreezeManagerImpl(FeatureFlagsRepository flagsRepository, Pubsub<RoxStringBase> pubsub, Freeze defaultFreeze) {
    this.flagsRepository = flagsRepository;
    this.defaultFreeze = defaultFreeze;

    // Subscribing before the scan means a flag added while the scan runs is still reached through
    // the listener.
    pubsub.addListener("io.rollout.flags.flagAddedEvent", this);

    if (defaultFreeze != null) {
      for (RoxStringBase flag : flagsRepository.getAllFlags().values()) {
        ClientFlagUtils.setFreeze(flag, defaultFreeze);
      }
    }
  }

  @Override
  public final void onEventReceived(final String eventName, final RoxStringBase event) {
    // Other event names on this pubsub are ignored.
    if ("io.rollout.flags.flagAddedEvent".equals(eventName) && defaultFreeze != null) {
      ClientFlagUtils.setFreeze(event, defaultFreeze);
    }
  }

  @Override
  public final void unfreeze() {
    // The cast selects the String overload, and a null namespace means every flag.
    unfreeze((String) null);
  }

  @Override
  public final void unfreeze(final Freeze freeze) {
    // A null namespace again covers all flags, here with the caller's level.
    unfreeze(null, freeze);
  }

  public final void unfreeze(final String namespace) {
    unfreeze(namespace, ClientFlagConstants.DEFAULT_FREEZE);
  }

  public final void unfreeze(final String namespace, final Freeze freeze) {
    for (RoxStringBase flag : flagsRepository.getFlagsForNamespace(namespace)) {
      ClientFlagUtils.unfreezeFlag(flag, freeze);
    }
  }

  @Override
  public final void unfreezeFlagWithName(final String flagName) {
    // The name is checked here and again in the two-argument overload.
    ClientFlagUtils.checkFlagName(flagName);
    unfreezeFlagWithName(flagName, ClientFlagConstants.DEFAULT_FREEZE);
  }

  public final void unfreezeFlagWithName(final String flagName, final Freeze freeze) {
    ClientFlagUtils.checkFlagName(flagName);
    RoxStringBase flag = flagsRepository.getFeatureFlagByName(flagName);
    // An unknown name is ignored rather than reported.
    if (flag != null) {
      ClientFlagUtils.unfreezeFlag(flag, freeze);
    }
  }
}
