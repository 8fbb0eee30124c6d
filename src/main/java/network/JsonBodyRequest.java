/*
 * Volley POST request that sends a fixed string as a JSON body, with response caching turned off,
 * and passes the response text to the listener.
 */
package network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class JsonBodyRequest extends StringRequest {
    private String body;

    public JsonBodyRequest(String url, String body,
             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        setShouldCache(false);
        this.body = body;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Encodes with the platform default charset, and a null body throws NullPointerException
        // here.
        return body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
