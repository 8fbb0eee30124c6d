/*
 * Turns a compact string into a RouteOptions message, returning null instead of throwing for null
 * input and for any malformed or unknown string. The first character picks the format. For '0' or
 * '2', the rest is decoded to bytes and parsed as a complete RouteOptions. For '1', the rest is
 * read as comma-separated key:value entries that set single fields on a fresh builder. Any other
 * first character, or an empty string, yields null.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.ado.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.ado.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.ado.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.identity.LegParser;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.messages8.Leg;
import com.google.android.libraries.navigation.internal.messages8.RouteOptions;
import com.google.android.libraries.navigation.internal.messages8.TripConfigBuilder;
import com.google.android.libraries.navigation.internal.yk.h_2;
import com.google.android.libraries.navigation.internal.yk.j_2;
import com.google.android.libraries.navigation.internal.yw.g_2;

public class VisualElementParser {
    private static final j_2 logger = j_2.e("com.google.android.libraries.navigation.internal.jz.k");

    // Prefix "0" or "2": Base64-encoded proto; prefix "1": comma-separated "key:value" pairs.
    public static RouteOptions parse(String ved) {
        if (ved == null) {
            return null;
        }
        if (ved.startsWith("0") || ved.startsWith("2")) {
            // Drops only the one-character prefix; '0' and '2' are handled in exactly the same
            // way.
            String encodedDirectionsParams = ved.substring(1);
            try {
                byte[] decode = g_2.e.j(encodedDirectionsParams);
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.b();
                // Parses the whole decoded array, with the default RouteOptions as the prototype.
                GeneratedMessageLite parsePartialFrom = GeneratedMessageLite.parsePartialFrom(RouteOptions.DEFAULT_INSTANCE, decode, 0, decode.length, extensionRegistry);
                // Rejects messages that parse but lack required fields; that failure arrives as
                // InvalidProtocolBufferException and leads to null.
                GeneratedMessageLite.checkMessageInitialized(parsePartialFrom);
                return (RouteOptions) parsePartialFrom;
            } catch (InvalidProtocolBufferException e) {
                // Malformed bytes yield null without logging.
                return null;
            } catch (IllegalArgumentException e) {
                ((h_2) ((h_2) logger.d(DebugFatalLevel.DEBUG_FATAL).g(e)).F(719)).s("Bad Base64 string: %s, see http://wiki.example/logging-errors#invalid-base64-ved.", encodedDirectionsParams);
                // A decoding failure is logged at debug-fatal level with the text after the
                // prefix, and it also yields null.
                return null;
            }
        } else if (!ved.startsWith("1")) {
            return null;
        } else {
            // For example, "1e:3,t:7" sets walkingOverlayStyle to 3 and transitIconStyle to 7.
            String encodedDirectionsParams2 = ved.substring(1);
            bd_2 parameters = (TripConfigBuilder) RouteOptions.DEFAULT_INSTANCE.q();
            // String.split drops trailing empty strings, so "e:3," is accepted; an empty middle
            // entry, as in "e:3,,t:7", fails the length check, and "1" alone splits into one empty
            // entry and returns null.
            for (String entry : encodedDirectionsParams2.split(",")) {
                // Each entry needs a one-character key, a colon at index 1 and at least one value
                // character, so "e:" and "ee:3" both reject the whole string.
                if (entry.length() < 3 || entry.charAt(1) != ':') {
                    return null;
                }
                char key = entry.charAt(0);
                String value = entry.substring(2);
                try {
                    // Each numeric key sets its field and ORs its own bit into bitField0; if a key
                    // repeats, the later value overwrites the earlier one.
                    if (key == 'e') {
                        int parsed = Integer.parseInt(value);
                        if (!parameters.b.G()) {
                            parameters.x();
                        }
                        RouteOptions options = (RouteOptions) parameters.b;
                        options.bitField0 |= 0x20;
                        options.walkingOverlayStyle = parsed;
                    } else if (key == 'i') {
                        int parsed = Integer.parseInt(value);
                        if (!parameters.b.G()) {
                            parameters.x();
                        }
                        RouteOptions options = (RouteOptions) parameters.b;
                        options.bitField0 |= 1;
                        options.iValue = parsed;
                    } else if (key == 'p') {
                        // Hands the value to LegParser, and a null result rejects the whole string
                        // rather than skipping the entry.
                        Leg leg = LegParser.parse(value);
                        if (leg == null) {
                            return null;
                        }
                        if (!parameters.b.G()) {
                            parameters.x();
                        }
                        RouteOptions options = (RouteOptions) parameters.b;
                        options.leg = leg;
                        options.bitField0 |= 0x800;
                    } else if (key == 'y') {
                        int parsed = Integer.parseInt(value);
                        if (!parameters.b.G()) {
                            parameters.x();
                        }
                        RouteOptions options = (RouteOptions) parameters.b;
                        options.bitField0 |= 0x10;
                        options.yValue = parsed;
                    } else if (key == 'r') {
                        int parsed = Integer.parseInt(value);
                        if (!parameters.b.G()) {
                            parameters.x();
                        }
                        RouteOptions options = (RouteOptions) parameters.b;
                        options.bitField0 |= 0x40;
                        options.placeCategory = parsed;
                    } else if (key == 's') {
                        int parsed = Integer.parseInt(value);
                        if (!parameters.b.G()) {
                            parameters.x();
                        }
                        RouteOptions options = (RouteOptions) parameters.b;
                        options.bitField0 |= 0x80;
                        options.transitHideOptions = parsed;
                    } else if (key != 't') {
                        return null;
                    } else {
                        int parsed = Integer.parseInt(value);
                        if (!parameters.b.G()) {
                            parameters.x();
                        }
                        RouteOptions options = (RouteOptions) parameters.b;
                        options.bitField0 |= 8;
                        options.transitIconStyle = parsed;
                    }
                } catch (NumberFormatException e2) {
                    // A value that is not numeric or does not fit in an int, such as "e:x" or
                    // "e:99999999999", makes the whole parse return null rather than skipping the
                    // entry.
                    return null;
                }
            }
            // Reached only when every entry was accepted; fields not named in the string are never
            // written here.
            return (RouteOptions) parameters.v();
        }
    }
}
