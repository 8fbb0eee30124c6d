/*
 * Describes an HTTP proxy by host and port, converts it to a java.net.Proxy and, when both
 * credentials are set, supplies an authenticator for the HTTP client.
 */
package io.rollout.client;

import io.rollout.okhttp3.Authenticator;
import io.rollout.okhttp3.Credentials;
import io.rollout.okhttp3.Request;
import io.rollout.okhttp3.Response;
import io.rollout.okhttp3.Route;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import proxy.ProxyConfig;

public class HttpProxyConfig implements ProxyConfig {
    private String proxyHost;
    private int proxyPort;
    private String username;
    private String password;

    public Authenticator getAuthenticator() {
        Authenticator authenticator = null;
        // Stays null unless both username and password are non-null. When the proxy challenges,
        // the returned authenticator repeats the failed request with a Basic Proxy-Authorization
        // header built from them.
        if (username != null && password != null)
            authenticator = new Authenticator() {

                @Override
                public Request authenticate(Route route, Response response) throws IOException {
                    return response.request().newBuilder()
                            .header("Proxy-Authorization", Credentials.basic(username, password))
                            .build();
                }
            };
        return authenticator;
    }

    public Proxy toProxy() {
        // Constructing InetSocketAddress from a host name attempts to resolve it immediately.
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
    }
}
