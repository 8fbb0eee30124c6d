/*
 * Builds a URL-encoded form body for channel authorization from the channel name, socket id and
 * any extra parameters, encoding each value as UTF-8.
 */
package pusher.auth;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FormAuthParams extends AuthParams {

    private Map<String,String> extraParams = new HashMap<>();

    public FormAuthParams() {}

    @Override
    public String buildBody() {
        // Channel name and socket id come first and must be non-null for URLEncoder; e.g. channel
        // "private-a b" with socket "1.2" gives "channel_name=private-a+b&socket_id=1.2". Extra
        // keys follow in HashMap order, with only their values encoded.
        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append("channel_name=");
            buffer.append(URLEncoder.encode(getChannelName(), getEncoding()));
            buffer.append("&socket_id=");
            buffer.append(URLEncoder.encode(getSocketId(), getEncoding()));
            for( String k : extraParams.keySet() ) {
                buffer.append("&");
                buffer.append(k);
                buffer.append("=");
                buffer.append(URLEncoder.encode(extraParams.get(k), getEncoding()));
            }
        } catch( UnsupportedEncodingException e ) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    @Override
    public String getEncoding() {
        return "UTF-8";
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

}
