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

public class AppHelpers {
    public static void showNotice() {
        SecurityClient client = SecurityClient.instance;
        client.reportEvent(3, 8);
        Context context = client.context;
        Toast.makeText(context, context.getResources().getString(StringIds.notice), Toast.LENGTH_LONG).show();
    }

    public static void tintDrawable(Drawable drawable, Integer num, boolean z) {
        if (drawable != null && num != null) {
            drawable = drawable.mutate();
            if (drawable instanceof RippleDrawable) {
                RippleDrawable rippleDrawable = (RippleDrawable) drawable;
                if (z) {
                    rippleDrawable.setColor(ColorStateList.valueOf(num));
                }
                drawable = rippleDrawable.getNumberOfLayers() > 0 ? rippleDrawable.getDrawable(0) : null;
                tintDrawable(drawable, num, false);
            } else if (drawable instanceof InsetDrawable) {
                tintDrawable(((InsetDrawable) drawable).getDrawable(), num, false);
            } else if (drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                colorDrawable.setTint(num);
                colorDrawable.setColor(num);
            } else {
                drawable.setColorFilter(num, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static String getUriScheme(String str) {
        if (str == null) {
            return "";
        }
        if (str.length() != 0) {
            if (!isSpaceOrTab(str.charAt(0))) {
                int indexOf = str.indexOf(':');
                if (indexOf == -1) {
                    indexOf = str.length();
                }
                return str.substring(0, indexOf);
            }
        }
        return "";
    }


    public static void applyToolbarStyle(Window window, Intent intent) {
        View findViewById = window.findViewById(LocationMapHelper.toolbar);
        if (findViewById != null) {
            SDKToolbarLayout sDKToolbarLayout = (SDKToolbarLayout) findViewById;
            if (intent != null) {
                int intExtra = intent.getIntExtra(decodeName(50, 12, 113), 0);
                if (intExtra != 0) {
                    sDKToolbarLayout.setBackgroundColor(intExtra);
                }
                intExtra = intent.getIntExtra(decodeName(62, 13, 14), -1);
                if (intExtra != -1) {
                    sDKToolbarLayout.setActionBarHeight(intExtra);
                }
            }
            SecurityClient securityClient = SecurityClient.instance;
            if (securityClient.listener == null) {
                securityClient.listener = new InfoKeys();
            }
            InfoKeys infoKeys = securityClient.listener;
            if (infoKeys != null) {
                ImageSetEntry entry = infoKeys.getEntry();
                if (entry != null) {
                    String title = entry.getTitle();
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
                    button.clearOverride(0);
                    applyButtonStyle(button, SDKToolbarLayout.getCancelButton());
                }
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
            textView.setTextSize(textSize);
        }
        if (gravity >= 0) {
            textView.setTextAlignment(gravity);
        }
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
        String textColor = getStringAttribute(headerSource, key);
        String bgColor = headerSource.getBackgroundColor(key);
        String fontPath = getInfoValue(headerSource, key);
        int textSize = getIntAttribute(headerSource, key);
        int[] padding = headerSource.getPadding(key);

        applyTextStyle(textView, textColor, bgColor, fontPath, textSize, -1, padding);
    }

    public static void applyEditTextStyle(InputConfig inputConfig,
                                          EditText editText) {
        if (inputConfig == null || editText == null) {
            return;
        }

        Integer strokeColor = parseColorOrNull(inputConfig.getStrokeColor());
        int strokeWidth = inputConfig.getStrokeWidth();
        int cornerRadius = inputConfig.getCornerRadius();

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

        String hint = inputConfig.getHint();
        applyTextStyle(editText, hint, null, inputConfig.getFontPath(), inputConfig.getTextSize(), -1, null);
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
                throw new AppException(104, IntFormat.decodeTextTriple(154, 31, 11) + AppException.describe(e));
            }
        }
    }

    public static void waitQuietly(Object lock, int timeout) {
        try {
            lock.wait((long) timeout);
        } catch (InterruptedException unused) {
        }
    }

    public static void writeString(String str, ByteBuffer2 extractedColor) {
        byte[] defaultBytes = Base64Codec.getDefaultBytes(str);
        deflateTo(defaultBytes, 0, defaultBytes.length, 14, extractedColor);
    }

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
        writer.append(Crypto.randomBytes(value));
    }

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
        try {
            streamCodec.runEncode();
        } catch (AppException e) {
            // codec errors are ignored; whatever was produced is appended
        }
        consumer.append(streamCodec.bufferData);
    }

    /**
     * Decodes the given bytes with the stream codec in mode 14 and appends the result to the output.
     */
    public static void inflateTo(byte[] data, int slice, int skip, ByteBuffer2 output) {
        StreamCodec streamCodec = new StreamCodec(null, new Object());
        streamCodec.crcEnabled = false;
        streamCodec.upperHex = false;
        streamCodec.setOutputBytes(data, slice, skip);
        streamCodec.mode = 14;
        try {
            streamCodec.runDecode();
        } catch (AppException e) {
            // codec errors are ignored; whatever was produced is appended
        }
        output.append(streamCodec.outputBytes);
    }

    public static void encodeToBuffer(byte[] data, int bytesRead, ByteBuffer2 compressedData) {
        compressedData.appendEncoded(Base64Codec.newString(
                Base64Codec.transformWith(8, data, 0, bytesRead, true)
        ));
    }

    public static boolean isAlphanumeric(char c1) {
        return (c1 >= 'a' && c1 <= 'z') || ((c1 >= 'A' && c1 <= 'Z') || (c1 >= '0' && c1 <= '9'));
    }

    public static boolean matchWildcard(char[] strArr1, int i, char[] strArr2, int i2, boolean z) {
        char c;
        while (strArr2.length != i2) {
            if (strArr1.length == i && strArr2[i2] != '*') {
                return false;
            }
            c = strArr2[i2];
            if (c == '*') {
                int next = i2 + 1;
                if (strArr2.length == next) {
                    return true;
                }
                // try the rest of the pattern at every remaining text position
                for (; !matchWildcard(strArr1, i, strArr2, next, z); i++) {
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
                        char c2 = strArr2[i2];
                        if (c2 == ']' || strArr2.length == i2) {
                            return false;
                        }
                        char c3 = strArr1[i];
                        if (c2 == c3) {
                            break;
                        }
                        if (strArr2[i2 + 1] == '-') {
                            if (strArr2.length <= i2 + 2) {
                                return false;
                            }
                            char c4 = strArr2[i2 + 2];
                            if ((c2 <= c3 && c4 >= c3) || (c2 >= c3 && c4 <= c3)) {
                                break;
                            }
                            i2 += 2;
                        }
                        i2++;
                    }
                    while (strArr2[i2] != ']') {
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
        return strArr1.length == i;
    }

    public static byte[] decryptRc2(byte[] decoded, byte[] iv) throws Exception {
        if (ClientSession.secureMode) {
            throw new AppException(TripleFormatter.formatTripleText(73, 67, 58));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(iv, TripleFormatter.formatTripleText(140, 3, 61));
        Cipher instance = Cipher.getInstance(TripleFormatter.formatTripleText(143, 3, 7));
        instance.init(2, secretKeySpec);
        return instance.doFinal(decoded);
    }

    public static byte[] encryptRc2(byte[] plainBytes, byte[] readKey, byte[] readIv, int streamId) throws Exception {
        if (ClientSession.secureMode) {
            throw new AppException(TripleFormatter.decodeSegment(0, 67, 12));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(readKey, TripleFormatter.decodeSegment(67, 3, 69));
        Cipher instance = Cipher.getInstance(TripleFormatter.decodeSegment(70, 20, 116));
        instance.init(1, secretKeySpec, new RC2ParameterSpec(streamId, readIv));
        return instance.doFinal(plainBytes);
    }
}
