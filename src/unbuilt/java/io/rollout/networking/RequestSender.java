/*
 * Turns a URLInfo into an OkHttp request and runs it synchronously. POST sends the parameters as a
 * JSON body, GET encodes them as query parameters, and any other method is rejected.
 */
package io.rollout.networking;

import io.rollout.okhttp3.HttpUrl;
import io.rollout.okhttp3.MediaType;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.okhttp3.Request;
import io.rollout.okhttp3.RequestBody;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public class RequestSender {

    /**
     * UTF-8 JSON content type for POST bodies.
     */
    static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client;

    public RequestSender(OkHttpClient client){
        this.client = client;
    }

    private static URL buildUrl(final URLInfo urlInfo) throws MalformedURLException {
        String urlPath = urlInfo.getUrl().toString() + urlInfo.getPath();
        return new URL(urlPath);
    }

    public io.rollout.okhttp3.Response sendRequest(final URLInfo urlInfo) throws IOException {
        Request request;

        // The match is case-sensitive, so "post" or "PUT" reach the final branch and throw
        // MalformedURLException.
        if (urlInfo.getMethod().equals("POST")) {
            HttpUrl url = HttpUrl.get(buildUrl(urlInfo)).newBuilder().build();

            JSONObject jsonParam = new JSONObject(urlInfo.getParameters());
            RequestBody body = RequestBody.create(jsonMediaType, jsonParam.toString());

            request = new Request.Builder().post(body).url(url).build();
        } else if (urlInfo.getMethod().equals("GET")) {
            HttpUrl url = buildGetUrl(urlInfo);
            request = new Request.Builder().get().url(url).build();
        } else {
            throw new MalformedURLException("No method for request");
        }

        // Blocking call; the caller owns the returned response and must close it.
        return client.newCall(request).execute();
    }

    private static HttpUrl buildGetUrl(final URLInfo urlInfo) throws MalformedURLException {
        HttpUrl.Builder urlBuilder = HttpUrl.get(buildUrl(urlInfo)).newBuilder();
        Map<String, Object> queryParams = urlInfo.getParameters();
        if (queryParams != null) {
            for (String key : queryParams.keySet()) {
                // Each value is sent as its toString, so a null value throws NullPointerException.
                // Null parameters give a URL with no query.
                urlBuilder.addQueryParameter(key, queryParams.get(key).toString());
            }
        }

        return urlBuilder.build();
    }
}
