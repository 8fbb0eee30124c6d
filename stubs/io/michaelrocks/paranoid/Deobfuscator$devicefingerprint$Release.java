// Stand-in for the class that the Paranoid Gradle plugin (io.michaelrocks.paranoid) generates for the
// "devicefingerprint" module at build time. The generated class holds the module's hidden string table, which is not
// part of this source tree and cannot be had; this stand-in gives back a placeholder made from the id,
// never the hidden text.
package io.michaelrocks.paranoid;

public final class Deobfuscator$devicefingerprint$Release {
    private Deobfuscator$devicefingerprint$Release() {
    }

    public static String getString(long id) {
        return "paranoid:devicefingerprint:" + Long.toHexString(id);
    }
}
