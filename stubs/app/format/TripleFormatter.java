// Stand-in for app.format.TripleFormatter, the hidden-string helper of the decompiled IPWorks runtime
// (its string table is not in the tree). By the project's rule no hidden string is decoded and no
// decoder is written: decode returns a placeholder made from its ids, never the text.
package app.format;

public final class TripleFormatter {

    private TripleFormatter() {
    }

    public static String decode(int offset, int length, int key) {
        return "[TripleFormatter " + offset + "/" + length + "/" + key + "]";
    }
}
