/*
 * Passes error and event reports to the listener's log method, and drops them silently while
 * listener is null.
 */
package app.format;

public class LoggingPeer extends LoggerBase
{
	public LoggingPeer(Object local, Object parent, HttpSession logger)
	{
		super(local, parent);
		listener = logger;
	}

	@Override
	public void reportError(int err, String msg)
	{
		if (listener != null)
		{
			// Errors are logged at level 3 with the code and message joined into one text.
			listener.log(3,
				TripleFormatter2.formatTriplet(19, 22, 30) + String.valueOf(err) +
				TripleFormatter2.formatTriplet(41, 15, 5) + msg, TripleFormatter2.formatTriplet(56, 8, 18));
		}
	}

	@Override
	public void reportEvent(int level, String type, String text)
	{
		if (listener != null)
		{
			// Events keep the level the caller gives, and the type and text are joined with a
			// colon and a space.
			listener.log(level, TripleFormatter2.formatTriplet(0, 11, 113) + type + ": " + text, TripleFormatter2.formatTriplet(11, 8, 97));
		}
	}

	public HttpSession listener;
}
