/*
 * Holds the channel name and socket id of one channel authorization request, while subclasses
 * decide how the body is built, which encoding it uses and its content type.
 */
package pusher.auth;

public abstract class AuthParams {

	private String channelName;
	private String socketId;

	public abstract String buildBody();

	public abstract String getEncoding();

	public abstract String getContentType();

	public String getChannelName() {
		return channelName;
	}

	public String getSocketId() {
		return socketId;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setSocketId(String sid) {
		this.socketId = sid;
	}

}
