package app.text;

import ix.HeaderSource;
import ix.InfoKeys;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import error.ProcessException;
import app.format.ByteBuffer2;
import app.format.IntFormat;
import app.format.IntFormatter;
import util.StringUtils;

public class AppHelpers {

    public static String decodeFirst(int a, int b, int c) {
        return decodeXor("", a, b, c);
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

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
        if (s == null || s.length() == 0 || isSpaceOrTab(s.charAt(0))) {
            return s.substring(0);
        }
        int idx = s.indexOf("");
        if (idx != -1) {
            return s.substring(idx + 2);
        }
        idx = s.indexOf(':');
        return idx == -1 ? "" : s.substring(idx + 1);
    }

    public static void processName(String value, ByteBuffer2 out) {
        if (!isSafeName(value)) {
            throw new ProcessException(502, IntFormat.encodeFourth(60, 38, 115));
        }
        writeString(value, out);
    }
}
