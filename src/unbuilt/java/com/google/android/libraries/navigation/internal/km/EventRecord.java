/*
 * Holds one logged event as a name, a mutable timestamp and string parameters. The typed put
 * methods turn each value into a string and pass it to put, then return this so calls can be
 * chained. The conditional forms skip the write for false, NaN or null.
 */
package com.google.android.libraries.navigation.internal.km;

import com.google.android.libraries.navigation.internal.afm.ef_2;

/** An {@link Event2} holding a name, a timestamp and string parameters. */
public final class EventRecord implements Event2 {

    public final String name;
    public final ef_2 params = new ef_2();
    /**
     * Starts at zero until a caller or EventTemplate.at sets it, and getTime and compareTo read it
     * directly.
     */
    public long timestamp;

    public EventRecord(String name) {
        this.name = name;
    }

    public EventRecord putBoolean(String key, boolean value) {
        put(key, Boolean.toString(value));
        return this;
    }

    /**
     * A false value leaves the key absent instead of writing "false", so readers can tell "not
     * set" from false.
     */
    public EventRecord putBooleanIfTrue(String key, boolean value) {
        if (value) {
            return putBoolean(key, true);
        }
        return this;
    }

    public EventRecord putFloat(String key, float value) {
        put(key, Float.toString(value));
        return this;
    }

    public EventRecord putFloatIfNotNaN(String key, float value) {
        // For example, 0f/0f yields NaN and adds nothing, while 1.5f is stored as "1.5".
        return !Float.isNaN(value) ? putFloat(key, value) : this;
    }

    public EventRecord putDouble(String key, double value) {
        put(key, Double.toString(value));
        return this;
    }

    public EventRecord putDoubleIfNotNaN(String key, double value) {
        return !Double.isNaN(value) ? putDouble(key, value) : this;
    }

    public EventRecord putInt(String key, int value) {
        put(key, Integer.toString(value));
        return this;
    }

    public EventRecord putLong(String key, long value) {
        put(key, Long.toString(value));
        return this;
    }

    /**
     * A null value adds no entry, so the key stays absent.
     */
    public EventRecord putStringIfNotNull(String key, String value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }

    /**
     * Every typed put ends here, so any change to how parameters are stored belongs in this method
     * alone.
     */
    public void put(String key, String value) {
        params.put(key, value);
    }

    @Override
    public EventRecord toRecord() {
        return this;
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public long getTime() {
        return timestamp;
    }

    @Override
    public String getName() {
        // Returns the name stored in the name field.
        return name;
    }

    @Override
    public int compareTo(Object o) {
        Event2 other = (Event2) o;
        // Orders events by ascending timestamp alone, so two records with different names but
        // equal times compare as 0; a non-Event2 argument throws ClassCastException.
        return Long.compare(timestamp, other.getTime());
    }
}
