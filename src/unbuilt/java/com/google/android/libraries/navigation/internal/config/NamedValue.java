/*
 * Immutable pair of a non-null name and settings key, exposed through the handle getters and
 * compared by value with any handle.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.ado.db_2;

import java.util.Objects;

public final class NamedValue extends ConfigHandle {
    public final String name;
    public final db_2 key;

    public NamedValue(String name, db_2 key) {
        // A null name or key fails here with NullPointerException.
        Objects.requireNonNull(name);
        this.name = name;
        Objects.requireNonNull(key);
        this.key = key;
    }

    @Override
    public final db_2 getSettings() {
        return this.key;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigHandle) {
            ConfigHandle configFlag = (ConfigHandle) obj;
            // Compares through the getters, so a handle of another class with equal name and
            // settings counts as equal.
            return this.name.equals(configFlag.getName()) && this.key.equals(configFlag.getSettings());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash is XORed with 1000003, multiplied by 1000003, then XORed with the key
        // hash.
        return (this.name.hashCode() ^ 1000003) * 1000003 ^ this.key.hashCode();
    }

    @Override
    public final String toString() {
        db_2 entry = this.key;
        return "{" + this.name + ", " + String.valueOf(entry) + "}";
    }
}
