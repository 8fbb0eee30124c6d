/*
 * String counterpart of RoxFlag, with the same layering of overrides and freezing. Its peek
 * methods return the string evaluation directly, with no user.
 */
package io.rollout.flags;

public final class RoxString extends RoxStringBase implements ClientFlag, FeatureFlagCommon {
  private final FreezeContext freezeContext = new FreezeContext();
  private FlagOverrides flagOverrides;
  
  public RoxString(String defaultValue, String[] options) {
    super(defaultValue, options);
  }
    
  @Override
  public final void freeze(final Freeze freeze) {
    freezeContext.freeze(freeze);
  }
  
  @Override
  protected final <T> FlagEvaluator<T> getEvaluator() {
    FlagEvaluator<T> tFlagEvaluator = super.getEvaluator();
    
    // The wrapper is rebuilt each time, so overrides set after construction are picked up. The
    // freeze context is shared across calls, so a frozen value persists between evaluations.
    return new ClientFlagEvaluator<>(this, tFlagEvaluator, freezeContext, flagOverrides);
  }

  @Override
  public final String[] getVariations() {
    return super.getVariations();
  }

  @Override
  public final String peekCurrentValue() {
    return getStringValue(null, null, ClientFlagEvaluator.PEEK_CURRENT);
  }

  @Override
  public final String peekOriginalValue() {
    // Bypasses overrides, yet a value already frozen in this flag's context is still what comes
    // back.
    return getStringValue(null, null, ClientFlagEvaluator.PEEK_ORIGINAL);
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
