package app.filter;

import config.ClientConfig;
import filterbase.ConfigFilter;

/**
 * Logical AND of two filters
 */
public class AndFilter<O> extends ConfigFilter<O> {
	private final ConfigFilter<O> first;
	private final ConfigFilter<O> second;

	/**
	 * Creates a logical AND filter
	 *
	 * @param first the first filter
	 * @param second the second filter
	 */
	public AndFilter(ConfigFilter<O> first, ConfigFilter<O> second) {
		// Neither filter is null-checked here; a null only fails later, on the first call to
		// accept.
		this.first = first;
		this.second = second;
	}

	/**
	 * Accepts an object
	 *
	 * @param object the object
	 * @param configuration the configuration
	 * @return <code>true</code> if object is accepted, <code>false</code> otherwise
	 */
	@Override
	public boolean accept(final O object, final ClientConfig configuration) {
		// Short-circuits: when the first filter rejects, the second is never called, so any side
		// effects of the second filter run only for objects the first accepts.
		return this.first.accept(object, configuration) && this.second.accept(object, configuration);
	}
}
