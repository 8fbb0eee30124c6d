package app.format;

/**
 * Receiver for raw byte output; subclasses decide where the bytes go.
 */
public abstract class ByteSink
{
	public abstract void write(byte [] data);
}
