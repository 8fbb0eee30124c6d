/*
 * Builds a CUSTOM environment from another environment, keeping its self-managed flag and URLs but
 * adding a prefix to the server URL's host.
 */
package io.rollout.client;

import java.net.MalformedURLException;
import java.net.URL;

public class CustomEnvironment extends AbstractEnvironment {

    CustomEnvironment(IEnvironment inner, String prefix) {
        super("CUSTOM", inner.getIsSelfManaged());

        URL correctUrl;
        URL serverURL = inner.getServerURL();

        try {
            // The prefix is joined with no separator, so prefix "p-" and host "h" give "p-h";
            // protocol, port and path stay as they were.
            String host = prefix + serverURL.getHost();
            correctUrl = new URL(serverURL.getProtocol(), host, serverURL.getPort(), serverURL.getFile());
        } catch (MalformedURLException e) {
            // Wrapping the checked exception lets the constructor declare no throws clause.
            throw new RuntimeException(e);
        }

        setServerURL(correctUrl);
        // Unlike the server URL, the remaining URLs are copied from inner unchanged.
        setAnalyticsURL(inner.getAnalyticsURL());
        setCacheMissURL(inner.getCacheMissURL());
        setStateURL(inner.getStateURL());
        setPushURL(inner.getPushURL());
        inner.getProxyConfig();
        setProxyConfig(null);
    }
}
