/*
 * Holds the Android client's settings, built through the nested Builder, whose build() passes its
 * fields to the protected constructor. Constructing the options also installs the process-wide
 * logger, so building them does more than store values. Freeze, platform and version are read back
 * through getters, and the verbose level also selects the default logger.
 */
package io.rollout.android.client;

import io.rollout.android.AndroidLogger;
import io.rollout.client.ConfigurationFetchedHandler;
import io.rollout.client.ImpressionHandler;
import io.rollout.client.NetworkConfigurationsOptions;
import io.rollout.client.OptionsBase;
import io.rollout.flags.Freeze;
import io.rollout.logging.Logger;
import io.rollout.logging.Logging;
import io.rollout.properties.DynamicPropertyRule;

import proxy.ProxyConfig;

/**
 * Android client configuration options
*/

public class RoxOptions extends OptionsBase
{
    /**
     * The amount of logs displayed by the SDK
      */
    public enum VerboseLevel {
        VERBOSE_LEVEL_SILENT,
        VERBOSE_LEVEL_DEBUG
    }

    /**
     * The base class receives null for its third argument, and the proxy config is set through the
     * base setter after super() returns.
     */
    protected RoxOptions(VerboseLevel verboseLevel, ConfigurationFetchedHandler handler, Logger logger, Freeze freeze, ImpressionHandler impressionHandler, String platform, String version, NetworkConfigurationsOptions networkOptions, DynamicPropertyRule dynamicPropertyRule, ProxyConfig proxyConfig, boolean disableAutodiscover) {
        super(handler, impressionHandler, null, networkOptions, dynamicPropertyRule, disableAutodiscover);
        this.setProxyConfig(proxyConfig);
        this.freeze = freeze;
        this.verboseLevel = verboseLevel;
        // A supplied logger takes precedence; otherwise an AndroidLogger at the given verbose
        // level is installed, replacing whatever Logging held before.
        if (logger != null) {
            Logging.setLogger(logger);
        } else {
            Logging.setLogger(new AndroidLogger(verboseLevel));
        }
        this.platform = platform;
        this.version = version;
    }

    public Freeze getFreeze() {
        return freeze;
    }

    private Freeze freeze;

    private VerboseLevel verboseLevel;

    private String version;

    private final String platform;

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public  static class Builder extends OptionsBase.Builder {

        /**
         * Defaults are silent logging and no freeze; the remaining fields stay null or false
         * unless they are set.
         */
        private VerboseLevel verboseLevel = VerboseLevel.VERBOSE_LEVEL_SILENT;
        private Freeze freeze = null;
        private String platform;
        private String version;
        private DynamicPropertyRule rule;
        private ProxyConfig proxyConfig;
        private boolean flagValue;

        /**
         * The impression handler and network options are always passed as null; the handler and
         * logger come from fields inherited from OptionsBase.Builder.
         */
        public RoxOptions build() {
            return new RoxOptions(
                    this.verboseLevel,
                    this.configurationFetchedHandler,
                    this.logger,
                    this.freeze, null,
                    this.platform,
                    this.version,null, rule, proxyConfig, flagValue);
        }

        public Builder withConfigurationFetchedHandler(ConfigurationFetchedHandler configurationFetchedHandler) {
            this.configurationFetchedHandler = configurationFetchedHandler;
            return this;
        }

        public Builder withFreeze(Freeze freeze) {
            this.freeze = freeze;
            return this;
        }

        public Builder withVerboseLevel(VerboseLevel verboseLevel) {
            this.verboseLevel = verboseLevel;
            return this;
        }
    }
}
