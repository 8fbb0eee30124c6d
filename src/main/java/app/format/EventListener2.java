/*
 * Callback for a numeric code with a message, and for progress counts.
 */
package app.format;

public interface EventListener2
{
	void notifyCode(int code, String msg);

	void reportProgress(long count, int total);
}
