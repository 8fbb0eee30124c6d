/*
 * Immutable string tag built from class names, enum names or raw text, with optional prefixes, and
 * compared by its text alone.
 */
package com.google.android.libraries.navigation.internal.tag;

import com.google.android.libraries.navigation.internal.yg.ai_2;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

import java.util.Arrays;

public final class Logger {
    public final String value;

    private Logger(String str) {
        this.value = str;
    }

    public static Logger join(Logger logger, Logger... loggerArr) {
        // Concatenates the extra tags' values with no separator after the first tag. For example,
        // "A" joined with "B" and "C" gives "ABC", and with no extras gives "A".
        String joined = new ai_2("").f(ht_2.h(Arrays.asList(loggerArr), new TagValueFunction()));
        String str = logger.value;
        return new Logger(str + joined);
    }

    public static Logger forClass(Class<?> cls) {
        return forClassWithPrefix(null, cls);
    }

    public static Logger forClassWithPrefix(String str, Class<?> cls) {
        // If ar_2.c reports false for the prefix, the prefix is prepended, so prefix "Nav" and
        // class Foo give "NavFoo". Otherwise only the simple name is used.
        if (!ar_2.c(str)) {
            String simpleName = cls.getSimpleName();
            return new Logger(String.valueOf(str).concat(simpleName));
        }
        return new Logger(cls.getSimpleName());
    }

    public static Logger of(String str) {
        return new Logger(str);
    }

    public static Logger forEnum(Enum<?> value) {
        return forEnumWithPrefix(null, value);
    }

    public static Logger forEnumWithPrefix(String str, Enum<?> value) {
        // Same prefix rule as forClassWithPrefix, applied to the constant's name().
        if (!ar_2.c(str)) {
            String name = value.name();
            return new Logger(String.valueOf(str).concat(String.valueOf(name)));
        }
        return new Logger(value.name());
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Logger)) {
            return false;
        }
        return this.value.equals(((Logger) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
