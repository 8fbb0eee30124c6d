/*
 * Wraps a DynamicAPI and forwards each flag lookup by name together with the caller's fallback.
 * The typed getters pass their arguments through unchanged, while isEnabled and both value methods
 * add one trailing null argument to the wrapped call.
 */
package io.rollout.android.client;

import io.rollout.client.DynamicAPI;

public class RoxDynamicAPI {

    private DynamicAPI dynamicApi;

    public RoxDynamicAPI(DynamicAPI dynamicApi) {
        this.dynamicApi = dynamicApi;
    }

    public boolean getBool(final String name, final boolean fallback) {
        return dynamicApi.getBool(name, fallback);
    }

    public double getDouble(final String name, final double fallback) {
        return dynamicApi.getDouble(name, fallback);
    }

    public int getInt(final String name, final int fallback) {
        return dynamicApi.getInt(name, fallback);
    }

    public String getString(final String name, final String fallback) {
        return dynamicApi.getString(name, fallback);
    }

    /**
     * The extra null is the last argument of the wrapped isEnabled call; callers of this wrapper
     * cannot supply it.
     */
    public boolean isEnabled(final String name, final boolean defaultValue) { return dynamicApi.isEnabled(name, defaultValue, null); }

    public String value(final String name, final String defaultValue) { return dynamicApi.value(name, defaultValue, null); }

    /**
     * The options array goes through as given, with a trailing null after it.
     */
    public String value(final String name, final String defaultValue, final String[] options) { return dynamicApi.value(name, defaultValue, options, null); }
}
