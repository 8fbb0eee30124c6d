/*
 * An immutable holder built by RouteOptionSupplier from a mode, a lookup label, a name string, a
 * version label and a Long number. getName chooses between the version label and the string based
 * on the mode.
 */
package com.google.android.libraries.navigation.internal.versioning;

import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.routing.ClientModes;
import com.google.android.libraries.navigation.internal.versioninfo.VersionLabel;

public final class RouteOption {
    /**
     * RouteOptionSupplier replaces a build id equal to MIN_CODE with MAX_CODE.
     */
    static final Long MIN_CODE = 101L;
    static final Long MAX_CODE = 999999999L;
    private final Lookup label;
    private final int mode;
    private final VersionLabel provider;
    private final Long value;
    private final String expiry;

    public RouteOption(int mode, Lookup label, String expiry, VersionLabel provider, Long value) {
        this.mode = mode;
        this.label = label;
        this.expiry = expiry;
        this.provider = provider;
        this.value = value;
    }

    public final VersionLabel getValue() {
        return this.provider;
    }

    public final Lookup getLabel() {
        return this.label;
    }

    /**
     * Returns the Long given as the constructor's last argument.
     */
    public final Long getExpiry() {
        return this.value;
    }

    public final String getName() {
        int i = this.mode;
        // In any of these four modes the name is the version label's text; any other mode falls
        // back to the expiry string.
        if (i == ClientModes.EXTENDED_MODE || i == ClientModes.ALTERNATE_MODE || i == ClientModes.DEFAULT_MODE || i == ClientModes.BASIC_MODE) {
            return this.provider.toString();
        }
        return this.expiry;
    }

    public final int getMetric() {
        return this.mode;
    }
}
