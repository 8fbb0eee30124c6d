/*
 * Builds a full string from a short one by wrapping it in text held by a TileBuffer, decoding that
 * text lazily and caching it on the buffer so later calls reuse it. Strings already starting with
 * data:, http: or https: come back as they are, as does any string when hasPrefix is false or no
 * buffer is given. The result is affix 0, then the indexed string, then the input, then affix 1,
 * and each part is skipped when it is absent.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.tilebuffer.Charsets;
import com.google.android.libraries.navigation.internal.tilebuffer.OffsetTable;
import com.google.android.libraries.navigation.internal.tilebuffer.StringCache;
import com.google.android.libraries.navigation.internal.tilebuffer.TileBuffer;

/**
 * Surrounds a string with the prefix, indexed part and suffix stored in a tile buffer,
 * unless the string already starts with one of the known schemes.
 */
public final class PrefixedStringDecoder {
    /**
     * These are checked with startsWith, and the loop below runs to 3, the length of this array,
     * so adding a scheme means changing both.
     */
    private static final String[] PREFIXES = new String[]{ "data:", "http:", "https:" };

    public static String decodeString(String str, boolean hasPrefix, int prefixIndex, TileBuffer buf) {
        if (hasPrefix && buf != null) {
            String[] prefixes_local = PREFIXES;
            int i = 0;
            while (i < 3) {
                if (!str.startsWith(prefixes_local[i])) {
                    i++;
                } else {
                    return str;
                }
            }
            StringBuilder sb = new StringBuilder();
            if (buf.affixes.has(0)) {
                String prefix = buf.prefix;
                if (prefix == null) {
                    if (buf.affixes.has(0)) {
                        prefix = new String(buf.data, buf.affixes.offset(0), buf.affixes.length(0), Charsets.DEFAULT);
                    }
                    else {
                        prefix = "";
                    }
                    buf.prefix = prefix;
                }
                sb.append(prefix);
            }
            // An index at or beyond the table count adds no indexed part, and a negative index
            // passes this check and fails at the array access below.
            if (prefixIndex < buf.offsets.count) {
                OffsetTable offsetTable_local = buf.offsets;
                // Locking on the offset table means callers of this method create at most one
                // StringCache for this buffer.
                synchronized (offsetTable_local) {
                    if (buf.strings == null) {
                        buf.strings = new StringCache(buf.data, buf.offsets);
                    }
                }
                StringCache cache_local = buf.strings;
                String str_getStr = cache_local.strings[prefixIndex];
                if (str_getStr == null) {
                    str_getStr = new String(cache_local.bytes, cache_local.offsets.offset(prefixIndex), cache_local.offsets.length(prefixIndex), Charsets.DEFAULT);
                    cache_local.strings[prefixIndex] = str_getStr;
                }
                sb.append(cache_local.strings[prefixIndex]);
            }
            // Example: affix 0 "P", indexed string "Q", str "a" and affix 1 "S" give "PQaS".
            sb.append(str);
            if (buf.affixes.has(1)) {
                String postfix = buf.suffix;
                if (postfix == null) {
                    if (buf.affixes.has(1)) {
                        postfix = new String(buf.data, buf.affixes.offset(1), buf.affixes.length(1), Charsets.DEFAULT);
                    }
                    else {
                        postfix = "";
                    }
                    buf.suffix = postfix;
                }
                sb.append(postfix);
            }
            return sb.toString();
        }
        return str;
    }
}
