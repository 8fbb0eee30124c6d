/*
 * A double-valued flag that leaves storage and base evaluation to RoxStringBase and wraps that
 * evaluator so freezing and overrides apply. Freeze and unfreeze calls update one freeze context,
 * which is shared with every evaluator this flag builds. The peek methods evaluate with null
 * arguments and convert the double to a string.
 */
package io.rollout.flags;

/**
 * A custom flag for double values variations
 */
public final class RoxDouble extends RoxStringBase implements ClientFlag {

	private final FreezeContext freezeContext = new FreezeContext();
	private FlagOverrides overrides;

	/**
	 * C'tor
	 *
	 * @param defaultValue default variation value
	 * @param values all possible variations
	 */
	public RoxDouble(final double defaultValue, final double[] values) {
		super(defaultValue, values);
	}

	@Override
	public final void freeze(final Freeze freeze) {
		freezeContext.freeze(freeze);
	}

	@Override
	protected final <T> FlagEvaluator<T> getEvaluator() {
		FlagEvaluator<T> flagEvaluator = super.getEvaluator();
		// A new wrapper is built on every call, so overrides stored later take effect on
		// evaluators obtained after that.
		return new ClientFlagEvaluator<>(this, flagEvaluator, freezeContext, overrides);
	}

	@Override
	public final String[] getVariations() {
		return super.getVariations();
	}

	@Override
	public final String peekCurrentValue() {
		return FlagValueConverter.DOUBLE.toStringValue(getDoubleValue(null, null, ClientFlagEvaluator.PEEK_CURRENT));
	}

	@Override
	public final String peekOriginalValue() {
		return FlagValueConverter.DOUBLE.toStringValue(getDoubleValue(null, null, ClientFlagEvaluator.PEEK_ORIGINAL));
	}

	@Override
	public final void setOverrides(final FlagOverrides overrides) {
		this.overrides = overrides;
	}

	@Override
	public final void unfreeze(final Freeze freeze) {
		freezeContext.unfreeze(freeze);
	}
}
