/*
 * Holds one flag's freeze state: a level, a frozen mark, and the frozen value kept as a string. At
 * level None, getValue calls the supplier every time. At any other level, the first call stores
 * the converted result, and later calls convert that string back until unfreeze clears the mark.
 */
package io.rollout.flags;

import java.util.concurrent.Callable;

public class FreezeContext implements Freezable {
  private final boolean freezable;
  private boolean frozen;
  private Freeze freezeLevel = Freeze.None;
  private String frozenValue;

  public FreezeContext() {
    this(null);
  }

  /**
   * A context given an initial level keeps it for good, and freeze then has no effect. The
   * no-argument form starts at None and can be changed.
   */
  public FreezeContext(final Freeze initialFreeze) {
    if (initialFreeze != null) {
      freezable = false;
      freezeLevel = initialFreeze;
    } else {
      freezable = true;
    }
  }

  @Override
  public void freeze(final Freeze freeze) {
    if (freeze == null) {
      throw new IllegalArgumentException("Freeze must not be null");
    }

    if (!freezable) {
      return;
    }

    // Changing the level neither clears nor recomputes a value that is already frozen.
    freezeLevel = freeze;
  }

  public String getFrozenValue() {
    return frozenValue;
  }

  public <T> T getValue(Callable<T> innerValue, FlagValueConverter<T> converter) {
    if (freezeLevel == Freeze.None) {
      try {
        return innerValue.call();
      } catch (Exception ex) {
        ClientFlagUtils.handleUncheckedException(ex);
      }
    }

    if (!frozen) {
      frozen = true;
      try {
        frozenValue = converter.toStringValue(innerValue.call());
      } catch (Exception ex) {
        ClientFlagUtils.handleUncheckedException(ex);
      }
    }

    // The value goes through a string round trip, so the returned object is rebuilt by the
    // converter rather than being the one first computed.
    return converter.fromStringValue(frozenValue);
  }

  public boolean isFrozen() {
    return frozen;
  }

  @Override
  public void unfreeze(final Freeze freeze) {
    if (freeze == null) {
      throw new IllegalArgumentException("Freeze must not be null");
    }

    // The mark is cleared only when the requested level's getLevel is at most the context's
    // current level. The stored string stays, but isFrozen reports false.
    if (freeze.getLevel() <= this.freezeLevel.getLevel()) {
      this.frozen = false;
    }
  }
}
