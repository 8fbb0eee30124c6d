/*
 * Callback for numeric codes, status text with a length, and error reports.
 */
package app.format;

public interface MessageListener
{
	void notifyCode(int code, String msg);

	void reportStatus(String status, String what, int length);

	void reportError(String type, String err);
}
