/*
 * Mutable holder pairing two public strings, both assigned by the constructor.
 */
package app.format;

public class NamePair {
    public String first;
    public String second;

    public NamePair(String f, String s) {
        first = f;
        second = s;
    }
}
