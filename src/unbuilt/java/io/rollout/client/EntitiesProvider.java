/*
 * Factory that dynamic lookups use to create typed flags for names not yet registered.
 */
package io.rollout.client;

import io.rollout.flags.RoxStringBase;

public interface EntitiesProvider {
    RoxStringBase createFlag(boolean defaultValue);

    RoxStringBase createInt(int defaultValue, int[] options);

    RoxStringBase createVariant(String defaultValue, String[] options);
}
