/*
 * Holds connection or proxy settings, with string fields defaulting to "" and each string setter
 * mapping null to "". While locked is set, each setter throws u433 with code 211. setUser and
 * setPassword rebuild authorization through encodeCredentials. equals compares every field except
 * locked.
 */
package app.format;

import u1551.u433;

public class ConnectionSettings extends AbstractRecord {

  public boolean enabled;
  public boolean locked;
  public String authorization, realm, password, user, path, agent;
  public int port, proxyType;
  public boolean useTls;

  public ConnectionSettings() {
    locked = false;
    authorization = realm = password = path = user = agent = "";
    port = proxyType = 0;
    useTls = false;
    enabled = true;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ConnectionSettings)) {
      return false;
    }

    ConnectionSettings i = (ConnectionSettings) other;
    return authorization.equals(i.authorization) &&
        realm.equals(i.realm) &&
        password.equals(i.password) &&
        user.equals(i.user) &&
        path.equals(i.path) &&
        agent.equals(i.agent) &&
        useTls == i.useTls &&
        port == i.port &&
        proxyType == i.proxyType &&
        enabled == i.enabled;
  }

  /**
   * When user and password are both empty, authorization is cleared. Otherwise "user:password" is
   * encoded as platform-default bytes and fed to a StreamCodec set to mode 1 with line length
   * 65535, and runOperation(2) produces outputBytes, which are decoded into authorization.
   */
  public final void encodeCredentials() {
    if (user.length() == 0 && password.length() == 0) {
      authorization = "";
      return;
    }
    Object unused = new Object();
    StreamCodec encoder = new StreamCodec(null, unused);
    encoder.mode = 1;
    encoder.lineLength = 65535;
    String credential = user + ":" + password;
    byte[] credentialBytes = Base64Codec.nullToEmpty(credential.getBytes());
    encoder.setInputBytes(credentialBytes, 0, credentialBytes.length);
    try {
      // A u433 here is swallowed, so authorization is taken from whatever outputBytes holds.
      encoder.runOperation(2);
    } catch (u433 e) {
      ;
    }
    authorization = Base64Codec.decodeUtf8(encoder.outputBytes);
  }

  public void setAuthorization(String authorization) throws u433 {
    if (locked) {
      throw new u433(211, StringPool.formatTripleAlt(0, 53, 46));
    }
    this.authorization = (authorization == null ? "" : authorization);
  }

  public void setPassword(String password) {
    if (locked) {
      throw new u433(211, StringPool.formatTripleAlt(97, 48, 18));
    }
    // The field is stored before encodeCredentials runs, because the encoding reads it.
    this.password = (password == null ? "" : password);
    encodeCredentials();
  }

  public void setPort(int port) {
    if (locked) {
      throw new u433(211, StringPool.formatTripleAlt(145, 44, 28));
    }
    this.port = port;
  }

  public void setProxyType(int proxyType) {
    if (locked) {
      throw new u433(211, StringPool.formatTripleAlt(189, 44, 46));
    }
    this.proxyType = proxyType;
    // A default port is filled in only while port is still 0: type 1 gives 80 and any other
    // nonzero type gives 1080, so setProxyType(2) on a fresh object sets port 1080.
    if (this.port == 0 && proxyType != 0) {
      this.port = (proxyType == 1 ? 80 : 1080);
    }

  }

  public void setRealm(String realm) {
    if (locked) {
      throw new u433(211, StringPool.formatTripleAlt(53, 44, 92));
    }
    this.realm = (realm == null ? "" : realm);
  }

  public void setUseTls(boolean useTls) {
    // This check runs before the lock check, so a non-empty ConsoleSession.runtimeVersion makes
    // enabling TLS fail with 702 even when the object is locked.
    if (useTls && !Base64Codec.isEmpty(ConsoleSession.runtimeVersion)) {
      throw new u433(702, StringPool.formatTripleAlt(277, 71, 50));
    }
    if (locked) {
      throw new u433(211, StringPool.formatTripleAlt(348, 50, 127));
    }
    this.useTls = useTls;
  }

  public void setUser(String user) {
    if (locked) {
      throw new u433(211, StringPool.formatTripleAlt(233, 44, 105));
    }
    this.user = (user == null ? "" : user);
    encodeCredentials();
  }
}
