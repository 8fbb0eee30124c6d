/*
 * Static helpers that do four kinds of work: they style Android views, they move and encode bytes
 * into ByteBuffer2 and Accumulator targets, they parse text, and they wrap ciphers, intent
 * building and address lookup. The styling methods read style objects from InfoKeys, HeaderSource
 * and InputConfig. They all pass colour strings through parseColorOrNull and font paths through
 * loadTypeface, and skip any property that comes back null or non-positive. The byte helpers hand
 * data to StreamCodec, Base64Codec or Digest and append the result to the caller's buffer. The
 * caller owns the input stream and the output buffer. Shared state comes only from
 * SecurityClient.instance, ClientSession.secureMode and ConsoleSession.runtimeVersion. Of these,
 * the toolbar code writes SecurityClient.listener, and the cipher methods refuse to run while
 * secureMode is set.
 */
package app.text;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.nsoftware.ipworks3ds.sdk.core.SDKToolbarLayout;
import resources.LocationMapHelper;
import resources.StringIds;
import styling.HeaderSource;
import styling.InputConfig;
import styling.ImageSetEntry;
import styling.InfoKeys;
import styling.ImageSetEntryBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import app.guard.SecurityClient;
import app.format.ClientSession;
import app.format.IntFormat;
import app.format.ByteBuffer2;
import app.format.Crypto;
import app.format.CharTokenizer;
import app.format.TripleFormatter;
import app.format.Base64Codec;
import app.format.StringList;
import app.format.Digest;
import app.format.StreamCodec;
import app.format.Accumulator;
import errors.AppException;
import errors.DigestException;
import java.io.File;
import error.ProcessException;
import app.format.IntFormatter;
import util.StringUtils;
import java.util.Vector;
import app.format.TextAccumulator;
import android.app.Activity;
import android.util.TypedValue;
import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientTextChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Hashtable;
import app.guard.PromptSession;
import app.format.ValueFormatter;
import app.format.ConsoleSession;
import app.format.HandshakeContext;
import app.format.AbstractRangeSet;
import app.format.CertificateHolder;
import app.format.StreamCoder;
import app.format.IteratorCursor;
import app.error.CryptoFailure;
import app.error.ServiceException;

/**
 * The class has no fields, so every method works only on its arguments and on the shared
 * singletons it reads.
 */
public class AppHelpers {
    public static void showNotice() {
        SecurityClient client = SecurityClient.instance;
        // The event is reported before the toast is shown, so it is recorded even if showing the
        // toast fails.
        client.reportEvent(3, 8);
        Context context = client.context;
        // The toast text is a string resource, resolved through the shared client's context and
        // not through a caller's context.
        Toast.makeText(context, context.getResources().getString(StringIds.notice), Toast.LENGTH_LONG).show();
    }

    /**
     * Recolours a drawable in place and follows wrapper types down to the drawable that actually
     * paints. A null drawable or a null colour leaves everything unchanged.
     */
    public static void tintDrawable(Drawable drawable, Integer num, boolean z) {
        if (drawable != null && num != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // views that share the same resource.
            drawable = drawable.mutate();
            if (drawable instanceof RippleDrawable) {
                RippleDrawable rippleDrawable = (RippleDrawable) drawable;
                // Only the outermost ripple has its ripple colour replaced when z is true. The
                // recursive calls pass false, so a nested ripple keeps its own ripple colour.
                if (z) {
                    rippleDrawable.setColor(ColorStateList.valueOf(num));
                }
                // Only layer 0 of the ripple, its content, is tinted. A ripple with no layers
                // recurses with null and stops there.
                drawable = rippleDrawable.getNumberOfLayers() > 0 ? rippleDrawable.getDrawable(0) : null;
                tintDrawable(drawable, num, false);
            } else if (drawable instanceof InsetDrawable) {
                tintDrawable(((InsetDrawable) drawable).getDrawable(), num, false);
            } else if (drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                // A ColorDrawable gets both a tint and a new base colour, so the new colour shows
                // whether or not a tint list is honoured.
                colorDrawable.setTint(num);
                colorDrawable.setColor(num);
            } else {
                // SRC_IN keeps the drawable's alpha shape and replaces its colours. Shapes such as
                // a GradientDrawable become one solid colour.
                drawable.setColorFilter(num, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Returns the text before the first colon. For example, "tel:123" gives "tel" and "abc" gives
     * "abc". Null, empty, or text that starts with a space or tab gives "".
     */
    public static String getUriScheme(String str) {
        if (str == null) {
            return "";
        }
        if (str.length() != 0) {
            if (!isSpaceOrTab(str.charAt(0))) {
                int indexOf = str.indexOf(':');
                // When there is no colon, the whole string counts as the scheme.
                if (indexOf == -1) {
                    indexOf = str.length();
                }
                return str.substring(0, indexOf);
            }
        }
        return "";
    }


    /**
     * Styles the SDK toolbar in two steps. Intent extras are applied first, then the shared
     * InfoKeys entry is applied on top, so a background colour from the entry overrides one from
     * the intent. Nothing happens when the window has no toolbar view.
     */
    public static void applyToolbarStyle(Window window, Intent intent) {
        View findViewById = window.findViewById(LocationMapHelper.toolbar);
        if (findViewById != null) {
            SDKToolbarLayout sDKToolbarLayout = (SDKToolbarLayout) findViewById;
            if (intent != null) {
                int intExtra = intent.getIntExtra(decodeName(50, 12, 113), 0);
                // Zero means the extra was absent, so a background colour of exactly 0 cannot be
                // passed this way.
                if (intExtra != 0) {
                    sDKToolbarLayout.setBackgroundColor(intExtra);
                }
                intExtra = intent.getIntExtra(decodeName(62, 13, 14), -1);
                // -1 means no height was passed, and the toolbar keeps its own height.
                if (intExtra != -1) {
                    sDKToolbarLayout.setActionBarHeight(intExtra);
                }
            }
            SecurityClient securityClient = SecurityClient.instance;
            if (securityClient.listener == null) {
                // The listener is created lazily on the shared client, so later callers see the
                // same InfoKeys instance.
                securityClient.listener = new InfoKeys();
            }
            InfoKeys infoKeys = securityClient.listener;
            if (infoKeys != null) {
                ImageSetEntry entry = infoKeys.getEntry();
                if (entry != null) {
                    String title = entry.getTitle();
                    // Empty or null titles and cancel texts are skipped, so the toolbar keeps its
                    // defaults.
                    if (!TextUtils.isEmpty(title)) {
                        sDKToolbarLayout.setTitle(title);
                    }
                    title = entry.getCancelText();
                    if (!TextUtils.isEmpty(title)) {
                        sDKToolbarLayout.setCancelButtonText(title);
                    }
                    Integer parseColorOrNull = parseColorOrNull(entry.getBackgroundColor());
                    if (parseColorOrNull != null) {
                        sDKToolbarLayout.setBackgroundColor(parseColorOrNull);
                    }
                    parseColorOrNull = parseColorOrNull(entry.getTextColor());
                    if (parseColorOrNull != null) {
                        sDKToolbarLayout.setTitleTextColor(parseColorOrNull);
                        // One parsed text colour is applied to both the title and the cancel
                        // button text.
                        sDKToolbarLayout.setCancelButtonTextColor(parseColorOrNull);
                    }
                    int textSize = entry.getTextSize();
                    if (textSize > 0) {
                        sDKToolbarLayout.setTitleFontSize(textSize);
                    }
                    Typeface loadTypeface = loadTypeface(sDKToolbarLayout.getContext(), entry.getFontPath());
                    if (loadTypeface != null) {
                        sDKToolbarLayout.setTitleTypeface(loadTypeface);
                        sDKToolbarLayout.setCancelButtonTextTypeface(loadTypeface);
                    }
                }
                ImageSetEntryBuilder button = infoKeys.getButton(InfoKeys.Kind.CANCEL);
                if (button != null) {
                    // clearOverride(0) runs before the cancel button is styled, and the change
                    // stays on the shared builder.
                    button.clearOverride(0);
                    applyButtonStyle(button, SDKToolbarLayout.getCancelButton());
                }
                // Padding is read only when a cancel button style exists. Without one, the toolbar
                // padding stays as it is.
                int[] padding = button != null ? button.getPadding() : null;
                if (padding != null) {
                    sDKToolbarLayout.H(padding[0], padding[1], padding[2], padding[3]);
                }
            }
        }
    }

    /**
     * Applies text styling to a TextView using extracted style parameters.
     */
    public static void applyTextStyle(TextView textView,
                                      String textColor,
                                      String backgroundColor,
                                      String fontPath,
                                      int textSize,
                                      int gravity,
                                      int[] padding) {
        // Each style property is applied only when it is usable, so a caller can pass null or -1
        // to leave that property unchanged.
        Integer parsedTextColor = parseColorOrNull(textColor);
        if (parsedTextColor != null) {
            textView.setTextColor(parsedTextColor);
        }
        Integer parsedBgColor = parseColorOrNull(backgroundColor);
        if (parsedBgColor != null) {
            textView.setBackgroundColor(parsedBgColor);
        }
        Typeface typeface = loadTypeface(textView.getContext(), fontPath);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (textSize > 0) {
            // setTextSize(float) reads the value in scaled pixels (sp).
            textView.setTextSize(textSize);
        }
        // Callers in this class pass -1 to leave the alignment unchanged.
        if (gravity >= 0) {
            textView.setTextAlignment(gravity);
        }
        // Padding is added to the view's current padding, not used in its place. For example, a
        // start padding of 8 with padding[0] = 4 becomes 12. An array whose length is not 4 is
        // ignored.
        if (padding != null && padding.length == 4) {
            int startPadding = textView.getPaddingStart() + padding[0];
            int topPadding = textView.getPaddingTop() + padding[1];
            int endPadding = textView.getPaddingEnd() + padding[2];
            int bottomPadding = textView.getPaddingBottom() + padding[3];
            textView.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding);
        }
    }

    /**
     * Applies button styling to a Button using extracted style parameters, from an {@link ImageSetEntryBuilder}
     *
     * @param buttonStyle the ImageSetEntryBuilder containing button style information, or null to do nothing
     * @param button      the button to apply the style to, or null to do nothing
     */
    public static void applyButtonStyle(ImageSetEntryBuilder buttonStyle, Button button) {
        if (buttonStyle == null || button == null) {
            return;
        }

        // A radius of 0 or more replaces the background with a rounded rectangle. The rectangle
        // keeps the old colour only when the old background was a plain ColorDrawable, and falls
        // back to blue otherwise.
        int cornerRadius = buttonStyle.getRadius();
        if (cornerRadius >= 0) {
            Drawable background = button.getBackground();
            int color = Color.BLUE; // Default color
            if (background instanceof ColorDrawable) {
                color = ((ColorDrawable) background).getColor();
            }

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(cornerRadius);
            shape.setColor(color);
            button.setBackground(shape);
        }

        Integer parsedBgColor = parseColorOrNull(buttonStyle.getBackgroundColor());
        if (parsedBgColor != null) {
            // This runs after the background may have been replaced, so the colour applies to the
            // new GradientDrawable. That drawable takes the colour-filter branch of tintDrawable.
            AppHelpers.tintDrawable(button.getBackground(), parsedBgColor, true);
        }

        Integer parsedTextColor = parseColorOrNull(buttonStyle.getTextColor());
        if (parsedTextColor != null) {
            button.setTextColor(parsedTextColor);
        }

        Typeface typeface = loadTypeface(button.getContext(), buttonStyle.getFontPath());
        if (typeface != null) {
            button.setTypeface(typeface);
        }

        int textSize = buttonStyle.getTextSize();
        if (textSize > 0) {
            button.setTextSize(textSize);
        }

        int height = buttonStyle.getHeight();
        // setHeight takes pixels, and heights of 0 or less are ignored.
        if (height > 0) {
            button.setHeight(height);
        }
    }

    /**
     * Applies style to a {@link TextView} from {@link HeaderSource} and {@link InfoKeys.Key}.
     */
    public static void applyStyleToView(HeaderSource headerSource,
                                        TextView textView,
                                        InfoKeys.Key key) {
        // Text colour, font path and size each fall back to a header value or a default value when
        // the key has none. Background colour and padding come straight from the source.
        String textColor = getStringAttribute(headerSource, key);
        String bgColor = headerSource.getBackgroundColor(key);
        String fontPath = getInfoValue(headerSource, key);
        int textSize = getIntAttribute(headerSource, key);
        int[] padding = headerSource.getPadding(key);

        // A gravity of -1 leaves the view's alignment unchanged.
        applyTextStyle(textView, textColor, bgColor, fontPath, textSize, -1, padding);
    }

    /**
     * Builds a bordered background when any border property is set, then applies the text
     * properties. Background colour and padding are never changed here.
     */
    public static void applyEditTextStyle(InputConfig inputConfig,
                                          EditText editText) {
        if (inputConfig == null || editText == null) {
            return;
        }

        Integer strokeColor = parseColorOrNull(inputConfig.getStrokeColor());
        int strokeWidth = inputConfig.getStrokeWidth();
        int cornerRadius = inputConfig.getCornerRadius();

        // A border is drawn as soon as any one property is set, and the missing ones take
        // defaults. For example, only cornerRadius = 8 gives a 2-pixel dark-grey stroke with
        // 8-pixel corners.
        if (strokeColor != null || strokeWidth >= 0 || cornerRadius >= 0) {
            int finalStrokeWidth = strokeWidth >= 0 ? strokeWidth : 2;
            Integer finalStrokeColor = strokeColor != null ? strokeColor : Color.DKGRAY;

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setStroke(finalStrokeWidth, finalStrokeColor);

            if (cornerRadius >= 0) {
                shape.setCornerRadius(cornerRadius);
            }
            editText.setBackground(shape);
        }

        applyTextStyle(editText, inputConfig.getTextColor(), null, inputConfig.getFontPath(), inputConfig.getTextSize(), -1, null);
    }

    public static String decodeBlank(int val, int mult, int add) {
        return decodeXor("", val, mult, add);
    }

    public static String decodeBlankText(int val, int mult, int add) {
        return decodeXor("", val, mult, add);
    }

    public static String decodeBlankString(int val, int mult, int add) {
        return decodeXor("", val, mult, add);
    }

    /**
     * Copies the whole stream into the buffer in chunks of 256 KiB (262144 bytes) until read
     * returns 0 or -1. The stream is not closed here.
     */
    public static void pipeStream(InputStream inputStream, ByteBuffer2 buffer2) throws AppException {
        byte[] bArr = new byte[262144];
        while (true) {
            try {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    return;
                }
                buffer2.writeBytes(bArr, read);
            } catch (IOException e) {
                // An IOException is rethrown as AppException code 104, with the cause's
                // description appended to the message.
                throw new AppException(104, IntFormat.decodeTextTriple(154, 31, 11) + AppException.describe(e));
            }
        }
    }

    /**
     * The caller must hold the monitor of lock, or Object.wait throws
     * IllegalMonitorStateException. An interrupt ends the wait early, and the method then returns
     * normally.
     */
    public static void waitQuietly(Object lock, int timeout) {
        try {
            lock.wait((long) timeout);
        } catch (InterruptedException unused) {
        }
    }

    public static void writeString(String str, ByteBuffer2 extractedColor) {
        byte[] defaultBytes = Base64Codec.getDefaultBytes(str);
        // Mode 14 is the same codec mode that inflateTo decodes with.
        deflateTo(defaultBytes, 0, defaultBytes.length, 14, extractedColor);
    }

    /**
     * Configures a fresh tokenizer field by field, then adds every token of the text to the list
     * in order.
     */
    public static void scanString(String charTokenizer, StringList stringList) {
        CharTokenizer charTokenizer2 = new CharTokenizer();
        charTokenizer2.position = 0;
        charTokenizer2.newPosition = -1;
        charTokenizer2.delimsChanged = false;
        charTokenizer2.text = charTokenizer;
        charTokenizer2.maxPosition = charTokenizer.length();
        charTokenizer2.delimiters = "";
        charTokenizer2.returnDelims = false;
        char val = 0;
        // maxDelimChar must hold the highest character among the delimiters, so this loop scans
        // them for their maximum.
        for (int i = 0; i < charTokenizer2.delimiters.length(); i++) {
            char charAt = charTokenizer2.delimiters.charAt(i);
            if (val < charAt) {
                val = charAt;
            }
        }
        charTokenizer2.maxDelimChar = val;
        charTokenizer2.hasSurrogates = false;
        while (charTokenizer2.hasMoreTokens()) {
            stringList.add(charTokenizer2.nextToken());
        }
    }

    public static void putEntry(Map target, Object key, Object value) {
        target.put(key, value);
    }

    public static void writeInt(ByteBuffer2 writer, int value) {
        // The value is passed to Crypto.randomBytes, and whatever that returns is appended to the
        // writer.
        writer.append(Crypto.randomBytes(value));
    }

    /**
     * Mode 0 copies buf's bytes into prev unchanged. Mode 1 encodes with codec mode 1, and mode 2
     * with codec mode 8. For example, mode 2 sets streamMode to 8 before encoding.
     */
    public static void transformData(Accumulator buf, int mode, Accumulator prev) {
        int streamMode = -1;
        if (mode == 0) {
            prev.appendRange(buf.getBytes(), buf.getLength());
            return;
        }
        if (mode != 1) {
            if (mode == 2) {
                streamMode = 8;
            }
        } else {
            streamMode = 1;
        }
        if (streamMode == -1) {
            // Any mode other than 0, 1 or 2 leaves streamMode at -1 and is rejected with code 500
            // before any codec is created.
            throw new AppException(500, IntFormat.decodeTextTriple(98, 28, 118));
        }
        StreamCodec streamCodec = new StreamCodec(null, new Object());
        streamCodec.setInputBytes(buf.getBytes(), 0, buf.getLength());
        streamCodec.mode = streamMode;
        streamCodec.runEncode();
        prev.appendAll(streamCodec.bufferData);
    }

    public static void processChunk(Digest digest, byte[] data, int length, boolean saved, ByteBuffer2 out) {
        try {
            // When saved is true, the data is absorbed and the finished digest is appended to out
            // at digestLength bytes. Otherwise the data is only fed into the running digest and
            // nothing is written to out.
            if (saved) {
                digest.absorb(data, 0, length);
                out.appendDigest(Crypto.getData(digest), digest.digestLength);
            } else {
                digest.feed(data, 0, length);
                if (data != null) {
                    System.arraycopy(data, 0, data, 0, length);
                }
            }
        } catch (DigestException e) {
            // DigestException is rethrown as an AppException that wraps it.
            throw new AppException(e);
        }
    }

    /**
     * Encodes the given bytes with the stream codec in the given mode and appends the result to the consumer.
     */
    public static void deflateTo(byte[] input, int offset, int length, int mode, ByteBuffer2 consumer) {
        StreamCodec streamCodec = new StreamCodec(null, new Object());
        streamCodec.setInputBytes(input, offset, length);
        streamCodec.mode = mode;
        // codec errors are passed on to the caller
        streamCodec.runEncode();
        consumer.append(streamCodec.bufferData);
    }

    /**
     * Decodes the given bytes with the stream codec in mode 14 and appends the result to the output.
     */
    public static void inflateTo(byte[] data, int slice, int skip, ByteBuffer2 output) {
        StreamCodec streamCodec = new StreamCodec(null, new Object());
        // Both flags are cleared before the input is set and before decoding runs.
        streamCodec.crcEnabled = false;
        streamCodec.upperHex = false;
        streamCodec.setOutputBytes(data, slice, skip);
        streamCodec.mode = 14;
        // codec errors are passed on to the caller
        streamCodec.runDecode();
        output.append(streamCodec.outputBytes);
    }

    public static void encodeToBuffer(byte[] data, int bytesRead, ByteBuffer2 compressedData) {
        // Only the first bytesRead bytes of data are transformed in mode 8. The result becomes a
        // string and is appended through appendEncoded.
        compressedData.appendEncoded(Base64Codec.newString(
                Base64Codec.transformWith(8, data, 0, bytesRead, true)
        ));
    }

    public static boolean isAlphanumeric(char c1) {
        // Only ASCII letters and digits count, so accented letters and other non-ASCII characters
        // give false.
        return (c1 >= 'a' && c1 <= 'z') || ((c1 >= 'A' && c1 <= 'Z') || (c1 >= '0' && c1 <= '9'));
    }

    /**
     * Matches the text from index i against the pattern from index i2. '*' matches any run, '?'
     * matches one character, '[...]' matches a set with ranges, and '\' makes the next pattern
     * character literal. When z is true, letters are compared after upper-casing. For example,
     * text "abc" and pattern "a*c" match: 'a' matches, then the rest "c" is tried at 'b', which
     * fails, and then at 'c', which succeeds.
     */
    public static boolean matchWildcard(char[] strArr1, int i, char[] strArr2, int i2, boolean z) {
        char c;
        while (strArr2.length != i2) {
            // A text that runs out while the pattern still needs a character fails at once. Only
            // '*' can match the empty remainder.
            if (strArr1.length == i && strArr2[i2] != '*') {
                return false;
            }
            c = strArr2[i2];
            if (c == '*') {
                int next = i2 + 1;
                // A '*' at the end of the pattern matches whatever text is left.
                if (strArr2.length == next) {
                    return true;
                }
                // try the rest of the pattern at every remaining text position
                for (; !matchWildcard(strArr1, i, strArr2, next, z); i++) {
                    // The positions tried run from i up to and including the end of the text. The
                    // end position is tried once before giving up.
                    if (strArr1.length == i) {
                        return false;
                    }
                }
                return true;
            }
            if (c != '?') {
                if (c != '[') {
                    if (c == '\\') {
                        i2++;
                        // A backslash as the last pattern character cannot match anything.
                        if (strArr2.length == i2) {
                            return false;
                        }
                    }
                    c = strArr2[i2];
                    char c2 = strArr1[i];
                    if (z) {
                        c = Character.toUpperCase(c);
                        c2 = Character.toUpperCase(c2);
                    }
                    if (c != c2) {
                        return false;
                    }
                } else {
                    i2++;
                    while (true) {
                        // Reaching ']' or the end of the pattern without a member matching means
                        // this text character is not in the set.
                        if (strArr2.length == i2 || strArr2[i2] == ']') {
                            return false;
                        }
                        char c2 = strArr2[i2];
                        char c3 = strArr1[i];
                        if (c2 == c3) {
                            break;
                        }
                        if (strArr2.length > i2 + 1 && strArr2[i2 + 1] == '-') {
                            if (strArr2.length <= i2 + 2) {
                                return false;
                            }
                            char c4 = strArr2[i2 + 2];
                            // Ranges work in either direction, so "a-z" and "z-a" both match any
                            // character from 'a' to 'z' inclusive.
                            if ((c2 <= c3 && c4 >= c3) || (c2 >= c3 && c4 <= c3)) {
                                break;
                            }
                            i2 += 2;
                        }
                        i2++;
                    }
                    // After a member matches, the pattern index skips to the closing ']'. When
                    // there is no ']', the index is moved back by one so that the shared increment
                    // below leaves it at the end of the pattern.
                    while (strArr2.length == i2 || strArr2[i2] != ']') {
                        if (strArr2.length == i2) {
                            i2--;
                            break;
                        }
                        i2++;
                    }
                }
            }
            i2++;
            i++;
        }
        // The match succeeds only when both the pattern and the text are fully used up.
        return strArr1.length == i;
    }

    public static byte[] decryptRc2(byte[] decoded, byte[] iv) throws Exception {
        // In secure mode, the method throws before any key or cipher is created.
        if (ClientSession.secureMode) {
            throw new AppException(TripleFormatter.formatTripleText(73, 67, 58));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(iv, TripleFormatter.formatTripleText(140, 3, 61));
        Cipher instance = Cipher.getInstance(TripleFormatter.formatTripleText(143, 3, 7));
        // Mode 2 is Cipher.DECRYPT_MODE. The bytes passed in as iv are used as the key, and no IV
        // parameter is given.
        instance.init(2, secretKeySpec);
        return instance.doFinal(decoded);
    }

    public static byte[] encryptRc2(byte[] plainBytes, byte[] readKey, byte[] readIv, int streamId) throws Exception {
        if (ClientSession.secureMode) {
            throw new AppException(TripleFormatter.decodeSegment(0, 67, 12));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(readKey, TripleFormatter.decodeSegment(67, 3, 69));
        Cipher instance = Cipher.getInstance(TripleFormatter.decodeSegment(70, 20, 116));
        // Mode 1 is Cipher.ENCRYPT_MODE. streamId becomes the effective key bits of the
        // RC2ParameterSpec, and readIv becomes its IV.
        instance.init(1, secretKeySpec, new RC2ParameterSpec(streamId, readIv));
        return instance.doFinal(plainBytes);
    }

    public static String decodeFirst(int a, int b, int c) {
        return decodeXor("", a, b, c);
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A null or empty name counts as valid because the loop never runs. Otherwise only ASCII
     * letters, digits, '-' and '_' are allowed. For example, "a-b_1" passes and "a.b" fails.
     */
    public static boolean isSafeName(String name) {
        int len = name == null ? 0 : name.length();
        for (int i = 0; i < len; i++) {
            char c = name.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') ||
                    (c >= 'A' && c <= 'Z') ||
                    (c >= '0' && c <= '9') ||
                    c == '-' || c == '_';
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    public static String decodeSecond(int a, int b, int c) {
        return decodeXor("", a, b, c);
    }

    public static String decodeThird(int a, int b, int c) {
        return decodeXor("", a, b, c);
    }

    // Looks the key up first; when it is missing, falls back to the header or the default value.
    public static String getInfoValue(HeaderSource source, InfoKeys.InfoKey key) {
        String v = source.get(key);
        if (v == null) {
            if (key == InfoKeys.InfoKey.INFO_HEADER) {
                return source.getHeader();
            }
            return source.getFallback();
        }
        return v;
    }

    public static String decodeFourth(int a, int b, int c) {
        return decodeXor("", a, b, c);
    }

    public static String joinPaths(String left, String right) {
        // A missing or empty part makes the other part the result unchanged.
        if (left == null || left.length() == 0) {
            return right;
        }
        if (right == null || right.length() == 0) {
            return left;
        }
        if (right.startsWith("") || right.startsWith("")) {
            return right;
        }
        String l = left.replaceAll("", "");
        String r = right.replaceAll("", "");
        if (!l.endsWith("")) {
            l = StringUtils.concat(l, "");
        }
        return StringUtils.concat(l, r).replaceAll("", File.separator.replaceAll("", IntFormatter.toStringTripleAlt(46, 4, 106)));
    }

    public static String decodeFifth(int a, int b, int c) {
        return decodeXor("", a, b, c);
    }

    // Copies the stream into the buffer until the stream reports no more bytes.
    public static void pipeStream2(InputStream in, ByteBuffer2 out) throws ProcessException {
        // Same contract as pipeStream, but with 128 KiB chunks, out.write, and ProcessException
        // code 113 on I/O errors.
        byte[] buffer = new byte[128 * 1024];
        try {
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, read);
            }
        } catch (IOException e) {
            throw new ProcessException(113, IntFormat.encodeSecond(292, 31, 72) + ProcessException.describe(e));
        }
    }

    public static String stripPrefix(String s) {
        // Null, empty, or text that starts with a space or tab is returned as it is.
        if (s == null || s.length() == 0 || isSpaceOrTab(s.charAt(0))) {
            return s;
        }
        int idx = s.indexOf("");
        if (idx != -1) {
            return s.substring(idx + 2);
        }
        idx = s.indexOf(':');
        return idx == -1 ? "" : s.substring(idx + 1);
    }

    public static void processName(String value, ByteBuffer2 out) {
        // The name is checked before anything is written, so a rejected name throws
        // ProcessException 502 and leaves out unchanged.
        if (!isSafeName(value)) {
            throw new ProcessException(502, IntFormat.encodeFourth(60, 38, 115));
        }
        writeString(value, out);
    }

    public static String composeFromInts(int first, int second, int third) {
        return decodeXor("",
                first, second, third);
    }

    /**
     * Parses CRLF-separated "key: value" lines into TextAccumulator entries, replacing whatever
     * the vector held before. For example, "A: 1\r\n 2\r\nB:3" gives A = "1\r\n 2" and B = "3".
     */
    public static void parseFields(Vector vec, String content) {
        vec.clear();
        if (content == null || content.length() == 0) {
            return;
        }
        int i = 0;
        while (i < content.length()) {
            String fval = "";
            // Join continuation lines that start with whitespace.
            while (i < content.length()) {
                int end = content.indexOf("\r\n", i);
                if (end == -1) {
                    fval = StringUtils.builderOf(fval).append(content.substring(i)).toString();
                    i = content.length();
                    break;
                } else {
                    fval = StringUtils.builderOf(fval).append(content.substring(i, end)).toString();
                    i = end + 2;
                    // A line that starts with a space or tab continues the field, and the CRLF
                    // between the lines is kept in the value.
                    if (i != content.length() && (isSpaceOrTab(content.charAt(i)))) {
                        fval = StringUtils.concat(fval, "\r\n");
                        continue;
                    }
                    break;
                }
            }
            // Blank lines, such as two CRLFs in a row, produce an empty field and are skipped.
            if (fval.length() == 0) {
                continue;
            }
            // Find the first colon outside double quotes.
            int     cursor      = 0;
            boolean inQuote     = false;
            while (cursor < fval.length()) {
                char    ch  = fval.charAt(cursor);
                // A colon inside double quotes does not end the key, so the key of X"a:b": c is
                // X"a:b".
                if (ch == '"') { inQuote = !inQuote; }
                if (ch == ':' && !inQuote) { break; }
                cursor += 1;
            }

            // A field with no colon outside quotes is dropped.
            if (cursor < fval.length()) {
                int     postWht     = cursor + 1;
                String key = fval.substring(0, cursor).trim();
                while (    (postWht < fval.length())
                        && (isSpaceOrTab(fval.charAt(postWht)))) {
                    postWht += 1;
                }
                String val = fval.substring(postWht).trim();
                // An empty key with no earlier field is added as a new entry with an empty name.
                if (key.length() == 0 && !vec.isEmpty()) {
                    // A line without a key continues the previous field.
                    TextAccumulator prev
                            = (TextAccumulator)(vec.lastElement());
                    prev.append(val);
                } else {
                    vec.addElement(new TextAccumulator(key, val));
                }
            }
        }
    }

    public static String padding(int def, int hashCode, int seed) {
        return decodeXor("",  def, hashCode, seed);
    }

    public static boolean isSpaceOrTab(char c) {
        // Only space and tab count. CR and LF do not, so line breaks are never taken as leading
        // whitespace.
        return c == ' ' || c == '\t';
    }

    /**
     * Looks up the key first, then falls back to the info header for INFO_HEADER or to the default
     * for any other key.
     */
    public static int getIntAttribute(HeaderSource headers, InfoKeys.InfoKey key) {
        Integer i = headers.getIntValue(key);
        if (i == null) {
            if (key == InfoKeys.InfoKey.INFO_HEADER) {
                i = headers.getInfoHeaderInt();
            } else {
                i = headers.getDefaultInt();
            }
        }
        // Unboxing into int means a null from the chosen fallback throws NullPointerException.
        return i;
    }

    public static boolean fileExists(String filename) {
        return new File(filename).exists();

    }

    public static long getFileLength(String filename) {
        // For a missing file, File.length returns 0 instead of throwing.
        return new File(filename).length();
    }

    public static byte[] encryptAes(byte[] data, byte[] copyFromEnd) throws Exception {
        // In secure mode, the method throws ServiceException before any key or cipher is created.
        if (ClientSession.secureMode) {
            throw new ServiceException(TripleFormatter.decode(0, 67, 21));
        }
        SecretKeySpec aesKey = new SecretKeySpec(copyFromEnd, TripleFormatter.decode(67, 3, 75));

        Cipher cipher = Cipher.getInstance(TripleFormatter.decode(70, 3, 86));
        // The key comes from the second argument, and no IV is passed to init.
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        return cipher.doFinal(data);
    }

    public static String decodeFirst2(int start, int length, int encoded) {
        return decodeXor("", start, length, encoded);
    }

    public static String decodeSecond2(int start, int length, int encoded) {
        return decodeXor("", start, length, encoded);

    }

    public static void setBytesFromHex(String hex, ByteBuffer2 buffer) {
        // Odd-length input is ignored silently and writes nothing. For example, "abc" leaves the
        // buffer unchanged, while "0a1b" is decoded and packed with 8.
        if (hex.length() % 2 != 0) {
            return;
        }
        buffer.put(Base64Codec.pack(8, Base64Codec.decodeHex(hex)));
    }

    public static boolean isHexString(String s) {
        // Even length is required, and the empty string passes because the loop never runs. Null
        // input throws NullPointerException.
        if (s.length() % 2 != 0) {
            return false;
        }
        int length = s.length();
        for (int i2 = 0; i2 < length; i2++) {
            char ch = s.charAt(i2);
            if ((ch < 'a' || ch > 'f') && (ch < 'A' || ch > 'F')) {
                if (ch < '0' || ch > '9') {
                    return false;
                }
            }
        }
        return true;
    }

    public static Intent createChallengeIntent(Activity activity) {
        Intent intent;
        // Ordinals 1 to 5 choose the challenge screen. Ordinal 0 and any other value throw
        // SDKRuntimeException.
        switch (PromptSession.getPromptType().ordinal()) {
            case 1:
                intent = new Intent(activity, ClientTextChallengeListener.class);
                break;
            case 2:
                intent = new Intent(activity, ClientSingleSelectorChallengeListener.class);
                break;
            case 3:
                intent = new Intent(activity, ClientMultiSelectChallengeListener.class);
                break;
            case 4:
                intent = new Intent(activity, ClientOutOfBandChallengeListener.class);
                break;
            case 5:
                intent = new Intent(activity, ClientWebChallengeListener.class);
                break;
            default:
                throw new SDKRuntimeException(decodeXor("", 0, 18,
                        79));
        }

        TypedValue themeStyle = new TypedValue();
        TypedValue themeDialogFragment = new TypedValue();
        Intent currentIntent = activity.getIntent();

        int currentDialogFragment = 0;
        int currentThemeStyle = -1;
        // 0 and -1 mean absent for the two values read from the launching intent.
        if (currentIntent != null) {
            currentDialogFragment = currentIntent.getIntExtra(decodeName(0, 12, 34), 0);
            currentThemeStyle = currentIntent.getIntExtra(decodeName(12, 13, 62), -1);
        }
        // Fall back to the activity theme when the launching intent did not carry the values
        if (currentDialogFragment == 0 && activity.getTheme().resolveAttribute(app.theme.ThemeAttrs.STYLE_ATTR, themeStyle, true)) {
            currentDialogFragment = themeStyle.data;
        }
        if (currentThemeStyle == -1 && activity.getTheme().resolveAttribute(app.theme.ThemeAttrs.DEFAULT_ATTR, themeDialogFragment, true)) {
            currentThemeStyle = themeDialogFragment.data;
        }

        // Each value is forwarded only when the intent or the theme supplied it, so the target
        // keeps its own defaults otherwise.
        if (currentDialogFragment != 0) {
            intent.putExtra(decodeName(25, 12, 14), currentDialogFragment);

        }

        if (currentThemeStyle != -1) {
            intent.putExtra(decodeName(37, 13, 10), currentThemeStyle);

        }
        return intent;
    }

    public static Integer parseColorOrNull(String colorValue) {
        // Only values that start with '#' are parsed. For example, "#FF0000" gives opaque red,
        // while "red" gives null even though Color.parseColor would accept it.
        if (colorValue == null || colorValue.length() <= 0 || colorValue.charAt(0) != '#') {
            return null;
        }
        try {
            return Color.parseColor(colorValue);

        } catch (Exception ignore) {

        }
        return null;

    }

    /**
     * Tries the name in three ways, in order: as an app asset, as a file path, and as a font
     * family name. Null input returns null without any attempt.
     */
    public static Typeface loadTypeface(Context context, String assetName) {
        if (assetName == null) {
            return null;
        }
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), assetName);

        } catch (Exception ignore) {
        }
        if (tf != null) {
            return tf;

        }
        try {
            tf = Typeface.createFromFile(assetName);

        } catch (Exception ignore) {
        }
        if (tf != null) {
            return tf;

        }
        try {
            // The family-name result is returned as it is, and it is null only when this call
            // throws.
            tf = Typeface.create(assetName, Typeface.NORMAL);

        } catch (Exception ignore) {
        }
        return tf;

    }

    public static String decodeName(int start, int numEntries, int mapAttempts) {
        return decodeXor("", start, numEntries, mapAttempts);
    }

    public static Object getFromMap(Map map, Object key) {
        Object value = map.get(key);
        return value;
    }

    public static String decodeLabel(int start, int numEntries, int mapAttempts) {
        return decodeXor("", start, numEntries, mapAttempts);

    }

    public static String typeNameOf(int keyType) {
        String keyTypeText;
        // Keys 0 to 8 each map to their own string from IntFormat.encodeFourth, and any other key
        // gives "".
        switch (keyType) {
            case 0:
                keyTypeText = IntFormat.encodeFourth(0, 4, 33);
                break;
            case 1:
                keyTypeText = IntFormat.encodeFourth(4, 6, 44);
                break;
            case 2:
                keyTypeText = IntFormat.encodeFourth(10, 6, 96);
                break;
            case 3:
                keyTypeText = IntFormat.encodeFourth(16, 6, 50);
                break;
            case 4:
                keyTypeText = IntFormat.encodeFourth(22, 6, 104);
                break;
            case 5:
                keyTypeText = IntFormat.encodeFourth(28, 9, 34);
                break;
            case 6:
                keyTypeText = IntFormat.encodeFourth(37, 3, 14);
                break;
            case 7:
                keyTypeText = IntFormat.encodeFourth(40, 3, 87);
                break;
            case 8:
                keyTypeText = IntFormat.encodeFourth(43, 7, 75);
                break;
            default:
                keyTypeText = "";
        }
        return keyTypeText;
    }

    public static String decodeText(int start, int numEntries, int mapAttempts) {
        return decodeXor("", start, numEntries, mapAttempts);

    }

    /**
     * Same lookup order as getIntAttribute, but a null result is returned as null.
     */
    public static String getStringAttribute(HeaderSource headers, InfoKeys.InfoKey key) {
        String string = headers.getStringValue(key);
        if (string == null) {
            if (key == InfoKeys.InfoKey.INFO_HEADER) {
                string = headers.getInfoHeaderString();
            } else {
                string = headers.getDefaultString();
            }
        }
        return string;
    }

    public static String getStackTraceText(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        // A null localized message shows up as the text "null", followed by CRLF and the full
        // stack trace.
        return e.getLocalizedMessage() + "\r\n" + sw.toString();
    }

    // XOR-decodes a slice of the given text with a key derived from the slice bounds and position
    public static String decodeXor(String encoded,int high,int size,int i) {
        StringBuilder decoded = new StringBuilder();
        // The key mixes all three arguments and keeps the low 8 bits. For example, high = 2, size
        // = 3 and i = 5 give 5 ^ (2 ^ 3) = 4.
        int key = (i ^ (high ^ size)) & 0xff;
        for (int j = 0; j < size; j++) {
            // Character j is encoded.charAt(high + j) XORed with the key and with the low byte of
            // j. The text must hold at least high + size characters. Continuing the example, if
            // encoded.charAt(2) is 'A' (65), then 0 ^ 4 ^ 65 = 69 gives 'E'.
            decoded.append((char) (j & 0xff ^ key ^ encoded.charAt((int) j + high)));
        }
        return decoded.toString();
    }

    public static String buildFromStrings(String a, String b) {
        String qrString = "";
        // The result stays "" unless the codec reports support for the current runtime version.
        if (Base64Codec.isEnabled(ConsoleSession.runtimeVersion)) {

            qrString = ValueFormatter.formatWithPrefix(-2147483647,a, b);
        }

        return qrString;
    }

    public static InetAddress resolveAddress(String address, boolean preferIpv6) {
        InetAddress serverAddress = null;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(address);
            // Takes the first address of the preferred family, IPv6 when preferIpv6 is true and
            // non-IPv6 otherwise. It never falls back to the other family.
            for (int index = 0; index < addresses.length; index++) {
                if (preferIpv6 && addresses[index] instanceof Inet6Address) {
                    serverAddress = addresses[index];
                    break;
                } else if (!preferIpv6 && !(addresses[index] instanceof Inet6Address)) {
                    serverAddress = addresses[index];
                    break;
                }
            }
        } catch (Exception e) {
            // Lookup failures such as an unknown host are rethrown wrapped in ServiceException.
            throw new ServiceException(e);
        }
        // A host with no address of the requested family fails with ServiceException code 0.
        if (serverAddress == null) {
            throw new ServiceException(0, IntFormatter.toStringTripleAlt(0, 23, 113) +
                    (preferIpv6 ? "" : "") +
                    IntFormatter.toStringTripleAlt(23, 23, 52) +
                    address + "");
        }
        return serverAddress;
    }

    public static IteratorCursor keyIterator(Map map) {
        Map clone = map;
        // A Hashtable is cloned first, so the cursor walks a snapshot of its keys. Any other map
        // is walked live and must not change while the cursor is in use.
        if (map instanceof Hashtable) {
            clone = (Map) ((Hashtable)map).clone();
        }
        Collection keySet = clone.keySet();
        return new IteratorCursor(keySet.iterator());
    }

    public static TextAccumulator findByNameIgnoreCase(Vector elements, String name) {
        if (elements == null) {
            return null;
        }
        // When names repeat, the first match wins. Elements with a null name never match, while a
        // null search name throws NullPointerException.
        for (int i = 0; i < elements.size(); i++) {
            TextAccumulator e = (TextAccumulator) elements.elementAt(i);
            if (name.equalsIgnoreCase(e.name)) {
                return e;
            }
        }

        return null;
    }

    public static AbstractRangeSet parseOrThrow(String e) {
        try {
            return Crypto.getKeyGenerator(e);

        } catch (CryptoFailure ex) {
            // CryptoFailure is turned into ServiceException code 101 with the same message.
            throw new ServiceException(101, ex.getMessage());
        }
    }

    public static HandshakeContext createFromSource(CertificateHolder holder) {
        HandshakeContext handshake = new HandshakeContext();
        // The holder is turned into state by StreamCoder.toState and applied with true to a fresh
        // context before the context is returned.
        handshake.applyState(StreamCoder.toState(holder), true);
        return handshake;
    }
}
