/*
 * Deferred call into ClientFlagEvaluator.evaluateWithFreeze with a captured context. Overrides run
 * it only when no override exists.
 */
package io.rollout.flags;

import java.util.concurrent.Callable;

final class FlagEvaluationCallable implements Callable {
  final ClientFlagEvaluator evaluator;
  final FlagEvaluationContext context;

  FlagEvaluationCallable(final ClientFlagEvaluator evaluator, final FlagEvaluationContext context) {
    this.evaluator = evaluator;
    this.context = context;
  }

  @Override
  public final Object call() {
    return evaluator.evaluateWithFreeze(context);
  }
}
