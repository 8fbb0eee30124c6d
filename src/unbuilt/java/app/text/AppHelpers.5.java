package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientTextChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.header.HeaderSource;
import app.header.InfoKeys;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import app.guard.PromptSession;

import app.format.ClientSession;
import app.format.IntFormat;
import app.format.TextAccumulator;
import app.format.ByteBuffer2;
import app.format.ValueFormatter;
import app.format.ConsoleSession;
import app.format.Crypto;
import app.format.IntFormatter;
import app.format.HandshakeContext;
import app.format.TripleFormatter;
import app.format.Base64Codec;
import app.format.AbstractRangeSet;
import app.format.CertificateHolder;
import app.format.StreamCoder;
import app.format.IteratorCursor;

import app.error.CryptoFailure;
import app.error.ServiceException;

public class AppHelpers {

    public static boolean isSpaceOrTab(char c) {
        return c == ' ' || c == '\t';
    }

    public static int getIntAttribute(HeaderSource headers, InfoKeys.InfoKey key) {
        Integer i = headers.getIntValue(key);
        if (i == null) {
            if (key == InfoKeys.InfoKey.INFO_HEADER) {
                i = headers.getInfoHeaderInt();
            } else {
                i = headers.getDefaultInt();
            }
        }
        return i;
    }

    public static boolean fileExists(String filename) {
        return new File(filename).exists();

    }

    public static long getFileLength(String filename) {
        return new File(filename).length();
    }

    public static byte[] encryptAes(byte[] data, byte[] copyFromEnd) throws Exception {
        if (ClientSession.secureMode) {
            throw new ServiceException(TripleFormatter.decode(0, 67, 21));
        }
        SecretKeySpec aesKey = new SecretKeySpec(copyFromEnd, TripleFormatter.decode(67, 3, 75));

        Cipher cipher = Cipher.getInstance(TripleFormatter.decode(70, 3, 86));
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
        if (hex.length() % 2 != 0) {
            return;
        }
        buffer.put(Base64Codec.pack(8, Base64Codec.decodeHex(hex)));
    }

    public static boolean isHexString(String s) {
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

        if (currentDialogFragment != 0) {
            intent.putExtra(decodeName(25, 12, 14), currentDialogFragment);

        }

        if (currentThemeStyle != -1) {
            intent.putExtra(decodeName(37, 13, 10), currentThemeStyle);

        }
        return intent;
    }

    public static Integer parseColorOrNull(String colorValue) {
        if (colorValue == null || colorValue.length() <= 0 || colorValue.charAt(0) != '#') {
            return null;
        }
        try {
            return Color.parseColor(colorValue);

        } catch (Exception ignore) {

        }
        return null;

    }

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
        return e.getLocalizedMessage() + "\r\n" + sw.toString();
    }

    // XOR-decodes a slice of the given text with a key derived from the slice bounds and position
    public static String decodeXor(String encoded,int high,int size,int i) {
        StringBuilder decoded = new StringBuilder();
        int key = (i ^ (high ^ size)) & 0xff;
        for (int j = 0; j < size; j++) {
            decoded.append((char) (j & 0xff ^ key ^ encoded.charAt((int) j + high)));
        }
        return decoded.toString();
    }

    public static String buildFromStrings(String a, String b) {
        String qrString = "";
        if (Base64Codec.isEnabled(ConsoleSession.runtimeVersion)) {

            qrString = ValueFormatter.formatWithPrefix(-2147483647,a, b);
        }

        return qrString;
    }

    public static InetAddress resolveAddress(String address, boolean preferIpv6) {
        InetAddress serverAddress = null;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(address);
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
            throw new ServiceException(e);
        }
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
            throw new ServiceException(101, ex.getMessage());
        }
    }

    public static HandshakeContext createFromSource(CertificateHolder holder) {
        HandshakeContext handshake = new HandshakeContext();
        handshake.applyState(StreamCoder.toState(holder), true);
        return handshake;
    }
}
