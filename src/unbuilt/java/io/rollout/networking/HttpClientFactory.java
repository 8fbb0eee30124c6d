/*
 * Builds one OkHttp client per channel: analytics, bugsnag, configuration fetching, push
 * notifications and state sending. Each has its own tag and timeouts. All go through
 * newClientBuilder, which sets a one-connection idle pool and applies the environment's proxy
 * settings. A simple proxy rewrites URLs through an interceptor, and an HTTP proxy routes traffic
 * with optional authentication. The state-sender client can add a disk cache under the settings'
 * writable cache path.
 */
package io.rollout.networking;

import io.rollout.client.HttpProxyConfig;
import io.rollout.client.Settings;
import io.rollout.client.SimpleProxyConfig;
import io.rollout.logging.Logging;
import io.rollout.okhttp3.Authenticator;
import io.rollout.okhttp3.Cache;
import io.rollout.okhttp3.ConnectionPool;
import io.rollout.okhttp3.Interceptor;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.okhttp3.Request;
import proxy.ProxyConfig;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class HttpClientFactory {

    /**
     * Size limit given to the state-sender Cache, which OkHttp counts in bytes.
     */
    long cacheSize = 1024;
    private Settings settings;

    public HttpClientFactory(Settings settings) {
        this.settings = settings;
    }

    /**
     * REQUEST_TIMEOUT becomes the read timeout and SOCKET_TIMEOUT the connect timeout, giving
     * 10000 ms read and 15000 ms connect. The bugsnag, configuration and state-sender clients use
     * the same pair.
     */
    public OkHttpClient analyticsClient() {
        final long REQUEST_TIMEOUT = 10000;
        final long SOCKET_TIMEOUT = 10000 + 5000;
        OkHttpClient client = newClientBuilder("ANALYTICS_SENDER", REQUEST_TIMEOUT, SOCKET_TIMEOUT).build();
        return client;
    }

    public OkHttpClient bugsnagClient() {
        final long REQUEST_TIMEOUT = 10000;
        final long SOCKET_TIMEOUT = 10000 + 5000;
        OkHttpClient client = newClientBuilder("BUGSNAG", REQUEST_TIMEOUT, SOCKET_TIMEOUT).build();
        return client;
    }

    public OkHttpClient configurationFetcherClient() {
        final long REQUEST_TIMEOUT = 10000;
        final long SOCKET_TIMEOUT = 10000 + 5000;
        OkHttpClient client = newClientBuilder("CONFIG_FETCHER", REQUEST_TIMEOUT, SOCKET_TIMEOUT).build();
        return client;
    }

    /**
     * Settings must be non-null here, because its environment is read without a check. Each call
     * makes a new pool, so clients never share connections.
     */
    public OkHttpClient.Builder newClientBuilder(final String tag, final long readTimeout, final long connectTimeout) {
        // Keeps at most one idle connection and drops it after one minute idle.
        ConnectionPool connectionPool = new ConnectionPool(1 /*maxIdleConnections*/, 1, TimeUnit.MINUTES);
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectionPool(connectionPool)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);

        ProxyConfig proxyConfig = settings.getRolloutEnvironment().getProxyConfig();
        if (proxyConfig != null){
            // With a simple proxy, the interceptor rewrites each request URL through the config's
            // buildSimpleProxyURL.
            if (proxyConfig instanceof SimpleProxyConfig){
                final SimpleProxyConfig currentProxyConfig = (SimpleProxyConfig)proxyConfig;
                Logging.getLogger().debug("Using SimpleProxyConfig: " + currentProxyConfig.getUrl());
                okBuilder.addInterceptor(new SimpleProxyInterceptor(tag, currentProxyConfig));
            }else if (proxyConfig instanceof HttpProxyConfig){
                final HttpProxyConfig currentProxyConfig = (HttpProxyConfig)proxyConfig;
                Logging.getLogger().debug("Using HttpProxyConfig: " + currentProxyConfig.toProxy());
                okBuilder.proxy(currentProxyConfig.toProxy());
                final Authenticator authenticator = currentProxyConfig.getAuthenticator();
                if (authenticator != null) {
                    Logging.getLogger().debug("Proxy Authentication enabled");
                    okBuilder.proxyAuthenticator(authenticator);
                }
            }
        }
        return okBuilder;
    }

    /**
     * Push uses 60000 ms for both read and connect, longer than every other client here.
     */
    public OkHttpClient pushClient() {
        final long REQUEST_TIMEOUT = 60000;
        final long SOCKET_TIMEOUT = 60000;
        OkHttpClient client = newClientBuilder("PUSH_NOTIFICATIONS", REQUEST_TIMEOUT, SOCKET_TIMEOUT).build();
        return client;
    }

    public OkHttpClient stateSenderClient() {
        final long REQUEST_TIMEOUT = 10000;
        final long SOCKET_TIMEOUT = 10000 + 5000;
        OkHttpClient.Builder builder = newClientBuilder("STATE_SENDER", REQUEST_TIMEOUT, SOCKET_TIMEOUT);
        /* Cache handling */
        if(settings != null && !settings.isStateSenderCachingDisabled()){
            Cache myCache = new Cache(new File(settings.getWritableCachePath(), "state"), cacheSize);
            builder.cache(myCache);
        }
        return builder.build();
    }


    /**
     * Rewrites each outgoing request to the simple proxy's URL; the tag only labels log lines.
     */
    final class SimpleProxyInterceptor implements Interceptor {

        private final String tag;
        private final SimpleProxyConfig proxyConfig;

        private SimpleProxyInterceptor(final String tag, final SimpleProxyConfig proxyConfig) {
            this.tag = tag;
            this.proxyConfig = proxyConfig;
        }

        @Override
        public final io.rollout.okhttp3.Response intercept(final Interceptor.Chain chain) throws IOException {
            if(this.proxyConfig != null) {
                final Request request = chain.request();
                final URL originalURL = request.url().url();

                URL newRequestURL = this.proxyConfig.buildSimpleProxyURL(originalURL);

                // Copies the headers, method, body, cache control and tag, so only the URL differs
                // from the original request.
                Request.Builder newRequestBuilder = new Request.Builder();
                newRequestBuilder.url(newRequestURL)
                        .headers(request.headers())
                        .method(request.method(), request.body())
                        .cacheControl(request.cacheControl())
                        .tag(request.tag());

                Logging.getLogger().debug("[" + this.tag + "] proxying " + originalURL);
                final Request newRequest = newRequestBuilder.build();
                return chain.proceed(newRequest);
            }else{
                Logging.getLogger().debug("[" + this.tag + "] NOT proxying " + chain.request().url());
                return chain.proceed(chain.request());
            }
        }

    }
}
