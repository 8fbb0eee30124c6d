/*
 * Immutable pair of strings exposed through the StringPair getters, first for the key and second
 * for the value.
 */
package app.guard;

import app.event.StringPair;

public class KeyPair implements StringPair {

    public KeyPair(String key, String value) {
        this.first = key;
        this.second = value;
    }

    public final String first, second;

    @Override
    public String getSecond() {
        return second;
    }

    @Override
    public String getFirst() {
        return first;
    }
}
