/*
 * Turns a raw byte stream into HTTP/2-style frames and tracks the state of a single stream (id 1)
 * as frames are sent and received. receiveBytes buffers input, cuts out each complete
 * 9-byte-header frame and dispatches it by type byte. Each branch checks the stream id and the
 * current state, passes headers and data to the session through setProperty, answers SETTINGS and
 * PING frames, and refreshes flow-control windows. writeHeaders, sendPing and sendWindowUpdate
 * build outgoing frames, and all of them leave through sendFrame. The shared state, the
 * goAwayReceived flag and the two window counters tie the send and receive paths together.
 */
package app.format;

import java.util.Vector;

import app.util.MdMath;
import errors.ConnectionException;

/**
 * Holds the per-stream state machine; the state numbers 0 to 6 are used consistently by
 * writeHeaders, receiveBytes and the guard checks.
 */
public class Http2Connection {
   /**
    * Log tag that sendFrame and receiveBytes use for per-frame log lines.
    */
   public static final String TAG = BounceEffect.decode(296, 5, 105);
   /**
    * Set by the constructor; every sending and receiving method dereferences it, so it must be
    * non-null before frames flow.
    */
   public ChannelSession session = null;
   /**
    * Set only when an end-of-stream or reset arrives while state is already 6. After that, most
    * receive branches reject further frames in state 6.
    */
   public boolean goAwayReceived = false;
   // stream state, 0 to 6
   public int state = 0;
   /**
    * The only stream id this object writes on. WINDOW_UPDATE and GOAWAY frames are compared
    * against it; nothing in this class changes it.
    */
   public int streamId = 1;
   /**
    * Starts at session.windowSize and grows only by WINDOW_UPDATE increments aimed at streamId.
    */
   public int streamWindow = 0;
   /**
    * Receive-side window counter. DATA payload sizes are subtracted from it, and it is refilled to
    * session.windowLimit whenever a WINDOW_UPDATE is sent for it.
    */
   public int connectionWindow = 0;
   /**
    * Outgoing header pairs that passed the filter in writeHeaders. Each call appends to it and
    * nothing here clears it, so the logging loop prints everything accumulated so far.
    */
   public Vector pendingHeaders = new Vector();
   /**
    * Keeps the bytes of an incomplete frame between receiveBytes calls; only whole frames are
    * removed from it.
    */
   public ByteArrayBuilder inputBuffer = new ByteArrayBuilder();

   /**
    * Maps a numeric status code to a fixed text label, with one shared fallback label for any code
    * not listed, such as 418.
    */
   public static String statusText(int i) {
      switch (i) {
         case 100: return BounceEffect.decode(301, 8, 54);
         case 101: return BounceEffect.decode(309, 19, 94);
         case 102: return BounceEffect.decode(328, 10, 26);
         case 200: return "OK";
         case 201: return BounceEffect.decode(338, 7, 57);
         case 202: return BounceEffect.decode(345, 8, 71);
         case 203: return BounceEffect.decode(353, 29, 98);
         case 204: return BounceEffect.decode(382, 10, 126);
         case 205: return BounceEffect.decode(392, 13, 54);
         case 206: return BounceEffect.decode(405, 15, 111);
         case 207: return BounceEffect.decode(420, 12, 109);
         case 300: return BounceEffect.decode(432, 16, 10);
         case 301: return BounceEffect.decode(448, 17, 54);
         case 302: return BounceEffect.decode(465, 5, 7);
         case 303: return BounceEffect.decode(470, 9, 102);
         case 304: return BounceEffect.decode(479, 12, 73);
         case 305: return BounceEffect.decode(491, 9, 40);
         case 306: return BounceEffect.decode(500, 12, 59);
         case 307: return BounceEffect.decode(512, 18, 32);
         case 400: return BounceEffect.decode(530, 11, 54);
         case 401: return BounceEffect.decode(541, 12, 114);
         case 402: return BounceEffect.decode(553, 16, 105);
         case 403: return BounceEffect.decode(569, 9, 95);
         case 404: return BounceEffect.decode(578, 9, 60);
         case 405: return BounceEffect.decode(587, 18, 14);
         case 406: return BounceEffect.decode(605, 14, 94);
         case 407: return BounceEffect.decode(619, 29, 117);
         case 408: return BounceEffect.decode(648, 15, 57);
         case 409: return BounceEffect.decode(663, 8, 89);
         case 410: return BounceEffect.decode(671, 4, 28);
         case 411: return BounceEffect.decode(675, 15, 79);
         case 412: return BounceEffect.decode(690, 19, 27);
         case 413: return BounceEffect.decode(709, 24, 1);
         case 414: return BounceEffect.decode(733, 20, 111);
         case 415: return BounceEffect.decode(753, 22, 4);
         case 416: return BounceEffect.decode(775, 31, 12);
         case 417: return BounceEffect.decode(806, 18, 80);
         case 421: return BounceEffect.decode(824, 57, 3);
         case 422: return BounceEffect.decode(881, 20, 58);
         case 423: return BounceEffect.decode(901, 6, 95);
         case 424: return BounceEffect.decode(907, 17, 104);
         case 425: return BounceEffect.decode(924, 20, 88);
         case 426: return BounceEffect.decode(944, 16, 89);
         case 449: return BounceEffect.decode(960, 10, 0);
         case 451: return BounceEffect.decode(970, 29, 101);
         case 500: return BounceEffect.decode(999, 21, 78);
         case 501: return BounceEffect.decode(1020, 15, 40);
         case 502: return BounceEffect.decode(1035, 11, 32);
         case 503: return BounceEffect.decode(1046, 19, 34);
         case 504: return BounceEffect.decode(1065, 15, 104);
         case 505: return BounceEffect.decode(1080, 26, 44);
         case 506: return BounceEffect.decode(1106, 23, 70);
         case 507: return BounceEffect.decode(1129, 20, 42);
         case 509: return BounceEffect.decode(1149, 24, 10);
         case 510: return BounceEffect.decode(1173, 12, 74);
         default: return BounceEffect.decode(1185, 7, 112);
      }
   }

   /**
    * Copies the session's windowLimit and windowSize once. Later changes to windowSize from a
    * SETTINGS frame do not reach streamWindow.
    */
   public Http2Connection(ChannelSession channelSession) {
      session = channelSession;
      connectionWindow = session.windowLimit;
      streamWindow = session.windowSize;
   }

   /**
    * Names frame types 0 to 9, the same numbers the receiveBytes switch dispatches on; any other
    * value, including a negative byte, gets the fallback name.
    */
   public final String frameTypeName(int i) {
      switch (i) {
         case 0: return BounceEffect.decode(2252, 9, 32);
         case 1: return BounceEffect.decode(2261, 12, 73);
         case 2: return BounceEffect.decode(2273, 13, 98);
         case 3: return BounceEffect.decode(2286, 13, 82);
         case 4: return BounceEffect.decode(2299, 13, 91);
         case 5: return BounceEffect.decode(2312, 16, 85);
         case 6: return BounceEffect.decode(2328, 9, 39);
         case 7: return BounceEffect.decode(2337, 11, 117);
         case 8: return BounceEffect.decode(2348, 17, 10);
         case 9: return BounceEffect.decode(2365, 17, 110);
         default: return BounceEffect.decode(2382, 12, 125);
      }
   }

   /**
    * Names the values of the state field, 0 to 6, with a fallback for anything else.
    */
   public final String stateName(int i) {
      switch (i) {
         case 0: return BounceEffect.decode(1192, 4, 42);
         case 1: return BounceEffect.decode(1196, 6, 121);
         case 2: return BounceEffect.decode(1202, 14, 22);
         case 3: return BounceEffect.decode(1216, 15, 125);
         case 4: return BounceEffect.decode(1231, 17, 75);
         case 5: return BounceEffect.decode(1248, 16, 86);
         case 6: return BounceEffect.decode(1264, 6, 103);
         default: return BounceEffect.decode(1270, 7, 43);
      }
   }

   /**
    * Names error codes 1 to 13. Any other code, including 0, is rendered as its hex text plus a
    * fixed suffix. Callers reach it only with a nonzero code.
    */
   public final String errorCodeName(int i) {
      switch (i) {
         case 1: return BounceEffect.decode(1277, 20, 126);
         case 2: return BounceEffect.decode(1297, 20, 97);
         case 3: return BounceEffect.decode(1317, 24, 13);
         case 4: return BounceEffect.decode(1341, 22, 13);
         case 5: return BounceEffect.decode(1363, 19, 73);
         case 6: return BounceEffect.decode(1382, 22, 54);
         case 7: return BounceEffect.decode(1404, 20, 77);
         case 8: return BounceEffect.decode(1424, 12, 119);
         case 9: return BounceEffect.decode(1436, 23, 75);
         case 10: return BounceEffect.decode(1459, 19, 82);
         case 11: return BounceEffect.decode(1478, 23, 100);
         case 12: return BounceEffect.decode(1501, 25, 100);
         case 13: return BounceEffect.decode(1526, 23, 53);
         default: return Base64Codec.toHexStr(i) + BounceEffect.decode(1549, 17, 124);
      }
   }

   /**
    * Longer description for the same error codes as errorCodeName, with one generic text for
    * anything else. Used for reset errors and for GOAWAY frames that carry no debug data.
    */
   public final String errorDescription(int i) {
      switch (i) {
         case 1: return BounceEffect.decode(1566, 27, 45);
         case 2: return BounceEffect.decode(1593, 54, 51);
         case 3: return BounceEffect.decode(1647, 56, 103);
         case 4: return BounceEffect.decode(1703, 67, 115);
         case 5: return BounceEffect.decode(1770, 50, 2);
         case 6: return BounceEffect.decode(1820, 51, 111);
         case 7: return BounceEffect.decode(1871, 32, 49);
         case 8: return BounceEffect.decode(1903, 32, 105);
         case 9: return BounceEffect.decode(1935, 55, 25);
         case 10: return BounceEffect.decode(1990, 58, 37);
         case 11: return BounceEffect.decode(2048, 37, 93);
         case 12: return BounceEffect.decode(2085, 69, 94);
         case 13: return BounceEffect.decode(2154, 44, 93);
         default: return BounceEffect.decode(2198, 54, 30);
      }
   }

   /**
    * Sends a PING-type frame (the same PayloadBlock type the receive path parses for type 6) with
    * flags 0, so the peer should answer with an ack. receiveBytes silently ignores that ack.
    */
   public void sendPing() {
      ByteBuffer2 buffer = new ByteBuffer2();
      PayloadBlock pingFrame = new PayloadBlock();
      buffer.append(BounceEffect.decode(2617, 4, 67), System.currentTimeMillis());
      // The receive side rejects pings whose payload is not exactly 8 bytes, so any bytes beyond 8
      // are passed to drop. A shorter buffer is sent as is.
      if (buffer.length() > 8) {
         buffer.drop(buffer.length() - 8);
      }
      pingFrame.flags = 0;
      pingFrame.payload3 = buffer.toBytes();
      sendFrame(pingFrame);
   }

   /**
    * Queues header pairs and sends one HEADERS frame on streamId, then moves the state forward.
    * headers must be a flat list alternating name and value.
    */
   public void writeHeaders(Vector headers, boolean endStream) {
      // An odd count means a name without a value; for example, 5 elements throws with code 1
      // before anything is queued or sent.
      if (headers.size() % 2 != 0) {
         throw new ConnectionException(1, BounceEffect.decode(2424, 50, 119) + headers.size() + " .");
      }
      int currentState = state;
      // States 3, 5 and 6 do not allow sending headers. The same states are never entered by this
      // method, so a second call after an end-stream send fails here.
      if (currentState == 3 || currentState == 5 || currentState == 6) {
         StringBuilder sb = new StringBuilder();
         sb.append(BounceEffect.decode(2474, 52, 59));
         throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
      }
      int index = 0;
      // Pairs are read at pos and pos + 1, which the even-size check above keeps in range.
      for (int pos = 0; pos < headers.size(); pos += 2) {
         String name = (String) headers.get(pos);
         String value = (String) headers.get(pos + 1);
         int k = 0;
         // Walks the excluded list. The pair is queued only if the scan reaches the end without a
         // match. A "te" header whose value differs from the allowed one matches on the first
         // iteration whatever the list entry is.
         while (true) {
            String[] excluded = HeadersFrame.EXCLUDED_HEADERS;
            if (k >= excluded.length) {
               pendingHeaders.add(new NamePair((String) headers.get(pos), (String) headers.get(pos + 1)));
               break;
            }
            // excluded names are dropped, and "te" unless it carries the one allowed value
            if (name.equalsIgnoreCase(excluded[k]) || (name.equalsIgnoreCase("te") && !value.equalsIgnoreCase(BounceEffect.decode(153, 8, 4)))) {
               break;
            }
            k++;
         }
      }
      // The frame is given this connection and built only after the filtered pairs are in
      // pendingHeaders.
      HeadersFrame frame = new HeadersFrame(this);
      frame.outgoing = true;
      // Flag bit 4 is the same bit the receive branches test before calling setProperty(1, ...).
      // It is always set here because the whole header block goes in one frame.
      frame.flags |= 4;
      if (endStream) {
         // Bit 1 marks end of stream; the state update below reads it back through isEndStream
         // rather than through the endStream argument.
         frame.flags |= 1;
      }
      frame.streamId = streamId;
      sendFrame(frame);
      session.logMessage(BounceEffect.decode(2526, 16, 51), HttpSession.MESSAGE_TAG);
      if (session.transport.logLevel >= 1) {
         // index stays 0 until here, so this prints every queued pair, lowercased, as "name:
         // value". It prints only at transport logLevel 1 or higher.
         while (index < pendingHeaders.size()) {
            String lowerCase = ((NamePair) pendingHeaders.get(index)).first.toLowerCase();
            String headerValue = ((NamePair) pendingHeaders.get(index)).second;
            session.sendInfo(lowerCase + ": " + headerValue, HttpSession.HEADER_TAG);
            index++;
         }
      }
      int oldState = state;
      // Opening transitions: 0 becomes 1, and 2 becomes 4. Other allowed states (1 and 4) stay as
      // they are.
      if (oldState == 0) {
         state = 1;
      } else if (oldState == 2) {
         state = 4;
      }
      // An end-of-stream send moves 1 to 5 and 4 to 6. The receive path moves 1 to 4 and 5 to 6,
      // so state 6 is reached once both directions have ended.
      if (frame.isEndStream()) {
         int newState = state;
         if (newState == 1) {
            state = 5;
         } else if (newState == 4) {
            state = 6;
         }
      }
   }

   /**
    * Single exit for outgoing frames: encodes the record, hands the bytes to the session, then
    * logs the frame's type name and number.
    */
   public void sendFrame(TlsRecord tlsRecord) {
      session.send(tlsRecord.encode());
      // The record's majorVersion field is what is printed as the frame type number here.
      session.logMessage(MdMath.appendNumber(new StringBuilder().append(BounceEffect.decode(2621, 26, 104)).append(frameTypeName(tlsRecord.majorVersion)).append("("), tlsRecord.majorVersion, ")."), TAG);
   }

   /**
    * Refuses to send in states 2 and 6. Inside receiveBytes the DATA branch calls this before its
    * own end-stream transition, so that check sees state 1 or 5 and passes.
    */
   public void sendWindowUpdate(WindowUpdateFrame windowUpdateFrame) {
      int currentState = state;
      if (currentState == 2 || currentState == 6) {
         StringBuilder sb = new StringBuilder();
         sb.append(BounceEffect.decode(4315, 57, 55));
         throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
      }
      sendFrame(windowUpdateFrame);
   }

   /**
    * Accepts a chunk of any size and parses as many complete frames from inputBuffer as it can.
    * Leftover partial bytes wait for the next call. Only the first length bytes of data are used,
    * and a length of 0 or less does nothing.
    */
   public void receiveBytes(byte[] data, int length) {
      if (length > 0) {
         // An empty buffer is overwritten with the chunk; otherwise the chunk is added after the
         // waiting bytes.
         if (inputBuffer.count == 0) {
            inputBuffer.setRange(data, 0, length);
         } else {
            inputBuffer.appendRange(data, 0, length);
         }
         while (true) {
            if (inputBuffer.count >= 9) {
               // frame header: 24-bit payload length, then the type byte
               byte[] header = inputBuffer.copyRange(0, 9);
               // The first 3 header bytes give the payload length, which does not include the 9
               // header bytes.
               int payloadLength = Base64Codec.readInt(header, 0, 3);
               // This break leaves the while loop, not a switch, so the method returns with the
               // partial frame still buffered.
               if (payloadLength > inputBuffer.count - 9) {
                  break;
               }
               byte type = header[3];
               // Example: 20 buffered bytes with a length field of 8 give frameLength 17. Those 17
               // bytes are removed and 3 remain, which is fewer than 9, so the next pass returns.
               int frameLength = payloadLength + 9;
               byte[] frameBytes = inputBuffer.copyRange(0, frameLength);
               // The frame is removed before it is dispatched, so a branch that throws has still
               // consumed its bytes.
               inputBuffer.deleteRange(0, frameLength);
               session.logMessage(BounceEffect.decode(2394, 30, 67) + frameTypeName(type) + "(" + ((int) type) + ").", TAG);
               // Breaks inside this switch end only the current frame, and the loop goes on to the
               // next one. A type byte with no case (10 or above, or negative) is logged and
               // dropped.
               switch (type) {
                  // Type 0, DATA: must name a nonzero stream and is accepted only in states 1 and
                  // 5.
                  case 0:
                     TlsPublicKey dataFrame = new TlsPublicKey();
                     dataFrame.decode(frameBytes);
                     if (dataFrame.streamId == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(2647, 62, 101));
                     }
                     int dataState = state;
                     if (dataState != 1 && dataState != 5) {
                        throw new ConnectionException(1, BounceEffect.decode(2709, 14, 74));
                     }
                     // Property 2 receives the payload, and property 3 signals the end of the
                     // stream when the flag is set.
                     session.setProperty(2, dataFrame.payload2);
                     if (dataFrame.isFlagSet()) {
                        session.setProperty(3, "");
                     }
                     // streamDependency is taken as the received byte count. It is charged against
                     // both connectionWindow and session.sentBytes, and each counter is refilled
                     // with a WINDOW_UPDATE once it falls to half of windowLimit or below.
                     if (dataFrame.streamDependency > 0) {
                        connectionWindow -= dataFrame.streamDependency;
                        session.sentBytes -= dataFrame.streamDependency;
                        // Example: with windowLimit 65535 the threshold is 32767. If
                        // connectionWindow drops to 30000, an update of 35535 is sent on the data
                        // frame's stream and the counter goes back to 65535.
                        if (connectionWindow <= session.windowLimit / 2) {
                           WindowUpdateFrame windowUpdateFrame = new WindowUpdateFrame();
                           windowUpdateFrame.increment = session.windowLimit - connectionWindow;
                           windowUpdateFrame.streamId = dataFrame.streamId;
                           sendWindowUpdate(windowUpdateFrame);
                           connectionWindow = session.windowLimit;
                        }
                        // Same refill rule for session.sentBytes. This update leaves streamId
                        // unset on the frame.
                        if (session.sentBytes <= session.windowLimit / 2) {
                           WindowUpdateFrame windowUpdateFrame = new WindowUpdateFrame();
                           windowUpdateFrame.increment = session.windowLimit - session.sentBytes;
                           sendWindowUpdate(windowUpdateFrame);
                           session.sentBytes = session.windowLimit;
                        }
                     }
                     // The end-stream transition runs after the window updates so that
                     // sendWindowUpdate does not see state 6. Here 1 becomes 4 and 5 becomes 6; in
                     // state 6 the goAwayReceived flag is set instead.
                     if (dataFrame.isFlagSet()) {
                        int endState = state;
                        if (endState == 1) {
                           state = 4;
                           break;
                        } else if (endState == 5) {
                           state = 6;
                           break;
                        } else if (endState == 6) {
                           goAwayReceived = true;
                           break;
                        } else {
                           break;
                        }
                     } else {
                        break;
                     }
                  // Type 1, HEADERS: nonzero stream required, then each decoded pair is delivered
                  // to the session.
                  case 1:
                     HeadersFrame headersFrame = new HeadersFrame(this);
                     headersFrame.decode(frameBytes);
                     if (headersFrame.streamId == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(2723, 14, 20));
                     }
                     int headersState = state;
                     // Rejected in states 2 and 4, and in state 6 only once goAwayReceived is set,
                     // so a trailing header block in state 6 is still accepted one time.
                     if (headersState == 2 || headersState == 4 || (headersState == 6 && goAwayReceived)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(BounceEffect.decode(2737, 55, 2));
                        throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                     }
                     Vector headerList = headersFrame.headers;
                     // Each pair reaches the session as a two-element Vector, name then value,
                     // through property 0. PUSH_PROMISE and CONTINUATION use the same format.
                     for (int n = 0; n < headerList.size(); n++) {
                        String name = ((NamePair) headerList.get(n)).first;
                        String value = ((NamePair) headerList.get(n)).second;
                        Vector pair = new Vector();
                        pair.add(name);
                        pair.add(value);
                        session.setProperty(0, pair);
                     }
                     if ((headersFrame.flags & 4) == 4) {
                        session.setProperty(1, "");
                     }
                     if (headersFrame.isEndStream()) {
                        session.setProperty(3, "");
                     }
                     // Receiving headers opens the stream (0 to 1) or resolves a reserved one (3
                     // to 5) before the end-stream transition runs, so headers with end-of-stream
                     // in state 0 end up in 4.
                     int stateAfterHeaders = state;
                     if (stateAfterHeaders == 0) {
                        state = 1;
                     } else if (stateAfterHeaders == 3) {
                        state = 5;
                     }
                     if (headersFrame.isEndStream()) {
                        int endState = state;
                        if (endState == 1) {
                           state = 4;
                           break;
                        } else if (endState == 5) {
                           state = 6;
                           break;
                        } else if (endState == 6) {
                           goAwayReceived = true;
                           break;
                        } else {
                           break;
                        }
                     } else {
                        break;
                     }
                  // Type 2: only the stream id is checked; the frame has no other effect.
                  case 2:
                     PriorityFrame priorityFrame = new PriorityFrame();
                     priorityFrame.decode(frameBytes);
                     if (priorityFrame.streamId == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(2792, 14, 102));
                     }
                     break;
                  // Type 3, reset: requires a nonzero stream and is refused in state 0 or in a
                  // flagged state 6.
                  case 3:
                     IntAttribute resetFrame = new IntAttribute();
                     resetFrame.decode(frameBytes);
                     if (resetFrame.streamId == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(2860, 67, 49));
                     }
                     int resetState = state;
                     if (resetState == 0 || (resetState == 6 && goAwayReceived)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(BounceEffect.decode(2927, 57, 120));
                        throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                     }
                     // Any state from 1 to 5 jumps straight to 6; a reset in an unflagged state 6
                     // sets goAwayReceived.
                     if (resetState == 2 || resetState == 3 || resetState == 5 || resetState == 4 || resetState == 1) {
                        state = 6;
                     } else if (resetState == 6) {
                        goAwayReceived = true;
                     }
                     // Error code 0 is a quiet reset. Any other code ends processing by throwing
                     // with code 162 and the code's description and name, after the state has
                     // already become 6.
                     if (resetFrame.errorCode != 0) {
                        throw new ConnectionException(162, BounceEffect.decode(2984, 37, 102) + errorDescription(resetFrame.errorCode) + BounceEffect.decode(3021, 12, 103) + errorCodeName(resetFrame.errorCode) + ".");
                     }
                     break;
                  // Type 4, SETTINGS: accepted only in states 1, 5 and an unflagged state 6.
                  case 4:
                     CipherParameters settingsFrame = new CipherParameters();
                     settingsFrame.decode(frameBytes);
                     int settingsState = state;
                     if (settingsState == 0 || settingsState == 2 || settingsState == 3 || settingsState == 4 || (settingsState == 6 && goAwayReceived)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(BounceEffect.decode(3086, 56, 83));
                        throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                     }
                     // An ack (flag 1) must carry no payload; a nonzero size throws with code 6,
                     // the same code used for the PING and WINDOW_UPDATE size checks.
                     if ((settingsFrame.flags & 1) == 1) {
                        if (settingsFrame.streamDependency != 0) {
                           throw new ConnectionException(6, BounceEffect.decode(3142, 74, 79) + settingsFrame.streamDependency + BounceEffect.decode(3216, 7, 5));
                        }
                        break;
                     } else {
                        // A field value of -1 means the setting was absent, so only values present
                        // in the frame overwrite the session. Each change is logged.
                        if (settingsFrame.ivLength != -1) {
                           session.chunkSize = settingsFrame.ivLength;
                           session.logMessage(MdMath.appendNumber(new StringBuilder().append(BounceEffect.decode(3223, 67, 64)), settingsFrame.ivLength, "."), HttpSession.MESSAGE_TAG);
                        }
                        if (settingsFrame.keySize != -1) {
                           session.pending = settingsFrame.keySize;
                           session.logMessage(MdMath.appendNumber(new StringBuilder().append(BounceEffect.decode(3290, 61, 95)), settingsFrame.keySize, "."), HttpSession.MESSAGE_TAG);
                        }
                        if (settingsFrame.saltSize != -1) {
                           session.retryLimit = settingsFrame.saltSize;
                           session.logMessage(MdMath.appendNumber(new StringBuilder().append(BounceEffect.decode(3351, 72, 96)), settingsFrame.saltSize, "."), HttpSession.MESSAGE_TAG);
                        }
                        if (settingsFrame.iterationCount != -1) {
                           session.windowSize = settingsFrame.iterationCount;
                           session.logMessage(MdMath.appendNumber(new StringBuilder().append(BounceEffect.decode(3423, 69, 64)), settingsFrame.iterationCount, "."), HttpSession.MESSAGE_TAG);
                        }
                        if (settingsFrame.macSize != -1) {
                           session.bufferSize = settingsFrame.macSize;
                           session.logMessage(MdMath.appendNumber(new StringBuilder().append(BounceEffect.decode(3492, 64, 91)), settingsFrame.macSize, "."), HttpSession.MESSAGE_TAG);
                        }
                        if (settingsFrame.prfType != -1) {
                           session.setDebugLevel(settingsFrame.prfType);
                           session.logMessage(MdMath.appendNumber(new StringBuilder().append(BounceEffect.decode(3556, 70, 85)), settingsFrame.prfType, "."), HttpSession.MESSAGE_TAG);
                        }
                        // Every non-ack SETTINGS frame is answered with an empty frame of the same
                        // type with flag 1 set, which the ack branch above accepts.
                        TlsRecord ackFrame = new CipherParameters();
                        ackFrame.flags |= 1;
                        sendFrame(ackFrame);
                        break;
                     }
                  // Type 5, PUSH_PROMISE: refused while session.pending is 0, a value that only
                  // the SETTINGS branch here copies from keySize.
                  case 5:
                     EncodedBlock promiseFrame = new EncodedBlock(this);
                     promiseFrame.decode(frameBytes);
                     if (session.pending == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(3682, 82, 31));
                     }
                     if (promiseFrame.streamId == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(3764, 69, 98));
                     }
                     int promiseState = state;
                     // Allowed in states 0, 1 and 5. From state 0 the stream moves to 3, where
                     // writeHeaders may no longer send and a received HEADERS frame later moves it
                     // to 5.
                     if (promiseState == 1 || promiseState == 5 || promiseState == 0) {
                        if (promiseState == 0) {
                           state = 3;
                        }
                        Vector promisedHeaders = promiseFrame.entries;
                        for (int n = 0; n < promisedHeaders.size(); n++) {
                           String name = ((NamePair) promisedHeaders.get(n)).first;
                           String value = ((NamePair) promisedHeaders.get(n)).second;
                           Vector pair = new Vector();
                           pair.add(name);
                           pair.add(value);
                           session.setProperty(0, pair);
                        }
                        if ((promiseFrame.flags & 4) == 4) {
                           session.setProperty(1, "");
                        }
                        break;
                     } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(BounceEffect.decode(3833, 59, 66));
                        throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                     }
                  // Type 6, PING: must be on stream 0 and is refused in states 2, 3, 4 and a
                  // flagged state 6.
                  case 6:
                     PayloadBlock pingFrame = new PayloadBlock();
                     pingFrame.decode(frameBytes);
                     if (pingFrame.streamId != 0) {
                        throw new ConnectionException(1, BounceEffect.decode(3892, 66, 11));
                     }
                     int pingState = state;
                     if (pingState == 2 || pingState == 3 || pingState == 4 || (pingState == 6 && goAwayReceived)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(BounceEffect.decode(3958, 52, 55));
                        throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                     } else if (pingFrame.streamDependency != 8) {
                        throw new ConnectionException(6, BounceEffect.decode(4010, 49, 75) + pingFrame.streamDependency + BounceEffect.decode(4059, 45, 96) + "8)");
                     } else if ((pingFrame.flags & 1) != 1) {
                        PayloadBlock pingAck = new PayloadBlock();
                        pingAck.flags |= 1;
                        pingAck.payload3 = pingFrame.payload3;
                        sendFrame(pingAck);
                        break;
                     } else {
                        break;
                     }
                  // Type 7, GOAWAY: must be on stream 0. This branch never changes state or
                  // goAwayReceived.
                  case 7:
                     GoAwayFrame goAwayFrame = new GoAwayFrame();
                     goAwayFrame.decode(frameBytes);
                     if (goAwayFrame.streamId != 0) {
                        throw new ConnectionException(1, BounceEffect.decode(4155, 68, 39));
                     }
                     // A last-stream id other than streamId makes the frame a no-op, so the state
                     // check below applies only when it equals streamId.
                     if (goAwayFrame.lastStreamId != streamId) {
                        break;
                     } else {
                        int goAwayState = state;
                        if (goAwayState == 0 || goAwayState == 2 || goAwayState == 3 || goAwayState == 4 || (goAwayState == 6 && goAwayReceived)) {
                           StringBuilder sb = new StringBuilder();
                           sb.append(BounceEffect.decode(4223, 54, 110));
                           throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                        }
                        // A nonzero error code is reported as an info message, using the frame's
                        // debug bytes as text when present and errorDescription otherwise. Code 0
                        // passes silently.
                        if (goAwayFrame.errorCode != 0) {
                           String debugText = goAwayFrame.debugData == null ? errorDescription(goAwayFrame.errorCode) : Base64Codec.newString(goAwayFrame.debugData);
                           session.sendInfo(BounceEffect.decode(4277, 38, 109) + errorCodeName(goAwayFrame.errorCode) + "-" + debugText + ")", HttpSession.MESSAGE_TAG);
                           break;
                        } else {
                           break;
                        }
                     }
                  // Type 8, WINDOW_UPDATE: refused in state 0 and in a flagged state 6.
                  case 8:
                     WindowUpdateFrame windowUpdate = new WindowUpdateFrame();
                     windowUpdate.decode(frameBytes);
                     int windowState = state;
                     if (windowState == 0 || (windowState == 6 && goAwayReceived)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(BounceEffect.decode(4372, 61, 91));
                        throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                     }
                     // Checks run in order: a payload size other than 4 throws with code 6, then a
                     // zero increment throws with code 1.
                     if (windowUpdate.streamDependency != 4) {
                        throw new ConnectionException(6, BounceEffect.decode(4433, 58, 59) + windowUpdate.streamDependency + BounceEffect.decode(4491, 34, 57) + "4" + BounceEffect.decode(4525, 3, 83));
                     } else if (windowUpdate.increment == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(4528, 70, 87));
                     } else if (windowUpdate.streamId == streamId) {
                        streamWindow += windowUpdate.increment;
                        break;
                     } else if (windowUpdate.streamId == 0) {
                        session.remoteWindow += windowUpdate.increment;
                        break;
                     } else {
                        break;
                     }
                  // Type 9, CONTINUATION: nonzero stream required and the same state limits as
                  // SETTINGS, plus rejection in state 5 is not applied, so states 1 and 5 and an
                  // unflagged state 6 accept it.
                  case 9:
                     EncryptedBlock continuationFrame = new EncryptedBlock(this);
                     continuationFrame.decode(frameBytes);
                     if (continuationFrame.streamId == 0) {
                        throw new ConnectionException(1, BounceEffect.decode(4655, 70, 73));
                     }
                     int continuationState = state;
                     // Extra header pairs are delivered exactly as in HEADERS, and flag 4 again
                     // triggers property 1. The stream state is not changed.
                     if (continuationState == 0 || continuationState == 2 || continuationState == 3 || continuationState == 4 || (continuationState == 6 && goAwayReceived)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(BounceEffect.decode(4725, 60, 53));
                        throw new ConnectionException(1, MdMath.appendState(this, state, sb, " ."));
                     }
                     Vector continuationHeaders = continuationFrame.entries;
                     for (int n = 0; n < continuationHeaders.size(); n++) {
                        String name = ((NamePair) continuationHeaders.get(n)).first;
                        String value = ((NamePair) continuationHeaders.get(n)).second;
                        Vector pair = new Vector();
                        pair.add(name);
                        pair.add(value);
                        session.setProperty(0, pair);
                     }
                     if ((continuationFrame.flags & 4) == 4) {
                        session.setProperty(1, "");
                        break;
                     } else {
                        break;
                     }
               }
            } else {
               // Fewer than 9 buffered bytes means not even a header is complete; the bytes stay
               // in inputBuffer.
               return;
            }
         }
      }
   }
}
