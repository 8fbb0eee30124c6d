/*
 * Wraps an SSLSocket with handshake control, cipher-suite selection and a record of the negotiated
 * session. startHandshake runs the handshake inline, or on a worker thread when a parent session
 * exists. Both paths report through finishHandshake under lock, which fills sessionInfo, records
 * errors and wakes waiters. configureCiphers needs sslSocket set: it expands or filters
 * cipherList, can reorder it, and then enables the suites and sets client mode. Errors reach
 * callers through pendingError, which rethrowPending throws and clears.
 */
package app.format;

import java.io.IOException;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import common.MdMath;
import errors.SessionException;

public class SslConnection extends ConsoleSession {
   /**
    * finishHandshake fills this with six entries: protocol, cipher name, hash name, key bits, key
    * exchange and key bytes.
    */
   public Hashtable sessionInfo;
   public static final String defaultProtocol = IntFormatter.formatSize(0, 7, 76);
   public String protocolVersion;
   public String protocolName;
   public String sessionId;
   /**
    * When true, configureCiphers moves suites whose names contain a marker string to the front.
    */
   public boolean preferServerOrder;
   public SSLSocket sslSocket;
   public Socket socket;
   /**
    * The default of 0 turns off the key-size filter in configureCiphers; any other value drops
    * suites whose estimated key size is below it.
    */
   public int minKeyBits;
   
   public int cipherMask;
   public String statusText;
   public String hostName;
   /**
    * Only the first entry is checked for "*", and when it matches, any entries after it are
    * ignored.
    */
   public String[] cipherList;
   public boolean legacyMode;
   public StreamState inputState;
   public StreamState outputState;
   public boolean closed;
   public String lastError;
   public StreamState alertState;
   /**
    * A non-null parent moves the handshake onto a worker thread, is driven by the wait loop, and
    * also receives handshake errors.
    */
   public ConsoleSession parent;
   
   public static final String emptyValue;
   public static final String[] defaultCipherNames;
   public static final int[] cipherStrengthBits;
   
   public SslConnection(ConsoleSession parentSession, Object context) {
      super(context);
      this.sessionId = emptyValue;
      this.statusText = "";
      this.preferServerOrder = false;
      this.protocolName = this.protocolVersion = defaultProtocol;
      this.hostName = "";
      this.sessionInfo = new Hashtable(6);
      this.cipherMask = 4032;
      this.cipherList = new String[]{"*"};
      this.inputState = null;
      this.outputState = null;
      this.closed = false;
      this.lastError = "";
      this.alertState = null;
      this.parent = parentSession;
      this.legacyMode = ConsoleSession.versionNumber >= 5.0D;
   }

   public void startHandshake(boolean waitForResult) throws SessionException {
      // A one-element array lets the worker's anonymous class set the flag that the wait loop
      // reads; both sides touch it only while holding lock.
      final boolean[] done = new boolean[]{false};
      this.log(IntFormatter.formatSize(569, 28, 57));
      if (this.parent != null) {
         // Here the handshake runs off the calling thread, so the call can return before it
         // finishes unless waitForResult is true.
         Thread worker = new Thread() {
            @Override
            public void run() {
               try {
                  SslConnection.this.sslSocket.startHandshake();
                  // finishHandshake ends with lock.notifyAll, which requires the monitor, so the
                  // call stays inside this block.
                  synchronized(SslConnection.this.lock) {
                     SslConnection.this.finishHandshake((SessionException)null, done);
                  }
               } catch (IOException handshakeError) {
                  synchronized(SslConnection.this.lock) {
                     // An IOException becomes SessionException 13003 with the socket's message
                     // appended, and is reported through finishHandshake like a success.
                     String message = IntFormatter.formatSize(597, 38, 127) + handshakeError.getMessage() + ".";
                     SessionException failure = new SessionException(13003, message);
                     SslConnection.this.finishHandshake(failure, done);
                  }
               }

            }
         };
         worker.start();
      } else {
         try {
            this.sslSocket.startHandshake();
            synchronized(this.lock) {
               this.finishHandshake((SessionException)null, done);
            }
         } catch (IOException handshakeError) {
            synchronized(this.lock) {
               String message = IntFormatter.formatSize(635, 38, 44) + handshakeError.getMessage() + ".";
               SessionException failure = new SessionException(13003, message);
               this.finishHandshake(failure, done);
            }
         }
      }

      // Raises an error that is already pending before any waiting; on the worker path, the
      // handshake outcome may not be recorded yet.
      this.rethrowPending();
      if (waitForResult) {
         synchronized(this.lock) {
            while(true) {
               this.rethrowPending();
               if (done[0]) {
                  break;
               }

               // With a parent, the parent is driven to schedule its next step before the timed
               // wait, which releases the lock so the worker thread can finish.
               if (this.parent != null) {
                  this.parent.scheduleNext();
               }

               try {
                  // The 100 ms limit makes the loop recheck even without a notifyAll. An interrupt
                  // is swallowed, so the loop ends only when done is set or a pending error is
                  // thrown.
                  this.lock.wait(100L);
               } catch (InterruptedException interrupted) {
               }
            }
         }

         this.log(IntFormatter.formatSize(673, 29, 52));
      }
   }

   public void rethrowPending() throws SessionException {
      if (this.pendingError != null) {
         this.log(this.pendingError.getMessage());
         SessionException pending = this.pendingError;
         this.pendingError = null;
         throw pending;
      }
   }

   /**
    * Records one handshake outcome per done array: the first call sets done[0] and later calls do
    * nothing. Callers must hold lock because of the notifyAll at the end.
    */
   public final void finishHandshake(SessionException error, boolean[] done) {
      boolean alreadyDone = done[0];
      if (!alreadyDone) {
         done[0] = true;
         if (error == null) {
            // With no socket or session, the two log lines print null and the call on session
            // below throws, which the catch absorbs.
            SSLSession session = this.sslSocket == null ? null : this.sslSocket.getSession();
            this.log(IntFormatter.formatSize(214, 54, 23) + (session == null ? null : session.getCipherSuite()));
            this.log(IntFormatter.formatSize(268, 22, 36) + (session == null ? null : session.getProtocol()));

            try {
               // Any exception from here on is swallowed, so sessionInfo receives only the entries
               // put before the step that failed.
               CipherState state = CipherState.createState(CipherState.resolveSuite(session.getCipherSuite(), ClientSession.secureMode), ClientSession.allowed);
               String summary;
               summary = IntFormatter.formatSize(290, 37, 57) + session.getProtocol();
               // Key size is logged in bits, so 16 key bytes show as 128.
               summary = summary + IntFormatter.formatSize(327, 9, 39) + state.cipherName + IntFormatter.formatSize(336, 18, 96) + state.keyBytes * 8;
               if (!state.isAead()) {
                  summary = summary + IntFormatter.formatSize(354, 7, 29) + state.getMacName();
                  summary = summary + IntFormatter.formatSize(361, 16, 21) + Base64Codec.longToHex(state.getTagValue(), 4);
               }

               summary = summary + IntFormatter.formatSize(377, 15, 26) + state.getKeyExchange() + IntFormatter.formatSize(392, 24, 36) + state.keyBytes;
               this.sessionInfo.put(IntFormatter.formatSize(416, 20, 61), session.getProtocol());
               this.sessionInfo.put(IntFormatter.formatSize(436, 19, 71), state.cipherName);
               this.sessionInfo.put(IntFormatter.formatSize(455, 24, 89), state.hashName);
               this.sessionInfo.put(IntFormatter.formatSize(479, 20, 124), "" + state.keyBytes * 8);
               this.sessionInfo.put(IntFormatter.formatSize(499, 24, 5), state.getKeyExchange());
               this.sessionInfo.put(IntFormatter.formatSize(523, 28, 58), "" + state.keyBytes);
               this.log(summary);
            } catch (Exception ignored) {
            }
         } else {
            this.log(IntFormatter.formatSize(551, 18, 99) + error.getMessage());
            // The error is stored on this connection and, when a parent exists, on the parent too.
            this.setError(error);
            if (this.parent != null) {
               this.parent.setError(error);
            }
         }

         // Both outcomes reach notifyResult and wake every thread waiting on lock, including the
         // loop in startHandshake.
         this.notifyResult(error, this.socket, this.sslSocket);
         this.lock.notifyAll();
      }
   }

   public boolean isSslSocket(Socket candidate) {
      return candidate instanceof SSLSocket;
   }

   
   /**
    * A list of "*" expands to the socket's enabled suites in either mode; an empty list skips
    * the filter.
    */
   public void configureCiphers(boolean clientMode) {
      String[] suites = this.cipherList;
      if (suites.length != 0) {
         if (suites[0].equals("*")) {
            suites = this.sslSocket.getEnabledCipherSuites();
         } else {
            suites = this.cipherList;
         }

         // The filter estimates a key size from each suite name and keeps a suite only when that
         // size is at least minKeyBits.
         if (this.minKeyBits != 0) {
            Vector filtered = new Vector();

            for(int index = 0; index < suites.length; ++index) {
               String suite = suites[index];
               String upper = suite.toUpperCase();
               int markerPos = upper.indexOf(IntFormatter.formatSize(47, 6, 89));
               int keyBits;
               // A name without the marker counts as 0 bits, so it is dropped whenever minKeyBits
               // is positive.
               if (markerPos != -1) {
                  int cipherStart = MdMath.offsetOf(53, 6, 71, markerPos);
                  String cipherPart = upper.substring(cipherStart);
                  // 96 is the size for the first prefix; each other recognized prefix overrides it
                  // and sets nameEnd.
                  keyBits = 96;
                  int nameEnd;
                  if (cipherPart.startsWith(IntFormatter.formatSize(59, 12, 57))) {
                     nameEnd = MdMath.offsetOf(71, 12, 6, cipherStart);
                  } else if (cipherPart.startsWith(IntFormatter.formatSize(83, 8, 102))) {
                     nameEnd = MdMath.offsetOf(91, 8, 69, cipherStart);
                     keyBits = 128;
                  } else if (cipherPart.startsWith(IntFormatter.formatSize(99, 7, 99))) {
                     nameEnd = MdMath.offsetOf(106, 7, 12, cipherStart);
                     keyBits = 0;
                  } else if (cipherPart.startsWith(IntFormatter.formatSize(113, 3, 123))) {
                     nameEnd = MdMath.offsetOf(116, 3, 46, cipherStart);
                     keyBits = 0;
                  } else if (cipherPart.startsWith(IntFormatter.formatSize(119, 9, 91))) {
                     nameEnd = MdMath.offsetOf(128, 9, 67, cipherStart);
                     keyBits = 40;
                  } else if (cipherPart.startsWith(IntFormatter.formatSize(137, 7, 48))) {
                     nameEnd = MdMath.offsetOf(144, 7, 96, cipherStart);
                     keyBits = 56;
                  } else if (cipherPart.startsWith(IntFormatter.formatSize(151, 12, 14))) {
                     nameEnd = MdMath.offsetOf(163, 12, 51, cipherStart);
                     keyBits = 168;
                  } else {
                     // With nameEnd at -1, the ++nameEnd below starts tokenizing at index 0, so
                     // the whole name is scanned.
                     nameEnd = -1;
                     keyBits = 0;
                  }

                  // the last numeric token after the cipher name gives the key size
                  StringTokenizer tokens = new StringTokenizer(upper.substring(++nameEnd), "_");

                  while(tokens.hasMoreTokens()) {
                     try {
                        // Tokens that are not integers are skipped, so the last numeric token
                        // wins, and with none the prefix size stays. Example: tokens X, 256, Y
                        // give 256.
                        keyBits = Integer.parseInt(tokens.nextToken());
                     } catch (Exception ignored) {
                     }
                  }
               } else {
                  keyBits = 0;
               }

               if (keyBits >= this.minKeyBits) {
                  filtered.addElement(suite);
               }
            }

            suites = (String[])filtered.toArray(new String[filtered.size()]);
         }
      }

      if (this.preferServerOrder) {
         // Matching suites are swapped to the front in their original order, but the others can
         // change order: [A, m1, B, m2] becomes [m1, m2, B, A]. When no filter ran and the list is
         // not "*", suites is cipherList itself, so the swaps change that field as well.
         int front = 0;

         for(int index = 0; index < suites.length; ++index) {
            if (suites[index].contains(IntFormatter.formatSize(175, 5, 83)) && front <= index) {
               String swapped = suites[front];
               suites[front] = suites[index];
               suites[index] = swapped;
               ++front;
            }
         }
      }

      StringBuffer listing = new StringBuffer();

      for(int index = 0; index < suites.length; ++index) {
         listing.append(suites[index]);
         if (index < suites.length - 1) {
            listing.append("; ");
         }
      }

      String message = IntFormatter.formatSize(180, 34, 69) + listing + "]";
      this.log(message);
      // sslSocket must be set here; a null socket throws NullPointerException at its first use.
      this.sslSocket.setEnabledCipherSuites(suites);
      this.sslSocket.setUseClientMode(clientMode);
   }

   public String certificateHash(X509Certificate certificate) {
      try {
         // Returns the DER bytes from getEncoded, passed through Base64Codec.wrapDefault and
         // decodeUtf8; any failure gives an empty string.
         return Base64Codec.decodeUtf8(Base64Codec.wrapDefault(certificate.getEncoded()));
      } catch (Exception failure) {
         return "";
      }
   }
   public Hashtable getSessionInfo() {
      return this.sessionInfo;
   }
   public void setCipherList(String list) {
      Vector names = new Vector();
      // Entries are split on ";" and trimmed. Blank entries stay as empty strings, and input with
      // no tokens gives an empty array, which configureCiphers leaves unfiltered.
      StringTokenizer tokens = new StringTokenizer(Base64Codec.orEmpty(list), ";");

      while(tokens.hasMoreTokens()) {
         String name = tokens.nextToken().trim();
         names.addElement(name);
      }

      this.cipherList = (String[])names.toArray(new String[names.size()]);
   }

   public static void completeHandshake(SslConnection connection, SessionException error, boolean[] done) {
      connection.finishHandshake(error, done);
   }

   public void log(String message) {
      throw null;
   }

   public Object getContext() {
      throw null;
   }

   public void attachSocket(Socket plainSocket, String host, boolean clientMode, Object context, boolean handshake) throws SessionException {
      throw null;
   }

   public void onCertificate(byte[] bytes, String first, String second, String third, boolean[] flags) {
      throw null;
   }

   public void notifyResult(SessionException error, Object plainSocket, Object secureSocket) {
      throw null;
   }

   public void verifyCertificate(byte[] bytes, String first, String second, String third, boolean[] flags) {
      throw null;
   }

   public void closeSocket() {
      throw null;
   }

   public void openConnection() throws SessionException {
      throw null;
   }

   public void setContext(Object context) {
      throw null;
   }

   public void shutdown() {
      throw null;
   }

   static {
      // Static finals are assigned here; defaultCipherNames and cipherStrengthBits hold six
      // entries each, and the last name is empty.
      IntFormatter.formatSize(7, 3, 69);
      emptyValue = IntFormatter.formatSize(10, 3, 39);
      defaultCipherNames = new String[]{IntFormatter.formatSize(13, 5, 40), IntFormatter.formatSize(18, 7, 100), IntFormatter.formatSize(25, 7, 97), IntFormatter.formatSize(32, 5, 16), IntFormatter.formatSize(37, 10, 18), ""};
      cipherStrengthBits = new int[]{192, 768, 3072, 48, 12, 3};
   }
}
