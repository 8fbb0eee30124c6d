/*
 * Static helpers that resolve a drawable spec with a fallback to an empty drawable, test whether a
 * status carries the matching code, and give scheme-less URLs an https prefix. lookup passes its
 * result through orDefault, so neither method returns null.
 */
package com.google.android.libraries.navigation.internal.jj;

import com.google.android.libraries.navigation.internal.guidance2.StatusCode;
import com.google.android.libraries.navigation.internal.guidance2.StatusInfo;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.qm.LocationMapHelper;
import com.google.android.libraries.navigation.internal.qn.GammaProvider;
import com.google.android.libraries.navigation.internal.qn.SpecHolder;

public final class UrlUtil {
    /**
     * Passed as the second argument to locationMapHelper.find in lookup.
     */
    public static final String KEY = "a";

    private UrlUtil() {
    }

    /**
     * Falls back to DrawableFactory.empty() both when the holder is null and when it yields a null
     * spec.
     */
    public static DrawableSpec orDefault(SpecHolder specHolder) {
        DrawableSpec spec;
        if (specHolder == null) {
            spec = null;
        } else {
            spec = specHolder.getSpec();
        }
        if (spec != null) {
            return spec;
        }
        return DrawableFactory.empty();
    }

    public static DrawableSpec lookup(String str, LocationMapHelper locationMapHelper, GammaProvider gammaProvider) {
        // A null str skips find entirely, so locationMapHelper is not touched and the empty
        // drawable comes back.
        return orDefault(str == null ? null : locationMapHelper.find(str, KEY, gammaProvider));
    }

    /**
     * Yields TRUE only for a non-null statusInfo whose mapped code, after 0 is replaced by
     * DEFAULT, equals MATCHING; otherwise FALSE, never null.
     */
    public static Boolean isMatch(StatusInfo statusInfo) {
        boolean z = false;
        if (statusInfo != null) {
            int code = StatusCode.fromNumber(statusInfo.code);
            // An unset code counts as the default status.
            if (code == 0) {
                code = StatusCode.DEFAULT;
            }
            if (code == StatusCode.MATCHING) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }

    // URLs without an http(s) scheme get an "https:" prefix.
    public static String ensureHttps(String str) {
        if (str == null) {
            return null;
        }
        if (str.startsWith("http")) {
            return str;
        }
        return "https:".concat(String.valueOf(str));
    }
}
