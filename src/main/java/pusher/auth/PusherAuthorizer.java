/*
 * Authorizes a socket for a channel by POSTing a form body to a fixed endpoint and returning the
 * reply text. One FormAuthParams, made in the constructor, is refilled with channel name and
 * socket id on each authorize call. Each call opens a fresh performance-instrumented connection,
 * sends the body, reads the whole reply and disconnects in every case.
 */
package pusher.auth;

import com.pusher.client.ChannelAuthorizer;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pusher.client.AuthorizationFailureException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/** 
 * User authorizer to facilitate connections to private channels on Pusher API
 * This will send a POST request with the following parameters: -
 * <ul>
 *  <li>channel_name</li>
 *  <li>socket_id</li>
 * </ul>
 * Default encoding is UTF-8
 * 
 */
public class PusherAuthorizer implements ChannelAuthorizer {
	/**
	 * Instance headers are merged after the defaults, so an entry here with the same name replaces
	 * Content-Type or charset.
	 */
	private  Map<String, String> headers = new HashMap<String,String>();
	private  AuthParams params = null;
	private final URL endpoint;

	/**
	 * A malformed URL fails at construction as an IllegalArgumentException rather than on the
	 * first authorization.
	 */
	public PusherAuthorizer(String url) {
		try {
			this.endpoint = new URL(url);
			params = new FormAuthParams();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Could not parse authentication end point into a valid URL", e);
		}
	}

	@Override
	public String authorize(String channelName, String socketId) throws AuthorizationFailureException {
		HttpURLConnection connection = null;
		try {

			params.setChannelName(channelName);
			params.setSocketId(socketId);

			String bodyParams = params.buildBody();

			Map<String, String> headers = new HashMap<String,String>();
			headers.put("Content-Type", params.getContentType());
			headers.put("charset", params.getEncoding());

			if (this.isHttps().booleanValue()) {
				connection = (HttpsURLConnection)FirebasePerfUrlConnection.instrument(this.endpoint.openConnection());
			} else {
				connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(this.endpoint.openConnection());
			}

			connection.setDoOutput(true);
			connection.setDoInput(true);
			// Redirects are not followed, so a 3xx reply reaches the status check below and ends
			// as an AuthorizationFailureException.
			connection.setInstanceFollowRedirects(false);

			connection.setRequestMethod("POST");

			headers.putAll(this.headers);
			// Put after the merge so no instance header can replace it; its byte count matches
			// what writeBytes sends as long as the body is ASCII, as the encoded name and id are.
			headers.put("Content-Length", ""+Integer.toString(bodyParams.getBytes().length));

			for( String k : headers.keySet() ) {
				connection.setRequestProperty(k, headers.get(k));
			}

			connection.setUseCaches(false);
			DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
			wr.writeBytes(bodyParams);
			wr.flush();
			wr.close();

			// HttpURLConnection throws IOException here for 4xx and 5xx statuses, which the catch
			// below wraps; a successful read joins lines without their line breaks.
			InputStream is = connection.getInputStream();
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuffer response = new StringBuffer();
			while((line = rd.readLine()) != null) {
				response.append(line);
			}
			rd.close();

			int responseCode = connection.getResponseCode();
			// Only 200 and 201 count as success; any other status that got this far is reported
			// with the response body as the failure message.
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
				return response.toString();
			}else
				throw new AuthorizationFailureException(response.toString());

		} catch (IOException e) {
			throw new AuthorizationFailureException(e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public Boolean isHttps() {
		return endpoint.getProtocol().equals("https");
	}
}
