/*
 * Sets up client-side TLS over an existing Socket, building an SSLContext from key managers and
 * wrapped platform trust managers, and optionally reusing a previous SSLSession. connect checks
 * that session, builds sslContext when needed (close fills keyManagers from alertState and
 * readResponse fills trustManagers), and wraps the socket. When a session is reused, connect
 * places it in the session context's cache by reflection. configureCiphers narrows the enabled
 * protocols to the configured ones the socket supports. KeyManagerAdapter answers callbacks from
 * the shared alertState, and TrustManagerWrapper combines the platform check with certificate-list
 * checks, reporting through sendPacket or sendPacketSecure before deciding whether to throw.
 */
package app.format;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import errors.ClientException;
import util.StringUtils;

public class SslClientSocket extends SslConnection {
   /**
    * Creates sslSocket. getHandle returns it, setOwner replaces it, and connect rebuilds it when
    * it is null or no usable session is given.
    */
   public SSLContext          sslContext;
   /**
    * Set by close to one KeyManagerAdapter, or null, before being passed to sslContext.init.
    */
   public KeyManager[]        keyManagers;
   /**
    * Filled by readResponse with one TrustManagerWrapper per platform trust manager.
    */
   public X509TrustManager[]  trustManagers;

   public SslClientSocket(final ConsoleSession control, final Object param) throws Exception {
      super(control, param);

      try {
         // readResponse later uses protocolName as the trust factory algorithm; on failure both
         // fields keep their previous values.
         this.protocolName = this.protocolVersion = TrustManagerFactory.getDefaultAlgorithm();
      } catch (Exception e) {
      }

      try {
         // The resulting context is discarded, and any failure is ignored.
         SSLContext.getInstance(this.sessionId).init(null, null, null);
      } catch (Exception e) {
      }

   }

   @Override
public Object getHandle() {
      return this.sslContext;
   }

   @Override
public void setOwner(final Object param) {
      // A non-SSLContext argument throws ClassCastException; null clears the context.
      this.sslContext = (SSLContext) param;
   }

   @Override
public void connect(final Socket s, final String hostname, boolean serverCertAuth, Object owner, final boolean embedded)
           throws ClientException {
      try {
         // An invalid session, or one whose peer host differs from the socket's remote host when
         // serverCertAuth is false, is dropped by setting owner to null, so no resumption is
         // attempted.
         if (owner != null && owner instanceof SSLSession) {
            final SSLSession session = (SSLSession) owner;

            if (!session.isValid()) {
               log(StringPool.lookup(0, 69, 54));
               owner = null;
            } else if (!serverCertAuth) {
               // Verify that the remote hostname matches the peer host of the previous session
               SocketAddress addr = s.getRemoteSocketAddress();

               if (addr instanceof InetSocketAddress) {
                  InetSocketAddress inetAddr = (InetSocketAddress) addr;
                  String peerHostname = inetAddr.getHostName();

                  // Falls back to the numeric address when no name is found, and to the empty
                  // string after that, so the comparison never runs on null.
                  if (peerHostname == null || peerHostname.length() == 0) {
                     peerHostname = inetAddr.getAddress().getHostAddress();
                  }

                  if (peerHostname == null)
                     peerHostname = "";

                  if (!peerHostname.equals(session.getPeerHost())) {
                     log(StringPool.lookup(69, 67, 24) + session.getPeerHost()
                           + StringPool.lookup(136, 31, 66) + peerHostname + "\"");
                     owner = null;
                  }
               }
            }
         }

         // Without a reusable previous session or SSL context, create a new SSL context
         if (owner == null || this.sslContext == null) {
            // An empty or "*" hostName uses the default provider for protocol sessionId; any other
            // value names the provider.
            this.sslContext = this.hostName.length() == 0 || this.hostName.equals("*") ? SSLContext.getInstance(this.sessionId)
                  : SSLContext.getInstance(this.sessionId, this.hostName);

            if (this.keyManagers == null) {
               // Here close only chooses keyManagers from alertState.
               this.close();
            }

            // Initialize the trust managers
            //
            if (this.trustManagers == null) {
               // Trust managers are built once and kept for later contexts.
               this.readResponse();
            }

            // The null third argument makes init use the default SecureRandom.
            this.sslContext.init(this.keyManagers, this.trustManagers, null);
         }

         // A blank hostname falls back to the socket's IP. This host and port identify the peer to
         // createSocket, and embedded is passed as its autoClose flag.
         final String hostAddress = hostname == null || hostname.trim().length() == 0
               ? s.getInetAddress().getHostAddress() : hostname;
         final int hostPort = s.getPort();

         log(StringPool.lookup(167, 20, 110));

         this.sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(s,
               hostAddress, hostPort, embedded);

         if (owner != null && owner instanceof SSLSession) {
            try {
               final SSLSession session = (SSLSession) owner;
               final SSLSessionContext sessionContext = session.getSessionContext();

               // Seeds the session cache with the previous valid session so that it can be
               // resumed. The entries are installed under an address key and a host name key
               //
               sessionContext.setSessionCacheSize(100);

               // Reads a non-public field of the session context by name and calls a non-public
               // two-Object method on it. A missing field is logged on its own; any other failure
               // is logged, and the connection still proceeds.
               final Field sessionCache_ = sessionContext.getClass()
                     .getDeclaredField(StringPool.lookup(187, 20, 99));
               sessionCache_.setAccessible(true);

               final Object sessionCache = sessionCache_.get(sessionContext);
               final Method put = sessionCache.getClass().getDeclaredMethod(StringPool.lookup(207, 3, 63),
                     Object.class, Object.class);
               put.setAccessible(true);
               // The first key is built from the socket's IP and port, the second from its host
               // name and port, lowercased.
               put.invoke(sessionCache,
                     String.format(StringPool.lookup(210, 5, 67),
                           s.getInetAddress().getHostAddress(), String.valueOf(s.getPort())),
                     session);
               put.invoke(sessionCache, String
                     .format(StringPool.lookup(215, 5, 78),
                           s.getInetAddress().getHostName(), String.valueOf(s.getPort()))
                     .toLowerCase(), session);
            } catch (java.lang.NoSuchFieldException e) {
               log(StringPool.lookup(220, 79, 108));
            } catch (Exception e) {
               log(StringPool.lookup(299, 29, 98)
                     + e.getMessage());
            }
         }
      } catch (Exception e) {
         // Failures are recorded rather than thrown here; rethrowPending runs on both paths.
         this.setError(new ClientException(e));
      }

      this.rethrowPending();
   }

   @Override
public void close() {
      // With a non-null alertState, client keys come from the adapter; otherwise no key managers
      // are given.
      if (this.alertState != null) {
         this.keyManagers = new X509KeyManager[] { new KeyManagerAdapter() };
      } else {
         this.keyManagers = null;
      }
   }

   @Override
public void configureCiphers(final boolean jsseCompat) {
      // Needs sslSocket, so it must run after connect. Enables only entries of defaultCipherNames
      // whose cipherStrengthBits bit is set in cipherMask and which the socket reports as
      // supported.
      super.configureCiphers(jsseCompat);

      // Protocols supported by the JVM
      final String[] jvmEnabledCipherNames = this.sslSocket.getSupportedProtocols();
      final Vector<String> jsseEnabledCipherNames = new Vector<>();
      final StringBuilder sb = new StringBuilder();

      // Enable only the selected protocols that the JVM supports; log the others
      for (int i = 0; i < cipherStrengthBits.length; i++) {
         if ((cipherStrengthBits[i] & this.cipherMask) != 0) {
            // If sb has not grown after the search, no supported match exists and the name is
            // logged.
            int traceLength = sb.length();

            for (int j = 0; j < jvmEnabledCipherNames.length; j++) {
               if (defaultCipherNames[i].equals(jvmEnabledCipherNames[j])) {
                  jsseEnabledCipherNames.addElement(defaultCipherNames[i]);
                  // Joins the enabled names with "; " for the log line.
                  sb.append((sb.length() > 0)
                        ? StringUtils.newBuilder("; ")
                              .append(defaultCipherNames[i]).toString() //$NON-NLS-1$
                        : defaultCipherNames[i]);
                  break;
               }
            }

            if (traceLength == sb.length()) {
               log(defaultCipherNames[i] + StringPool.lookup(328, 37, 56));
            }
         }
      }

      // With no match, the error is recorded and logged, and the socket's protocol list is left
      // unchanged.
      if (sb.length() == 0) {
         final Exception e = new Exception(
               StringPool.lookup(365, 73, 114));
         this.setError(e);
         log(e.getMessage());
         return;
      } else {
         log(StringPool.lookup(438, 30, 19)
               + sb.toString() + "]");
      }

      this.sslSocket
            .setEnabledProtocols(jsseEnabledCipherNames.toArray(new String[jsseEnabledCipherNames.size()]));
   }

   @Override
public void readResponse() throws ClientException {
      try {
         // Cleared first, so a failure leaves it null rather than stale.
         this.trustManagers = null;

         final TrustManagerFactory trustMgrFactory = this.trustProvider.length() == 0
               ? TrustManagerFactory.getInstance(this.protocolName)
               : TrustManagerFactory.getInstance(this.protocolName, this.trustProvider);

         // A null KeyStore makes the factory use the platform default trust store.
         trustMgrFactory.init((KeyStore) null);

         final TrustManager[] trustManagers = trustMgrFactory.getTrustManagers();

         this.trustManagers = new X509TrustManager[trustManagers.length];

         for (int i = 0; i < trustManagers.length; i++) {
            // A manager that is not an X509TrustManager throws ClassCastException, which is
            // rethrown as ClientException.
            this.trustManagers[i] = new TrustManagerWrapper(
                  (X509TrustManager) trustManagers[i]);
         }
      } catch (Exception e) {
         throw new ClientException(e);
      }
   }

   @Override
public void clearHandle() {
      this.sslContext = null;
   }

   public class KeyManagerAdapter implements X509KeyManager {
      @Override
	public String[] getClientAliases(final String keyType, final Principal[] issuers) {
         return null;
      }

      @Override
	public String chooseClientAlias(final String[] keyType, final Principal[] issuers, final Socket socket) {
         // Under lock, returns alertState's signature algorithm as the alias when its key
         // algorithm ends with any requested key type; otherwise returns null.
         synchronized (lock) {
            final ResourceContext crtContext = alertState;

            if (crtContext != null) {
               final String keyAlias = crtContext.getKeyAlgorithm();

               for (int i = 0; i < keyType.length; i++) {
                  if (keyAlias.endsWith(keyType[i])) {
                     return alertState.getSignatureAlgorithm();
                  }
               }
            }
         }

         return null;
      }

      @Override
	public String chooseServerAlias(final String keyType, final Principal[] issuers, final Socket socket) {
         synchronized (lock) {
            final ResourceContext crtContext = alertState;

            // The server side matches keyType against the issuer string instead of the key
            // algorithm.
            if (crtContext != null && crtContext.getIssuer().endsWith(keyType)) {
               return alertState.getSignatureAlgorithm();
            }
         }

         return null;
      }

      @Override
	public X509Certificate[] getCertificateChain(String alias) {
         try {
            // alias is ignored. With no alertState an empty array is returned; a non-X509 entry is
            // recorded through setError and null is returned.
            final ResourceContext crtContext = alertState;
            final Certificate[] certificates = crtContext != null
                  ? crtContext.getCertificateChainArray() : null;
            final X509Certificate[] x509Certificates = new X509Certificate[certificates != null
                  ? certificates.length : 0];

            for (int i = 0; i < x509Certificates.length; i++) {
               x509Certificates[i] = (X509Certificate) certificates[i];
            }

            return x509Certificates;
         } catch (Exception e) {
            setError(new ClientException(e));
         }

         return null;
      }

      @Override
	public PrivateKey getPrivateKey(String alias) {
         try {
            // alias is ignored; the key comes from the current alertState.
            final ResourceContext crtContext = alertState;

            return crtContext != null ? crtContext.getPrivateKey() : null;
         } catch (Exception e) {
            setError(new ClientException(e));
         }

         return null;
      }

      @Override
	public String[] getServerAliases(final String keyType, final Principal[] issuers) {
         return null;
      }
   }

   public class TrustManagerWrapper implements X509TrustManager {
      public X509TrustManager delegate;

      public TrustManagerWrapper(final X509TrustManager delegate) {
         this.delegate = delegate;
      }

      public final void checkTrusted(X509Certificate[] chain, String authType, boolean serverAuth)
              throws java.security.cert.CertificateException {
         // The delegate's verdict is combined with optional overrides. The verdict is then passed
         // to sendPacket or sendPacketSecure as a one-element array and read back afterwards, so
         // its value after that call decides whether to throw.
         Throwable certThrowable = null;
         String logMessage = StringPool.lookup(508, 36, 48);
         String hexCertificateHash = ""; //$NON-NLS-1$
         final String peerName, stationName;

         try {
            if (serverAuth)
               delegate.checkServerTrusted(chain, authType);
            else
               delegate.checkClientTrusted(chain, authType);
         } catch (java.security.cert.CertificateException t) {
            // The delegate's failure is kept rather than thrown, so the later checks can clear it.
            certThrowable = t;

            logMessage = StringPool.lookup(544, 50, 66)
                  + certThrowable.getMessage() + '"';
         }

         if (chain != null && chain.length > 0) {
            final X509Certificate crtCertificate = chain[0];

            hexCertificateHash = certificateHash(crtCertificate);
            peerName = crtCertificate.getSubjectDN().toString();
            stationName = crtCertificate.getIssuerDN().toString();

            // A failed server check is cleared when the leaf certificate equals inputState.
            if (serverAuth && certThrowable != null) {
               // Accept a server certificate equal to the expected one
               if (crtCertificate.equals(inputState)) {
                  certThrowable = null;
                  logMessage = StringPool.lookup(594, 34,
                        95);
               }
            }

            if (closed) {
               // When closed is set, the full chain's hashes are checked against the stored list,
               // and that result replaces any earlier verdict, passing or failing.
               final Vector<String> chainCertificatesHash = new Vector<>();

               for (int i = 0; i < chain.length; i++) {
                  chainCertificatesHash.add(certificateHash(chain[i]));
               }

               // Check the whole chain against the stored certificate list
               final String[] approveCertChangeOption = new String[1];
               final String[] policyAlgorithms = new String[1];

               if (KeyCodec.checkCertificateList(
                     new ResourceContext(7, hexCertificateHash, "", "*"),
                     chainCertificatesHash, "", "", 0, "", "",
                     approveCertChangeOption, policyAlgorithms, true) == 0) {
                  certThrowable = null;
                  logMessage = StringPool.lookup(628, 13, 88);
               } else {
                  logMessage = StringPool.lookup(641, 17, 59);
                  certThrowable = new java.security.cert.CertificateException(
                        logMessage);
               }
            }

            if (serverAuth && certThrowable != null && !ByteUtil.isEmpty(lastError)) {
               // Runs only for a still-failing server check with a non-empty lastError. A zero
               // result for the issuers' hashes (chain from index 1) clears the failure; otherwise
               // only the message changes.
               final Vector<String> chainParentCertificatesHash = new Vector<>();

               for (int i = 1; i < chain.length; i++) {
                  chainParentCertificatesHash.add(certificateHash(chain[i]));
               }

               // Check the issuing certificates against the stored list using the last error
               final String[] approveCertChangeOption = new String[1];
               final String[] policyAlgorithms = new String[1];

               if (KeyCodec.checkCertificateList(
                     new ResourceContext(7, hexCertificateHash, "", "*"),
                     chainParentCertificatesHash, lastError, "", 0, "", "",
                     approveCertChangeOption, policyAlgorithms, false) == 0) {
                  logMessage = StringPool.lookup(658, 62,
                        31);
                  certThrowable = null;
               } else {
                  logMessage = StringPool.lookup(720, 75, 86);
               }
            }

            // When enabled for this side of the tunnel, append the hashes of
            // the issuing certificates
            //
            final Object remoteProxy = parent;

            // sslServer is used when isEnabled() is true, else sslClient. When the chosen flag is
            // set, each issuer's hash is appended to the reported hash on its own line.
            if (remoteProxy instanceof TunnelSession) {
               final TunnelSession vncSettings = (TunnelSession) remoteProxy;
               boolean reverseConn = vncSettings.isEnabled()
                     ? vncSettings.sslServer : vncSettings.sslClient;

               if (reverseConn) {
                  for (int i = 1; i < chain.length; i++) {
                     hexCertificateHash += "\r\n" + certificateHash(chain[i]); //$NON-NLS-1$
                  }
               }
            }
         } else {
            // With an empty chain nothing is hashed, and any delegate failure stands.
            peerName = stationName = ""; //$NON-NLS-1$
         }

         final boolean[] validServerCertificate = { certThrowable == null };

         byte[] outputBuffer = null;

         if (serverAuth) {
            outputBuffer = ByteUtil.toBytes(hexCertificateHash);
            // For server checks the reported hash bytes are also kept in outputState.
            outputState = new ResourceContext(outputBuffer);

            sendPacket(outputBuffer, peerName, stationName, logMessage,
                  validServerCertificate);
         } else {
            sendPacketSecure(ByteUtil.toBytes(hexCertificateHash),
                  peerName, stationName, logMessage, validServerCertificate);
         }

         if (!validServerCertificate[0]) {
            // Throws the kept exception, or a new one when the verdict is false without one. If
            // the verdict is true after the call, nothing is thrown even when certThrowable is
            // set.
            throw certThrowable != null
                  ? (java.security.cert.CertificateException) certThrowable
                  : new java.security.cert.CertificateException(
                  StringPool.lookup(795, 30,
                        78));
         }
      }

      @Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
              throws java.security.cert.CertificateException {
         checkTrusted(chain, authType, false);
      }

      @Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
              throws java.security.cert.CertificateException {
         checkTrusted(chain, authType, true);
      }

      @Override
	public X509Certificate[] getAcceptedIssuers() {
         // Accepted issuers come straight from the delegate, unaffected by the overrides above.
         return delegate.getAcceptedIssuers();
      }
   }
}
