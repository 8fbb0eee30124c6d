/*
 * Turns a list of header values into a map from names to parameter maps, merging entries that
 * share a name.
 */
package com.google.android.libraries.navigation.internal.ho;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class e_2 {
    // Parses comma-separated entries of the form "name; key=value; ..." keyed by lower-cased name.
    public static Map a(List headerValues) {
        HashMap map = new HashMap();
        Iterator iterator = headerValues.iterator();
        while (iterator.hasNext()) {
            // Each value is trimmed, then split at commas with the spaces around them dropped. The
            // -1 limit keeps empty trailing entries, which have no name and are skipped.
            for (String entry : ((String) iterator.next()).trim().split("\\s*,\\s*", -1)) {
                HashMap params = new HashMap();
                String[] parts = entry.split("\\s*;\\s*", -1);
                int length = parts.length;
                String name = "";
                int i = 0;
                while (i < length) {
                    String part = parts[i];
                    if (part.contains("=")) {
                        String[] keyValue = part.split("\\s*=\\s*", 2);
                        String key = keyValue[0].toLowerCase(Locale.ROOT);
                        // Within one entry the first occurrence of a key wins. A leading and a
                        // trailing double quote are stripped from the value.
                        if (!params.containsKey(key)) {
                            params.put(keyValue[0].toLowerCase(Locale.ROOT), keyValue[1].replaceAll("^\"|\"$", ""));
                        }
                    } else if (name.isEmpty()) {
                        name = part.toLowerCase(Locale.ROOT);
                    }
                    i++;
                }
                if (!name.isEmpty()) {
                    // When a name repeats, the earlier parameters win: the new ones are put in
                    // first and then overwritten. For example, Foo; a=1; a=2, foo; b="x" gives foo
                    // mapped to a=1 and b=x.
                    if (map.containsKey(name)) {
                        HashMap merged = new HashMap();
                        merged.putAll(params);
                        merged.putAll((Map) map.get(name));
                        map.put(name, merged);
                    } else {
                        map.put(name, params);
                    }
                }
            }
        }
        return map;
    }
}
