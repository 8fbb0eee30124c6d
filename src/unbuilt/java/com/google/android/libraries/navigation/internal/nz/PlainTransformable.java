/*
 * A Transformable with no members of its own.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface PlainTransformable extends Transformable {
}
