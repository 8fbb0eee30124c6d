package app.format;

/**
 * Callback for decoded records and for coded events with text.
 */
public interface FrameListener
{
	void onRecord(long value, int code);

	void onEvent(int code, String text);
}
