package app.format;

import java.io.File;

/**
 * Shared byte constants and the platform line separator.
 */
public class LineEndings {
	public static final byte[] EMPTY_BYTES = {};
	public static final byte[] CRLF_BYTES = {13, 10};
	public static final String LINE_SEPARATOR = initLineSeparator();

	private static String initLineSeparator() {
		String lineTerminator = File.separator;
		String start;
		return start = lineSeparator();
	} // end of method

	public static String lineSeparator() {
		// Reads a system property and falls back to CRLF when it is unset.
		return System.getProperty(IntFormat.encodeThird(0, 14, 36), "\r\n");
	} // end of method

	static {
		// The line separator is computed first, because this block runs after the static field
		// initializer above it.
		Base64Codec.getDefaultBytes(LINE_SEPARATOR);
		String s = System.getProperty(IntFormat.encodeThird(14, 12, 31),
				IntFormat.encodeThird(26, 3, 43));
		String v1 = IntFormat.encodeThird(29, 3, 105);
		String v2 = s.substring(s.indexOf(".") + 1);
	}
} // end of class
