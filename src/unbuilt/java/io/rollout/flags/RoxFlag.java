/*
 * Boolean flag that adds overrides and freezing to the base evaluation by wrapping the base
 * evaluator in a ClientFlagEvaluator. A new wrapper is built on each getEvaluator call, sharing
 * this flag's freeze context and the overrides last set. The peek methods evaluate with no user
 * and return the boolean as a string through FlagValueConverter.BOOL.
 */
package io.rollout.flags;

public final class RoxFlag extends RoxStringBase implements FeatureFlagCommon, ClientFlag {
  private final FreezeContext freezeContext = new FreezeContext();
  private FlagOverrides flagOverrides;

  public RoxFlag(final boolean defaultValue) {
    super(defaultValue);
  }

  @Override
  public final void freeze(final Freeze freeze) {
    freezeContext.freeze(freeze);
  }

  @Override
  protected final <T> FlagEvaluator<T> getEvaluator() {
    FlagEvaluator<T> tFlagEvaluator = super.getEvaluator();

    // flagOverrides is read on every call, so a later setOverrides affects the next evaluation.
    return new ClientFlagEvaluator<>(this, tFlagEvaluator, freezeContext, flagOverrides);
  }

  @Override
  public final String[] getVariations() {
    return super.getVariations();
  }

  @Override
  public final String peekCurrentValue() {
    return FlagValueConverter.BOOL.toStringValue(getBooleanValue(null, null, ClientFlagEvaluator.PEEK_CURRENT));
  }

  @Override
  public final String peekOriginalValue() {
    // Skips overrides but still returns a frozen value if one is held.
    return FlagValueConverter.BOOL.toStringValue(getBooleanValue(null, null, ClientFlagEvaluator.PEEK_ORIGINAL));
  }

  @Override
  public final void setOverrides(final FlagOverrides flagOverrides) {
    this.flagOverrides = flagOverrides;
  }

  @Override
  public final void unfreeze(final Freeze freeze) {
    freezeContext.unfreeze(freeze);
  }
}
