/*
 * A Transformable whose whole TransformState can be read and replaced.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface StatefulTransformable extends Transformable {
     TransformState getTransform();

     void setTransform(TransformState transform);
}
