/*
 * Holds the endpoint URLs for configuration fetch, CDN, state sending, analytics and push, plus an
 * optional proxy config. The main constructor parses every string and turns a malformed one into
 * an unchecked RuntimeException. The no-arg constructor fills in fixed default endpoints and names
 * the environment PRODUCTION. fromRoxyUrl builds one with only the configuration URL set and key
 * validation switched off.
 */
package io.rollout.client;

import java.net.MalformedURLException;
import java.net.URL;

import proxy.ProxyConfig;

public class Environment implements IEnvironment {
    private String name;
    private URL configApiURL;
    private URL analyticsURL;
    private URL configCDNURL;
    private URL sendStateCDNURL;
    private URL sendStateApiURL;
    private URL pushURL;
    private ProxyConfig proxyConfig;
    /**
     * Cleared only by fromRoxyUrl; every other construction path leaves it true.
     */
    private boolean validateApiKey = true;

    public Environment(String configApiURL, String configCDNURL, String sendStateApiURL, String sendStateCDNURL, String analyticsURL, String pushUrl) {
        proxyConfig = null;
        URL configAPIURL;
        URL analyticsURL_;
        URL configCDNURL_;
        URL sendStateCDNURL_;
        URL sendStateApiURL_;
        URL pushURL_;
        try {
            configAPIURL = toURL(configApiURL);
            configCDNURL_ = toURL(configCDNURL);
            sendStateCDNURL_ = toURL(sendStateCDNURL);
            sendStateApiURL_ = toURL(sendStateApiURL);
            analyticsURL_ = toURL(analyticsURL);
            pushURL_ = toURL(pushUrl);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        this.configApiURL = configAPIURL;
        this.analyticsURL = analyticsURL_;
        this.configCDNURL = configCDNURL_;
        this.sendStateCDNURL = sendStateCDNURL_;
        this.sendStateApiURL = sendStateApiURL_;
        this.pushURL = pushURL_;
        // The no-arg constructor overwrites this with PRODUCTION after delegating here.
        this.name = "CUSTOM";
    }

    public Environment() {
        this("https://x-api.rollout.io/device/get_configuration", "https://conf.rollout.io",
                "https://x-api.rollout.io/device/update_state_store", "https://statestore.rollout.io",
                "https://analytic.rollout.io", "https://push.rollout.io/sse");
        this.name = "PRODUCTION";
    }

    @Override
    public String toString() {
        return String.format("%s (%s)", getName(), getConfigApiURL());
    }

    /**
     * A null Roxy URL throws NullPointerException. Otherwise "/device/get_configuration" is
     * appended to the URL's string form and every other endpoint stays null.
     */
    static Environment fromRoxyUrl(OptionsBase options) {
        if (options.getRoxyURL() == null) {
            options.getNetworkConfigurationsOptions();
            throw new NullPointerException();
        } else {
            Environment environment = new Environment(String.format("%s/device/get_configuration", options.getRoxyURL().toString()), null, null, null, null, null);
            environment.validateApiKey = false;
            return environment;
        }
    }

    @Override
    public URL getAnalyticsURL() {
        return analyticsURL;
    }

    @Override
    public URL getConfigApiURL() {
        return configApiURL;
    }

    @Override
    public URL getConfigCDNURL() {
        return configCDNURL;
    }

    public String getName() {
        return name;
    }

    @Override
    public ProxyConfig getProxyConfig() {
        return proxyConfig;
    }

    @Override
    public URL getPushURL() {
        return pushURL;
    }

    @Override
    public URL sendStateApiURL() {
        return sendStateApiURL;
    }

    @Override
    public URL sendStateCDNURL() {
        return sendStateCDNURL;
    }

    @Override
    public void setProxyConfig(ProxyConfig proxyConfig) {
        this.proxyConfig = proxyConfig;
    }

    @Override
    public boolean shouldValidateApiKey() {
        return validateApiKey;
    }

    /**
     * Null stays null, and at most one trailing slash is removed before parsing. An empty string
     * is passed to the URL constructor unchanged, which throws MalformedURLException.
     */
    private static URL toURL(String value) throws MalformedURLException {
        if (value == null)
            return null;
        String normalizedValue;
        if (value.length() > 0 && value.endsWith("/"))
            normalizedValue = value.substring(0, value.length() - 1);
        else
            normalizedValue = value;
        return new URL(normalizedValue);
    }
}
