/*
 * An immutable version record implementing Config, with three numeric parts, a version name, a
 * channel label and a display name. Equality and hashing cover all six fields and compare through
 * the Config getters, so it can equal another Config implementation that holds the same values.
 */
package com.google.android.libraries.navigation.internal.versioning;

import com.google.android.libraries.navigation.internal.versioninfo.VersionLabel;

import java.util.Objects;

final class ConfigValue extends Config {
    private final int major;
    private final int minor;
    private final int patch;
    private final String versionName;
    public final VersionLabel channel;
    public final String displayName;

    /**
     * A null versionName, channel or displayName fails at once with NullPointerException, while
     * the numeric parts accept any int, including negatives.
     */
    public ConfigValue(int major, int minor, int patch, String versionName, VersionLabel channel, String displayName) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        Objects.requireNonNull(versionName);
        this.versionName = versionName;
        Objects.requireNonNull(channel);
        this.channel = channel;
        Objects.requireNonNull(displayName);
        this.displayName = displayName;
    }

    @Override // com.google.android.libraries.navigation.internal.versioning.Config
    public final int getMajor() {
        return this.major;
    }

    @Override // com.google.android.libraries.navigation.internal.versioning.Config
    public final int getMinor() {
        return this.minor;
    }

    @Override // com.google.android.libraries.navigation.internal.versioning.Config
    public final int getPatch() {
        return this.patch;
    }

    @Override // com.google.android.libraries.navigation.internal.versioning.Config
    public final VersionLabel getChannel() {
        return this.channel;
    }

    @Override // com.google.android.libraries.navigation.internal.versioning.Config
    public final String getVersionName() {
        return this.versionName;
    }

    @Override // com.google.android.libraries.navigation.internal.versioning.Config
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Config qualifies, so the check reads the other object through its getters rather
        // than its fields.
        if (obj instanceof Config) {
            Config config = (Config) obj;
            if (this.major == config.getMajor() && this.minor == config.getMinor() && this.patch == config.getPatch() && this.versionName.equals(config.getVersionName()) && this.channel.equals(config.getChannel()) && this.displayName.equals(config.getDisplayName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int major = this.major;
        int minor = this.minor;
        int patch = this.patch;
        String versionName = this.versionName;
        // Each step multiplies by 1000003 and XORs in the next field, letting overflow wrap; the
        // first step for major 1 gives 1 ^ 1000003 = 1000002.
        return (((((major ^ 1000003) * 1000003 ^ minor) * 1000003 ^ patch) * 1000003 ^ versionName.hashCode()) * 1000003 ^ this.channel.hashCode()) * 1000003 ^ this.displayName.hashCode();
    }

    @Override
    public final String toString() {
        VersionLabel channel = this.channel;
        // E.g. major 2, minor 1, patch 0 prints as {2, 1, 0, followed by versionName, channel and
        // displayName, comma-separated and closed by a brace.
        return "{" + this.major + ", " + this.minor + ", " + this.patch + ", " + this.versionName + ", " + channel.toString() + ", " + this.displayName + "}";
    }
}
