/*
 * Joins two adapter filters so that an object passes only when both accept it with the same
 * configuration.
 */
package app.filter;

import config.BonusAmountAdapter;

import filterbase.AdapterFilter;

public class PairFilter<O> extends AdapterFilter<O> {

    private final AdapterFilter<O> first;
    private final AdapterFilter<O> second;

    public PairFilter(final AdapterFilter<O> first, final AdapterFilter<O> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean accept(final O object, final BonusAmountAdapter configuration) {
        // Short-circuits, so the second filter is not called once the first rejects.
        return this.first.accept(object, configuration) && this.second.accept(object, configuration);
    }
}
