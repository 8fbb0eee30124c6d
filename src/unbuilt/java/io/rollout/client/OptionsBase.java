/*
 * Base for the SDK options that Core's constructor reads: Roxy URL, signature-verification switch,
 * proxy config, fetch interval, fetched-configuration handler and dynamic property rule. At this
 * level, the impression handler and network options getters return null.
 */
package io.rollout.client;

import io.rollout.logging.Logger;
import io.rollout.properties.DynamicPropertyRule;

import java.net.URL;

import proxy.ProxyConfig;

public abstract class OptionsBase {

    /**
     * Holds fields shared by subclass builders.
     */
    @SuppressWarnings("WeakerAccess")
    public static abstract class Builder {
        protected ConfigurationFetchedHandler configurationFetchedHandler;
        protected Logger logger;
    }

    private final ConfigurationFetchedHandler configurationFetchedHandler;
    private final URL roxyURL;
    private final DynamicPropertyRule dynamicPropertyRule;
    private final boolean disableSignatureVerification;
    /**
     * Mutable and read once, by Core's constructor, which hands it to the environment; a later
     * setProxyConfig does not reach an environment that already exists.
     */
    private ProxyConfig proxyConfig;
    /**
     * Protected so subclasses can change it. Core uses it as both the initial delay and the period
     * of the scheduled fetch, so it must be positive.
     */
    protected long fetchIntervalInSeconds = 60;

    protected OptionsBase(final ConfigurationFetchedHandler configurationFetchedHandler,
            final ImpressionHandler impressionHandler,
            final URL roxyURL,
            final NetworkConfigurationsOptions networkConfigurationsOptions,
            final DynamicPropertyRule dynamicPropertyRule,
            final boolean disableSignatureVerification) {
        this.configurationFetchedHandler = configurationFetchedHandler;
        this.roxyURL = roxyURL;
        this.dynamicPropertyRule = dynamicPropertyRule;
        this.disableSignatureVerification = disableSignatureVerification;
    }

    public ConfigurationFetchedHandler getConfigurationFetchedHandler() {
        return configurationFetchedHandler;
    }

    public DynamicPropertyRule getDynamicPropertyRule() {
        return dynamicPropertyRule;
    }

    public long getFetchIntervalInSeconds() {
        return fetchIntervalInSeconds;
    }

    protected ImpressionHandler getImpressionHandler() {
        return null;
    }

    public NetworkConfigurationsOptions getNetworkConfigurationsOptions() {
        return null;
    }

    public ProxyConfig getProxyConfig() {
        return proxyConfig;
    }

    /**
     * A non-null value puts Core into Roxy mode: no key validation, no signature verification, and
     * no state sender or analytics.
     */
    protected URL getRoxyURL() {
        return roxyURL;
    }

    /**
     * When true and not in Roxy mode, Core uses the fake signature verifier.
     */
    public boolean isDisableSignatureVerification() {
        return disableSignatureVerification;
    }

    public void setProxyConfig(ProxyConfig proxyConfig) {
        this.proxyConfig = proxyConfig;
    }
}
