/*
 * Factory the client uses to create flag objects: each method wraps its arguments in a new
 * RoxFlag, RoxInt or RoxString, passing the default and option values through unchanged.
 */
package io.rollout.android.client;

import io.rollout.client.EntitiesProvider;
import io.rollout.flags.RoxFlag;
import io.rollout.flags.RoxInt;
import io.rollout.flags.RoxString;

public class AndroidEntities implements EntitiesProvider {

    @Override
    public RoxFlag createFlag(boolean defaultValue) {
        return new RoxFlag(defaultValue);
    }

    @Override
    public RoxInt createInt(int defaultValue, int[] values) {
        return new RoxInt(defaultValue, values);
    }

    @Override
    public RoxString createVariant(String defaultValue, String[] values) {
        return new RoxString(defaultValue, values);
    }
}
