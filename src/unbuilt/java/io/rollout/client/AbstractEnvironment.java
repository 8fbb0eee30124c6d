/*
 * Holds one environment's name, its self-managed flag and five endpoint URLs, and implements
 * IEnvironment through plain getters and setters. The name and flag are fixed by the constructor.
 * Each URL starts null and stays null until its setter is called, so a caller must set a URL
 * before reading it. Proxy settings are not stored: setProxyConfig ignores its argument and
 * getProxyConfig returns null.
 */
package io.rollout.client;

import java.net.URL;

public abstract class AbstractEnvironment implements IEnvironment {

    private final String environmentName;

    private URL serverURL = null;

    private URL analyticsURL = null;

    private URL cacheMissURL = null;

    private URL stateURL = null;

    private URL pushURL = null;

    private final boolean selfManaged;

    public AbstractEnvironment(String environmentName, boolean selfManaged) {
        this.environmentName = environmentName;
        this.selfManaged = selfManaged;
    }

    @Override
    public URL getAnalyticsURL() {
        return analyticsURL;
    }

    @Override
    public URL getCacheMissURL() {
        return cacheMissURL;
    }

    /**
     * The primitive field is autoboxed to a Boolean, so this never returns null.
     */
    @Override
    public Boolean getIsSelfManaged() {
        return selfManaged;
    }

    @Override
    public ProxyConfig getProxyConfig() {
        return null;
    }

    @Override
    public URL getPushURL() {
        return pushURL;
    }

    @Override
    public URL getServerURL() {
        return serverURL;
    }

    @Override
    public URL getStateURL() {
        return stateURL;
    }

    public String name() {
        return environmentName;
    }

    public void setAnalyticsURL(URL analyticsURL) {
        this.analyticsURL = analyticsURL;
    }

    public void setCacheMissURL(URL cacheMissURL) {
        this.cacheMissURL = cacheMissURL;
    }

    @Override
    public void setProxyConfig(ProxyConfig config) { }

    public void setPushURL(URL pushURL) {
        this.pushURL = pushURL;
    }

    public void setServerURL(URL serverURL) {
        this.serverURL = serverURL;
    }

    public void setStateURL(URL stateURL) {
        this.stateURL = stateURL;
    }

    @Override
    public String toString() {
        // Prints the name, then the server URL in parentheses; for example, "prod (null)" if no
        // server URL has been set.
        return String.format("%s (%s)", name(), getServerURL());
    }
}
