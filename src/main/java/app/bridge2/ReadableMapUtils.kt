/*
 * Null-tolerant readers for a React Native ReadableMap: each reads a value only when the key
 * exists and is not null, otherwise returning null or the caller's default, so an explicit null
 * counts as missing.
 */
package app.bridge2

import com.facebook.react.bridge.ReadableMap

fun ReadableMap.getStringOrNull(key: String): String? {
    return if (hasKey(key) && !isNull(key)) {
        getString(key)
    } else {
        null
    }
}

fun ReadableMap.getIntOrNull(key: String): Int? {
    return if (hasKey(key) && !isNull(key)) {
        getInt(key)
    } else {
        null
    }
}

fun ReadableMap.getIntOrDefault(key: String, default: Int): Int {
    return if (hasKey(key) && !isNull(key)) {
        getInt(key)
    } else {
        default
    }
}

fun ReadableMap.getBooleanOrDefault(key: String, default: Boolean): Boolean {
    return if (hasKey(key) && !isNull(key)) {
        getBoolean(key)
    } else {
        default
    }
}
