/*
 * Serializable holder for an HTTP status code, headers and body bytes, decoded to UTF-8 text or
 * JSON on demand.
 */
package io.rollout.networking;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Response implements Serializable {

	private static final long serialVersionUID = -4621413553969908145L;
    private static final Charset charset = Charset.forName("UTF-8");

    private byte[] data;
    private int statusCode;
    private Map<String, List<String>> headers;

    public Response(int statusCode, Map<String, List<String>> headers, byte[] data){
        this.data = data;
        this.headers = headers;
        this.statusCode = statusCode;
    }
    /**
     * Compares body bytes only and ignores status code and headers. A cached copy with status 200
     * therefore equals the network response it came from.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj != null && obj instanceof Response) {
            return Arrays.equals(this.getData(), ((Response) obj).getData());
        }
        return false;
    }

    public byte[] getData() {
        return data;
    }

    public JSONObject getJSONObject() throws JSONException {
        return new JSONObject(this.getString());
    }

    public int getStatusCode(){
        return statusCode;
    }

    /**
     * Decodes as UTF-8 on each call; null data throws NullPointerException.
     */
    public String getString() {
        return new String(this.getData(), charset);
    }

    /**
     * Reads the whole body into memory and flattens the headers into a map from name to values.
     */
    public static Response createFromNetworkResponse(io.rollout.okhttp3.Response response) throws IOException {
        Response rolloutResponse = new Response(response.code(), response.headers().toMultimap(), response.body().bytes());
        return rolloutResponse;
    }
}
