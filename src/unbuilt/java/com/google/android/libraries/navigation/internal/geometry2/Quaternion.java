package com.google.android.libraries.navigation.internal.geometry2;

import java.util.Locale;

/**
 * A quaternion with vector part (x, y, z) and scalar part w, used to represent rotations.
 */
public final class Quaternion {

  /** The x-component. */
  public float x;

  /** The y-component. */
  public float y;

  /** The z-component. */
  public float z;

  /** The w-component (scalar part). */
  public float w;

  /** Initializes the quaternion. Resets the values to identity (0, 0, 0, 1). */
  public Quaternion() {
    x = 0.0f;
    y = 0.0f;
    z = 0.0f;
    w = 1.0f;
  }

  /** Computes the dot product of this quaternion and the other. */
  public final float dot(Quaternion other) {
    return x * other.x
        + y * other.y
        + z * other.z
        + w * other.w;
  }

  /** Writes the 3x3 rotation matrix of this quaternion into dest, in row-major order. */
  public final void toRotationMatrix(float[] dest) {
    // Doubled components let each matrix term be one product, e.g. yry2 = 2*y*y, with no further
    // scaling.
    float rx2 = x + x;
    float ry2 = y + y;
    float rz2 = z + z;
    float wrx2 = w * rx2;
    float wry2 = w * ry2;
    float wrz2 = w * rz2;
    float xrx2 = x * rx2;
    float xry2 = x * ry2;
    float xrz2 = x * rz2;
    float yry2 = y * ry2;
    float yrz2 = y * rz2;
    float zrz2 = z * rz2;
    // Set the matrix elements.
    dest[0] = 1.0f - (yry2 + zrz2);
    dest[1] = xry2 - wrz2;
    dest[2] = xrz2 + wry2;
    dest[3] = xry2 + wrz2;
    dest[4] = 1.0f - (xrx2 + zrz2);
    dest[5] = yrz2 - wrx2;
    dest[6] = xrz2 - wry2;
    dest[7] = yrz2 + wrx2;
    dest[8] = 1.0f - (xrx2 + yry2);
  }

  /**
   * Sets this quaternion to a rotation about the given vector, by an angle equal to the vector's
   * length times the given factor.
   */
  public final void fromAxisAngle(float[] rotationVector, float angleRadians) {
    float x = rotationVector[0];
    float y = rotationVector[1];
    float z = rotationVector[2];
    // The vector's length scales the angle, so a rate in rad/s times a step in seconds gives
    // radians.
    float norm = (float) Math.sqrt((x * x) + (y * y) + (z * z));
    float theta = angleRadians * norm;
    float alpha = 0.0f;
    // Near zero length the axis is undefined, so the vector part stays zero and the result is
    // close to identity.
    if (norm > 1e-10) {
      alpha = (float) Math.sin(theta / 2) / norm;
    }
    this.x = alpha * x;
    this.y = alpha * y;
    this.z = alpha * z;
    // For theta = 0 this gives w = 1, the identity rotation.
    this.w = (float) Math.cos(theta / 2);
  }

  /** Sets this quaternion from a 3x3 rotation matrix in row-major order. */
  public final void fromRotationMatrix(float[] src) {
    // The trace picks the largest of w, x, y, z to divide by, which keeps the divisor s4 away from
    // zero.
    float l = src[0] + src[4] + src[8];
    if (l > 0.000001f) {
      // With a positive trace, w = sqrt(trace + 1) / 2; the identity gives trace 3, s4 = 4 and w =
      // 1.
      double s = Math.sqrt(l + 1);
      float s4 = (float) (s + s);
      this.w = 0.25f * s4;
      this.x = (src[7] - src[5]) / s4;
      this.y = (src[2] - src[6]) / s4;
      this.z = (src[3] - src[1]) / s4;
    } else if (src[0] > src[4] && src[0] > src[8]) {
      double s = Math.sqrt(src[0] + 1.0f - src[4] - src[8]);
      float s4 = (float) (s + s);
      this.w = (src[7] - src[5]) / s4;
      this.x = 0.25f * s4;
      this.y = (src[3] + src[1]) / s4;
      this.z = (src[2] + src[6]) / s4;
    } else if (src[4] > src[8]) {
      double s = Math.sqrt(src[4] + 1.0f - src[0] - src[8]);
      float s4 = (float) (s + s);
      this.w = (src[2] - src[6]) / s4;
      this.x = (src[3] + src[1]) / s4;
      this.y = 0.25f * s4;
      this.z = (src[7] + src[5]) / s4;
    } else {
      double s = Math.sqrt(src[8] + 1.0f - src[0] - src[4]);
      float s4 = (float) (s + s);
      this.w = (src[3] - src[1]) / s4;
      this.x = (src[2] + src[6]) / s4;
      this.y = (src[7] + src[5]) / s4;
      this.z = s4 * 0.25f;
    }
  }

  /** Multiplies the given quaternions and assigns the product to this quaternion. */
  public final void multiply(Quaternion left, Quaternion right) {
    // Read all inputs first, since either operand may be this quaternion.
    float lw = left.w;
    float lx = left.x;
    float ly = left.y;
    float lz = left.z;
    float rw = right.w;
    float rx = right.x;
    float ry = right.y;
    float rz = right.z;
    // Hamilton product left * right; order matters, since quaternion multiplication does not
    // commute.
    x = (lw * rx) + (lx * rw) + (ly * rz) - (lz * ry);
    y = (lw * ry) - (lx * rz) + (ly * rw) + (lz * rx);
    z = (lw * rz) + (lx * ry) - (ly * rx) + (lz * rw);
    w = (lw * rw) - (lx * rx) - (ly * ry) - (lz * rz);
  }

  /** Assigns the normalized quaternion to this quaternion. */
  public final void normalize(Quaternion other) {
    // Compute magnitude of the quaternion
    float mag2 = other.dot(other);
    float mag;
    // Near unit length, (mag2 + 1) / 2 is close to sqrt(mag2) and avoids the square root, e.g.
    // mag2 = 1.0002 gives 1.0001.
    if (Math.abs(1.f - mag2) < 0.0002f) {
      // Quaternion is nearly normalized, use mag=(mag+1)/2 instead of mag=sqrt(mag).
      mag = (mag2 + 1.f) / 2.f;
    } else {
      mag = (float) Math.sqrt(mag2);
    }

    // Check for divide by zero
    if (mag != 0.0f) {
      mag = 1.0f / mag;
      this.x = other.x * mag;
      this.y = other.y * mag;
      this.z = other.z * mag;
      this.w = other.w * mag;
    } else {
      set(0.0f, 0.0f, 0.0f, 1.0f);
    }
  }

  /** Resets the values to identity (0, 0, 0, 1). */
  public final void reset() {
    this.x = 0.0f;
    this.y = 0.0f;
    this.z = 0.0f;
    this.w = 1.0f;
  }

  /** Sets the values to the specified x, y, z, w values. */
  public final void set(float x, float y, float z, float w) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.w = w;
  }

  /** Copies the values from the specified quaternion. */
  public final void copyFrom(Quaternion other) {
    x = other.x;
    y = other.y;
    z = other.z;
    w = other.w;
  }

  /** Returns a string representation of the quaternion. */
  @Override
  public final String toString() {
    // Locale.US keeps the decimal point a period whatever the default locale.
    return String.format(Locale.US, "[%f, %f, %f, %f]", x, y, z, w);
  }

  /** Initializes the quaternion with the given components. */
  public Quaternion(float x, float y, float z, float w) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.w = w;
  }
}
