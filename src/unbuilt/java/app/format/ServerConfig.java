package app.format;

import app.text.AppHelpers;
import errors.CodedException;

/**
 * Connection settings. Username and password are never null; changing either rebuilds the auth
 * header.
 */
public class ServerConfig extends AbstractRecord {
	public String authHeader = "";
	public String password = "";
	public int port = 80;
	public String host = "";
	public int retryCount = 0;
	public String username = "";
	public int authType = 0;
	public String realm = "";
	public boolean allowRedirect = false;
	public String proxyHost = "";
	public String userAgent = "";
	public String label = "";
	public boolean secure = false;
	////////////////////////////////////////////////
	public static final String typeName0 = IntFormatter.formatOffset(0, 5, 40);
	public static final String typeName1 = IntFormatter.formatOffset(5, 6, 97);
	public static final String typeName2 = IntFormatter.formatOffset(11, 11, 55);
	public static final String typeName3 = IntFormatter.formatOffset(22, 4, 1);
	public static final String typeName4 = IntFormatter.formatOffset(26, 4, 86);
	public static final String typeName5 = IntFormatter.formatOffset(30, 9, 97);
	public static final String typeName6 = IntFormatter.formatOffset(39, 9, 75);

	public String getHost() {
		return host;
	} // end of method

	/**
	 * A header is built only for authType 0 with both username and password set. For other types a
	 * stale header is kept, unless both fields are empty.
	 */
	public final void updateAuthHeader() {
		if (username.length() == 0 || password.length() == 0)
			authHeader = "";
		else if (authType == 0)
			authHeader = IntFormatter.formatOffset(355, 6, 46) +
					Base64Codec.transformStr(1, (username + ":" + password));
	} // end of method

	public boolean isSecure() {
		return secure;
	} // end of method

	public void setPort(int port) {
		this.port = port;
	} // end of method

	public void setHost(String host) {
		this.host = host == null ? "" : host;
	} // end of method

	public void setLabel(String label) {
		this.label = label;
	} // end of method

	/**
	 * Switching type drops the cached header; type 3 also clears the credentials.
	 */
	public void setAuthType(int t) {
		if (authType != t) {
			authHeader = "";
			if (t == 3) password = username = "";
		} // end of if
		authType = t;
	} // end of method

	public void setSecure(boolean s) {
		secure = s;
	} // end of method

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	} // end of method

	public void setRealm(String realm) {
		this.realm = realm;
	} // end of method

	public String getLabel() {
		return label;
	} // end of method

	public String getTypeName() {
		String s = "";
		switch (authType) {
			case 1:
				s = typeName1;
				break;
			case 0:
				s = typeName0;
				break;
			case 2:
				s = typeName2;
				break;
			case 4:
				s = typeName4;
				break;
			case 5:
				s = typeName5;
				break;
			case 6:
				s = typeName6;
				break;
			case 3:
				s = typeName3;
				break;
		}
		return s;
	} // end of method

	public int getPort() {
		return this.port;
	} // end of method

	public String getAuthHeader() {
		return authHeader;
	} // end of method

	public String getRealm() {
		return realm;
	} // end of method

	public String getUserAgent() {
		return userAgent;
	} // end of method

	/**
	 * An explicitly supplied header forces authType 2, so later credential changes no longer
	 * rebuild it.
	 */
	public void setAuthHeader(String authorization) {
		authHeader = (authorization == null) ? "" : authorization;
		authType = 2;
	} // end of method

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	} // end of method

	public String getPassword() {
		return password;
	} // end of method

	public String getProxyHost() {
		return proxyHost;
	} // end of method

	public void setPassword(String password) {
		this.password = Base64Codec.orEmpty(password);
		updateAuthHeader();
	} // end of method

	public String getUsername() {
		return username;
	} // end of method

	public void setUsername(String username) {
		this.username = Base64Codec.orEmpty(username);
		updateAuthHeader();
	} // end of method

	public int getAuthType() {
		return authType;
	} // end of method

	public int getRetryCount() {
		return retryCount;
	} // end of method

	/**
	 * A count of 0 means 3 when retry is requested; for example (0, true) gives 3, while (5, true)
	 * gives 5.
	 */
	public int retryCountOrDefault(boolean retry) {
		return (retryCount == 0 && retry) ? 3 : retryCount;
	} // end of method

	public void setRetryCount(int r) {
		retryCount = r;
	} // end of method

	// checks host and port against the stored semicolon separated list
	public static boolean matchesHost(String urlHost, int urlPort, String host) {
		if (!ConsoleSession.osMatches(IntFormatter.formatOffset(270, 7, 21)))
			return false;

		try {
			String name = AppHelpers.buildFromStrings(IntFormatter.formatOffset(
					277, 59, 61), IntFormatter.formatOffset(336, 13, 66));
			return matches(name, urlHost, urlPort, host);
		}
		catch (Exception ex) {
			return false;
		}
	} // end of method

	/**
	 * With wrap set, a read failure becomes CodedException 0; otherwise it gives false.
	 */
	public static boolean readStoredFlag(boolean wrap) throws CodedException {
		if (!ConsoleSession.osMatches(IntFormatter.formatOffset(116, 7, 65)))
			return false;

		try {
			return AppHelpers.buildFromStrings(IntFormatter.formatOffset(
					123, 59, 107), IntFormatter.formatOffset(182, 11, 101)
			).equals("1");

		}
		catch (Exception ex) {
			if (wrap) throw new CodedException(0, CodedException.describe(ex));
			return false;
		}
	} // end of method

	/**
	 * Returns an empty string on a non-matching OS, or on failure when wrap is false.
	 */
	public static String readStoredValue(boolean wrap) throws CodedException {
		if (!ConsoleSession.osMatches(IntFormatter.formatOffset(193, 7, 35)))
			return "";

		try {
			return AppHelpers.buildFromStrings(IntFormatter.formatOffset(
					200, 59, 68), IntFormatter.formatOffset(259, 11, 49)
			);
		}
		catch (Exception ex) {
			if (wrap) throw new CodedException(0, CodedException.describe(ex));
			return "";
		}
	} // end of method

	/**
	 * Entries are semicolon separated, trimmed and lowercased. A match on the host (with the
	 * suffix appended), the port, or the address wins; any exception gives false.
	 */
	public static boolean matches(String values, String urlHost,
			int urlPort, String host) {
		try {
			if (values == null || values.trim().length() == 0) return false;

			String[] hosts = values.split(";");

			for (int i = 0; i < hosts.length; i++)
				hosts[i] = hosts[i].trim().toLowerCase();

			if (hosts.length == 0) return false;
			// check the host name, with the suffix appended
			if (host != null && host.trim().length() > 0) {
				host = host.trim().toLowerCase();
				if (!host.endsWith(IntFormatter.formatOffset(349, 3, 3)))
					host += IntFormatter.formatOffset(352, 3, 110);
				for (int i = 0; i < hosts.length; i++)
					if (hosts[i].equals(host)) return true;
			}

			// check port
			if (urlPort > 0) {
				for (int i = 0; i < hosts.length; i++)
					if (hosts[i].equals("" + urlPort)) return true;
			}
			// check address, entries may contain '*' wildcards
			if (urlHost != null && urlHost.trim().length() > 0) {
				urlHost = urlHost.trim().toLowerCase();

				for (int i = 0; i < hosts.length; i++) {
					if (hosts[i].toLowerCase().equals(urlHost)) return true;
					// Each '*' in a pattern matches any run of characters, including none. A
					// literal segment after a '*' is anchored at its first occurrence only, so no
					// backtracking is tried.
					if (hosts[i].contains("*")) {
						boolean m = false;
						String host2 = urlHost;
						String host3 = hosts[i];
						do {
							// An exhausted address with pattern left, or the reverse, ends without
							// a match.
							if (host2.length() == 0) break;
							if (host3.length() == 0) break;
							if (host3.equals("*")) {
								m = true;
								break;
							} // end of if

							if (host3.charAt(0) == '*') {
								while ((host3.length() > 0) &&
										(host3.charAt(0) == '*')) {
									host3 = host3.substring(1);
								} // end of for
								if (host3.length() == 0) {
									m = true;
									break;
								} // end of if

								String l = host3.indexOf("*") >= 0 ?
										host3.substring(0, host3.indexOf("*")) :
										host3;
								int ss = host2.indexOf(l);
								if (ss < 0) break;
								// The address is cut to where the next literal begins, then the
								// prefix compare below consumes it.
								host2 = host2.substring(ss);
								continue;
							} // end of if
							int i2 = host3.indexOf("*");
							if (i2 < 0) {
								m = host3.equals(host2);
								break;
							} // end of if
							// Compares the literal text before the next '*'; substring throws if
							// the address is shorter, and the outer catch turns that into false.
							if (!host2.substring(0, i2).equals(host3.substring(0, i2)))
								break;
							host2 = host2.substring(i2);
							host3 = host3.substring(i2);
						} while (true);
						if (m) return true;
					} // end of if
				} // end of for
			} // end of if

			return false;
		}
		catch (Exception ex) {
			return false;
		}
	} // end of method

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	} // end of method
}
