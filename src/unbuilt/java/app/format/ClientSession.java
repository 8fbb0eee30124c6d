package app.format;

import java.io.File;
import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.Locale;

import errors.ClientException;

/**
 * Client session with global mode flags and a text command interface
 */

public class ClientSession {

	/** Empty byte array */
	public static final byte[] EMPTY_BYTES={};

	/** Empty char array */
	public static final char[] EMPTY_CHARS={};

	/** Byte array &lt;CR&gt; */
	public static final byte[] CR_BYTES=new byte[1];


	/** Byte array &lt;LF&gt; */
	public static final byte[] LF_BYTES=new byte[1];

	/** Byte array &lt;CRLF&gt; */
	public static final byte[] CRLF_BYTES=new byte[2];

	/** Byte array &lt;CRLF&gt;&lt;CRLF&gt; */
	public static final byte[] CRLF_CRLF_BYTES=new byte[4];

	static
	{
		// 13 is carriage return and 10 is line feed; the arrays are filled here because array
		// constants cannot be written inline as final values.
		CR_BYTES[0] = 13;
		LF_BYTES[0] = 10;
		CRLF_BYTES[0] = 13;
		CRLF_BYTES[1] = 10;
		CRLF_CRLF_BYTES[0] = 13;
		CRLF_CRLF_BYTES[1] = 10;
		CRLF_CRLF_BYTES[2] = 13;
		CRLF_CRLF_BYTES[3] = 10;
	}

	/** The line separator (defaults to &lt;CRLF&gt;) */
	public static final String LINE_SEPARATOR=System.getProperty(IntFormatter.formatThird(78, 14, 93),"\r\n");

	static
	{
		Base64Codec.getDefaultBytes(LINE_SEPARATOR);
	}

	/** The path separator */
	public static final String FILE_SEPARATOR=File.separator;


	/** Set from a system property at startup; forbids enabling {@link #allowed} */
	public static boolean isRestricted = false;

	/** Global mode flag that cannot be enabled while restricted */
	public static boolean allowed = true;

	/** Set by the command that requires the security provider check */
	public static boolean secureMode = false;

	public static boolean pipelining = true;

	public static boolean fastMode = true;


	static
	{
		String s1=System.getProperty(IntFormatter.formatThird(92, 12, 106));
		// Runs once at class load, so a restriction set later in the property has no effect; when
		// it applies, allowed is also forced off.
		if(s1!=null && s1.equalsIgnoreCase(IntFormatter.formatThird(104, 6, 58))){ isRestricted=true; allowed=false;}
	}

	public boolean connected=false;

	/** The options */
	public ClientOptions options = new ClientOptions(false);

	/** Pending asynchronous error */
	public ClientException pendingError=null;

	/** Pending asynchronous warning */
	public ClientException pendingWarning=null;

	/** Busy flag */
	public boolean busy=false;

	/** Lock for the pending errors */
	public Object lock=null;

	/** Client mode flags */
	public int flags = 0;

	/**
	 * Sets the {@link #allowed} flag; enabling it fails while restricted
	 *
	 * @param on The value
	 */
	public static void setAllowed(boolean on) {
		if(on) {
			String err1 = IntFormatter.formatThird(0, 78, 60);
			// Only enabling is blocked; disabling always succeeds, even while restricted.
			if(isRestricted) throw new ClientException(702, err1);
		}
		allowed = on;
	}

	/**
	 * Throws the pending error, then the pending warning, clearing each
	 */
	public void throwPending() throws ClientException
	{
		// Synchronizes on lock, which the constructor ensures is non-null. Only one exception is
		// thrown per call: if an error is pending, the finally clears it and the warning stays for
		// the next call.
		synchronized(lock)
		{
			ClientException err1 = null;
			if(pendingError != null) {
				err1 = pendingError;
				try {
					throw err1;
				}
				finally {
					pendingError = null;
				}
			}
			if(pendingWarning != null) {
				err1 = pendingWarning;
				try {
					throw err1;
				}
				finally {
					pendingWarning = null;
				}
			}
		}
	}

	/**
	 * Compares two strings ignoring the case
	 *
	 * @param s1 The first string
	 * @param s2 The second string
	 * @return 0 if s1 is equal to s2
	 */
	public int compareIgnoreCase(String s1,String s2)
	{
		// Lowercases using the default locale, so the result can depend on the platform locale;
		// null arguments throw NullPointerException.
		s1=s1.toLowerCase();
		s2=s2.toLowerCase();
		return s1.compareTo(s2);
	}

	/**
	 * Creates a client instance
     *
	 */
	public ClientSession(Object lock)
    {
		// Must run first; throwPending and setError synchronize on this lock.
		this.setLock(lock);
		final Locale l=Locale.getDefault();
		// Locale mode 1 for Japan or Japanese, otherwise 0.
		int i1=l.equals(Locale.JAPAN) || l.equals(Locale.JAPANESE) ? 1 : 0;
		options.setLocaleMode(i1);
	}

	/**
	 * A notification method that is called if busy property is changed
	 *
	 * @param b The new busy property
	 */
	public void onBusyChanged(boolean b){
	}

	/**
	 * A method that sets the previous asynchronous client error
	 *
	 * @param err1 Exception
	 */
	public void setError(Exception err1){
		ClientException ftpe = null;
		synchronized(lock){
				// A null argument clears the pending error. Otherwise only the first error is
				// kept, and later ones are dropped until the pending error is cleared.
				if(err1 == null) pendingError = null;
				else
					if(pendingError == null) {
						// Exceptions of other types are wrapped so that throwPending always has a
						// ClientException to throw.
						if(err1 instanceof ClientException) ftpe = (ClientException)err1;
						else ftpe = new ClientException(err1);
						pendingError = ftpe;
					}
		}
	}

	/**
	 * Executes a command with a single line in text format. For a certain set of commands this method may
	 * return a non-empty result.
	 *
	 * @param s command
	 * @return The result
	 */
	public String execute(String s) throws ClientException{
		ConfigLine l1=new ConfigLine(s);
		final String s1 = handleCommand(l1);
		return s1;
	}

	/**
	 * A notification method that receives a reply code and text.
	 *
	 * @param code The reply code
	 * @param desc The reply text
	 */
	public void onMessage(int code, String desc){
	}

	/**
	 * Reports an exception through {@link #onMessage}, or OK when there is none.
	 *
	 * @param err An exception object
	 */
	public void reportError(ClientException err)
    {
		if(err!=null){
			onMessage(err.code, err.getMessage());
		} else onMessage(0, "OK");
	}

	public boolean isEnabled(){
		// True when any flag is set, or when allowed was switched off by a command rather than by
		// the restriction.
		return flags != 0 || !allowed && !isRestricted;
	}

	public String handleCommand(ConfigLine l) throws ClientException
	{
		String s1 = "";
		// A bare key queries the current value and returns it as text; a key with a value sets the
		// value and returns an empty string.
		if(l.matchesKey(IntFormatter.formatThird(148,22,120)))
		{
			if(!l.bare) setAllowed(l.asBoolean());
			else s1 = "" + allowed;
		}
		else if(l.matchesKey(IntFormatter.formatThird(170,22,94)) || l.matchesKey(IntFormatter.formatThird(192,21,83)))
		{
			// These keys are the inverse of the previous one: setting true disables allowed.
			if(!l.bare) setAllowed(!l.asBoolean());
			else s1 = "" + !allowed;
		}
		else if(l.matchesKey(IntFormatter.formatThird(213,19,6)))
		{
			if(!l.bare)
			{
				boolean b1 = l.asBoolean();
				// Enabling requires a registered provider and a reflective check returning true.
				// Any failure, including the check's own exception, is rewrapped with code 702,
				// and the flag bit stays clear.
				if(b1)
				{
					Provider p=Security.getProvider(IntFormatter.formatThird(232,6,16));
					if(p==null) throw new ClientException(IntFormatter.formatThird(238,64,123));
					try
					{
						Class c=Class.forName(IntFormatter.formatThird(302,47,37));
						Method m=c.getDeclaredMethod(IntFormatter.formatThird(349,20,20));
						Boolean bb=(Boolean)m.invoke(c);
						if(!bb.booleanValue()) throw new ClientException(IntFormatter.formatThird(369,204,0));
					}
					catch(Exception err1) {
						throw new ClientException(702, IntFormatter.formatThird(573,74,106) + err1.getMessage());
					}
					flags |= 0x40000000;
				}
				else flags &= ~0x40000000;
				// Set only after the checks pass; disabling skips the checks entirely.
				secureMode = l.asBoolean();
				// Selects registry entry 2 in secure mode and entry 1 otherwise.
				final String s2 = ProviderRegistry.nameFor(secureMode ? 2 : 1);
				ProviderRegistry.select(s2);
			}
			else s1 = "" + secureMode;
		}
		else if(l.matchesKey(IntFormatter.formatThird(647,14,15)))
		{
			if(!l.bare) ProviderRegistry.select(l.value);
			else s1 = ProviderRegistry.current.getName();
		}
		else if(l.matchesKey(IntFormatter.formatThird(661,7,81))
		|| l.matchesKey(IntFormatter.formatThird(668,8,19)))
		{
			if(!l.bare) setValue(l.value);
			else s1=getPath();
		}
		else if(l.matchesKey(IntFormatter.formatThird(676,11,60)))
		{
			if(!l.bare) {
				int n=l.asInt();
				options.setLocaleMode(n);
			}
			else s1=""+options.localeMode;
		}
		else if(l.matchesKey(IntFormatter.formatThird(687,19,33)))
		{
			if(!l.bare) pipelining = l.asBoolean();
			else s1=""+pipelining;
		}
		else if(l.matchesKey(IntFormatter.formatThird(706,19,120)))
		{
			if(!l.bare) fastMode = l.asBoolean();
			else s1=""+fastMode;
		}
		else throw new ClientException(202, new StringBuilder(IntFormatter.formatThird(725,30,40)).append(l.key).append("\".").toString());
		return s1;
	}

	/**
	 * Sets the lock object used to synchronize the pending errors
	 *
	 * @param value The lock object
	 */
	public void setLock(Object value)
    {
		if(value == null) throw new ClientException(202, IntFormatter.formatThird(110,38,33));
		lock = value;
	}

	public void setVerbose(boolean value){
		if(value) flags |= 1; else flags &= ~1;
	}

	public String getPath(){
		String s1 = "";
		if(options.rootPath!=null) s1=options.rootPath;
		// Appends the current path only when it is non-empty and differs from the root, for
		// example root "a" and current "b" give "a/b".
		if(options.currentPath!=null && options.currentPath.length()>0 && !s1.equals(options.currentPath)) {
			if(s1.length()>0) s1=s1+"/";
				s1+=options.currentPath;
			}
		return s1;
	}

	/**
	 * Sets the path in the options
	 *
	 */
	public void setValue(String value)
    {
		options.setPath(value);
	}

	public void markBusy(){
		// Notifies with true only on a change from not busy to busy; busy ends true even if the
		// listener throws.
		try{ onBusyChanged(busy!=true);} finally{ busy=true; }
	}
}
