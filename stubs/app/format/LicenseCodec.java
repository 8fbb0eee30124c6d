// Stand-in for app.format.LicenseCodec, the licence-code routines of the IPWorks runtime that
// app.bridge.LicenseChecker extends; they are not in the tree and no registry serves them.
// A licence check stays in force: this codec checks no code as valid (verifyCode always refuses), reads
// no expiry (every licence counts as expired) and makes no codes. Only the plain byte and host helpers
// do their work.
package app.format;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class LicenseCodec {
    /** The code does not match (the real check can't be had, so no code matches). */
    public static final int CODE_REFUSED = 9;
    /** The licence has expired. */
    public static final int EXPIRED = 12;

    /** Mixes the two offset bytes into every byte of the seed. */
    public static void addOffset(byte[] seed, byte first, byte second) {
        for (int i = 0; i < seed.length; i++) {
            seed[i] = (byte) (seed[i] ^ ((i & 1) == 0 ? first : second));
        }
    }

    public static int verifyCode(byte[] message, byte[] key, byte[] code, byte[] seed) {
        return CODE_REFUSED;
    }

    public static byte[] encodeKeyed(byte[] message, byte[] key, byte[] seed) {
        throw new IllegalStateException("No licence codes are made here");
    }

    public static int checkExpiry(byte[] text) {
        return EXPIRED;
    }

    /** No licence date can be read without the codec: counts as day 0. */
    public static int daysSince2000(byte[] text) {
        return 0;
    }

    /** Eight upper-case hex digits from this host's name. */
    public static String hostCode() {
        String name;
        try {
            name = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            name = "localhost";
        }
        return String.format(Locale.ROOT, "%08X", name.toLowerCase(Locale.ROOT).hashCode());
    }

    public static int toUpperCase(int c) {
        return c >= 'a' && c <= 'z' ? c - ('a' - 'A') : c;
    }

    /** Upper-cases the text from offset on; text with anything but letters and digits is cleared. */
    public static void normalizeInPlace(byte[] text, int offset) {
        for (int i = offset; i < text.length && text[i] != 0; i++) {
            int c = toUpperCase(text[i]);
            if (!(c >= 'A' && c <= 'Z') && !(c >= '0' && c <= '9')) {
                for (int j = offset; j < text.length; j++) {
                    text[j] = 0;
                }
                return;
            }
            text[i] = (byte) c;
        }
    }

    /** The text up to its first zero byte, at most length bytes. */
    public static String bytesToString(byte[] bytes, int offset, int length) {
        int end = offset;
        while (end < offset + length && end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, offset, end - offset, StandardCharsets.ISO_8859_1);
    }

    /** Kinds whose licence names a product number (checked against the caller's). */
    public static boolean isCategoryOne(int kind) {
        kind = toUpperCase(kind);
        return kind == 'C' || kind == 'F';
    }

    /** Kinds whose licence carries a date to check. */
    public static boolean isCategoryTwo(int kind) {
        kind = toUpperCase(kind);
        return kind == 'X' || kind == 'Z';
    }

    /** Kinds that give no runtime licence text. */
    public static boolean isCategoryThree(int kind) {
        kind = toUpperCase(kind);
        return kind == 'E' || kind == 'G' || kind == 'M' || kind == 'P' || kind == 'S' || kind == 'T';
    }
}
