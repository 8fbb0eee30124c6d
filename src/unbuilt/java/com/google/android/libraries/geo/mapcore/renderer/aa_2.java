/*
 * Single-call interface: implementers run W with no arguments and return nothing.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface aa_2 {
    void W();
}
