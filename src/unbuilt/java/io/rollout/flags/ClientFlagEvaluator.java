/*
 * Wraps a flag's inner evaluator in two client-side layers: a stored override is checked first,
 * then the freeze context, which can pin a value. evaluate hands the overrides object a
 * FlagEvaluationCallable whose call re-enters evaluateWithFreeze, so the freeze step and the inner
 * evaluator run only when no override exists. Keys in the evaluation context can switch off
 * overrides or freezing for a single call.
 */
package io.rollout.flags;

import io.rollout.roxx.EvaluationContext;

import java.util.concurrent.Callable;

public final class ClientFlagEvaluator<T> implements FlagEvaluator<T> {
  /**
   * Context for peeking at the live value: it turns off the impression handler and bypasses
   * freezing, but a value already frozen is still returned.
   */
  public static final EvaluationContext PEEK_CURRENT = new EvaluationContext()
      .set("shouldInvokeImpressionHandler", Boolean.FALSE)
      .set("shouldUseFlagFreeze", Boolean.FALSE);

  /**
   * Same as PEEK_CURRENT but also skips overrides, so only an existing frozen value or the inner
   * evaluator decides.
   */
  public static final EvaluationContext PEEK_ORIGINAL = new EvaluationContext()
      .set("shouldInvokeImpressionHandler", Boolean.FALSE)
      .set("shouldUseFlagFreeze", Boolean.FALSE)
      .set("shouldUseOverrides", Boolean.FALSE);

  private final FeatureFlagCommon flag;
  private final FlagEvaluator<T> innerEvaluator;
  private final FreezeContext freezeContext;
  private final FlagOverrides flagOverrides;

  ClientFlagEvaluator(final FeatureFlagCommon flag, final FlagEvaluator<T> innerEvaluator,
      final FreezeContext freezeContext, final FlagOverrides flagOverrides) {
    this.flag = flag;
    this.innerEvaluator = innerEvaluator;
    this.freezeContext = freezeContext;
    this.flagOverrides = flagOverrides;
  }

  @Override
  public final T evaluate(final FlagEvaluationContext<T> context) {
    // Overrides apply unless the context sets shouldUseOverrides to false, because a missing key
    // defaults to true.
    if (flagOverrides != null && context.getEvaluationContext()
        .get("shouldUseOverrides", Boolean.TRUE)) {
      return (T) flagOverrides
          .getValue(flag.getName(), context.getConverter(), new FlagEvaluationCallable(this,
              context));
    }

    return evaluateWithFreeze(context);
  }

  final T evaluateWithFreeze(final FlagEvaluationContext<T> context) {
    // With freezing bypassed, nothing new is frozen, but a value frozen earlier still wins over a
    // fresh evaluation.
    if (!context.getEvaluationContext().get("shouldUseFlagFreeze", Boolean.TRUE)) {
      return freezeContext.isFrozen() ? context.getConverter()
          .fromStringValue(freezeContext.getFrozenValue()) : evaluateInner(context);
    }

    return freezeContext.getValue(new Callable<T>() {
      @Override
      public final T call() {
        return evaluateInner(context);
      }
    }, context.getConverter());
  }

  private T evaluateInner(final FlagEvaluationContext<T> context) {
    return innerEvaluator.evaluate(context);
  }
}
