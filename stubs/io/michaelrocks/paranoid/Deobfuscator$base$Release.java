// Stand-in for the class that the Paranoid Gradle plugin (io.michaelrocks.paranoid) generates for the
// "base" module at build time. The generated class holds the module's hidden string table, which is not
// part of this source tree and cannot be had; this stand-in gives back a placeholder made from the id,
// never the hidden text.
package io.michaelrocks.paranoid;

public final class Deobfuscator$base$Release {
    private Deobfuscator$base$Release() {
    }

    public static String getString(long id) {
        return "paranoid:base:" + Long.toHexString(id);
    }
}
