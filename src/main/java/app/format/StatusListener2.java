/*
 * Declares a one-way callback interface for reporting status: plain strings, status and message
 * pairs, a numeric code with text, a list of values, and detail records that carry an error string
 * and a silent flag, with every method returning nothing.
 */
package app.format;

public abstract interface StatusListener2 {
	public abstract void reportCode(int dataByteStatus, String status);

	public abstract void reportPair(String status, String message);

	public abstract void reportOne(String status);

	public abstract void reportDetails(String status, String message, String error, boolean silent);

	public abstract void reportRecord(String status, String message, String error, boolean silent);

	public abstract void reportStart(String status);

	public abstract void reportList(String status, String[] values);

	public abstract void reportNotice(String message);

	public abstract void reportWarning(String message);

	public abstract void reportError(String message);

	public abstract void reportMessage(String status, String message);

	public abstract void reportInfo(String message);
}
