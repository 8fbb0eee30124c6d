/*
 * Converts between LatLng and screen pixels for a fixed camera and view size through a Mercator
 * projection into world pixels. toWorldPoint maps a coordinate into a square world whose side is
 * worldSizeAtZoom; toScreenLocation subtracts the camera target's world point and adds
 * centerOffset, the middle of the area left after tileX, tileY and the right and bottom padding.
 * fromScreenLocation inverts those steps, and getVisibleRegion applies it to the corners of that
 * area. All fields are final, and equals and hashCode compare the eight constructor values.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.libraries.navigation.internal.datastore.ScreenProjection;
import com.google.android.libraries.navigation.internal.util.Equality;
import com.google.android.libraries.navigation.internal.util.Preconditions;

import java.util.Arrays;

// Translates between screen coordinates and LatLng in a deterministic manner.
public final class ViewportProjection implements ScreenProjection {
  // Center offset (from upper left corner) in pixels.
  private final Point centerOffset;
  // Entire viewport. Not only visible map tiles.
  public final int viewHeight;
  // Entire viewport. Not only visible map tiles.
  public final int viewWidth;
  public final CameraPosition cameraPosition;
  private final double zoom;
  /**
   * Multiplies the world size, so it scales every pixel distance; TileOverlay passes the metadata
   * density here.
   */
  public final double bearingOrRotation;
  /**
   * tileX and tileY are the left and top insets of the usable area; paddingRight and paddingBottom
   * are its right and bottom insets.
   */
  public final int tileY;
  public final int tileX;
  public final int paddingRight;
  public final int paddingBottom;

  public ViewportProjection(
      CameraPosition cameraPosition,
      int viewWidth,
      int viewHeight,
      double bearingOrRotation,
      int tileX,
      int tileY,
      int rightPadding,
      int bottomPadding) {

    Preconditions.checkNotNull(cameraPosition);
    this.tileX = tileX;
    this.tileY = tileY;
    this.paddingRight = rightPadding;
    this.paddingBottom = bottomPadding;
    this.cameraPosition = cameraPosition;
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
    this.bearingOrRotation = bearingOrRotation;
    this.zoom = cameraPosition.zoom;

    // Example: a 1000×800 view with tileX 100, tileY 0, right padding 100 and bottom padding 200
    // leaves 800×600, so centerOffset is (500, 300); integer division floors odd spans.
    int visibleCentreY = (viewHeight - tileY - bottomPadding) / 2;
    int visibleCentreX = (viewWidth - tileX - rightPadding) / 2;
    centerOffset = new Point(tileX + visibleCentreX, tileY + visibleCentreY);
  }

  // The number of world pixels at a given zoom level, scaled by the given factor.
  public static double worldSizeAtZoom(double zoom, double bearingOrRotation) {
    // Zoom 0 with factor 1 gives 256, and each zoom level doubles it, so zoom 2 with factor 1.5
    // gives 1536.
    return Math.pow(2d, zoom) * 256.0 * bearingOrRotation;
  }

  // Converts the coordinate into world pixel space.
  public static WorldPoint toWorldPoint(LatLng latLng, double zoom, double bearingOrRotation) {
    // Written as a negated comparison so a NaN zoom is rejected as well as a negative one.
    if (!(zoom >= 0.0)) {
      throw new IllegalArgumentException();
    }

    Preconditions.checkNotNull(latLng);
    double x = latLng.longitude;
    double size = worldSizeAtZoom(zoom, bearingOrRotation);
    double y = latLng.latitude;
    // Longitude −180..180 maps linearly onto 0..size with 0 at the centre: at zoom 0 and factor 1,
    // longitude 90 gives 192.
    double resX = size / 2 + ( x/360) * size;
    double sin = Math.sin(Math.toRadians(y));
    // The equator lands at size/2 and y shrinks toward the north; LatLng(0, 0) at zoom 0 and
    // factor 1 gives (128, 128).
    double resY = size / 2 - Math.log((sin + 1) / (1 - sin)) / 4.0 / Math.PI * size;

    // Truncated toward zero to whole pixels.
    return new WorldPoint((long) resX, (long) resY);
  }

  private static double turnsToRadians(double turns) {
    return turns * (2 * Math.PI);
  }

  @Override
  public final Point toScreenLocation(LatLng point) {
    CameraPosition camera = cameraPosition;
    double zoom = this.zoom;
    double bearing = bearingOrRotation;

    WorldPoint xy = toWorldPoint(point, zoom, bearing);
    WorldPoint cameraXy = toWorldPoint(camera.target, zoom, bearing);

    long worldSize = worldSizePixels();
    // Longitude wraps around the world, so the horizontal gap is shifted by one world width into
    // −size/2..size/2; with worldSize 1024, a dx of 900 becomes −124.
    long dx = xy.x - cameraXy.x;
    dx = dx > worldSize / 2 ? dx - worldSize : dx; // Wrap around to the copy of the world...
    dx = dx < -worldSize / 2 ? dx + worldSize : dx; //  ...that is closest to the camera.
    long xPixels = centerOffset.x + dx;
    // Latitude does not wrap, so the vertical offset is used as is.
    long yPixels = centerOffset.y + (xy.y - cameraXy.y);

    // A point exactly at the camera target lands on centerOffset.
    return new Point((int) xPixels, (int) yPixels);
  }

  @Override
  public final LatLng fromScreenLocation(Point point) {
    CameraPosition camera = cameraPosition;
    double zoom = this.zoom;
    double bearing = bearingOrRotation;

    WorldPoint worldXY = toWorldPoint(camera.target, zoom, bearing);
    // Shifts the camera's world point so that centerOffset maps to the target, then adds the
    // screen point.
    worldXY = new WorldPoint(
        worldXY.x - centerOffset.x + point.x,
        worldXY.y - centerOffset.y + point.y);
    double x = worldXY.x;
    double y = worldXY.y;
    double size = worldSizeAtZoom(zoom, bearing);
    // d runs from 0.5 at the top of the world to −0.5 at the bottom; 2·atan(e^(2πd)) − π/2 undoes
    // the Mercator step, so y = size/2 gives 2·atan(1) − π/2 = 0.
    double d = -y / size + .5;
    double atan = Math.atan(Math.exp(turnsToRadians(d)));
    atan = atan + atan + -Math.PI / 2;
    double latitude = Math.toDegrees(atan);
    // x/size − 0.5 in turns, so x = size/2 gives longitude 0 and the edges give ±180.
    double longitude = Math.toDegrees(turnsToRadians(x / size - .5));

    LatLng res = new LatLng(latitude, longitude);
    return res;
  }

  @Override
  public final VisibleRegion getVisibleRegion() {
    // Screen y grows downward, so the top corners of the usable area become nearLeft and nearRight
    // and the bottom ones farLeft and farRight.
    LatLng nearLeft = fromScreenLocation(new Point(tileX, tileY));
    LatLng nearRight = fromScreenLocation(new Point(viewWidth - paddingRight, tileY));
    LatLng farLeft = fromScreenLocation(new Point(tileX, viewHeight - paddingBottom));
    LatLng farRight =
        fromScreenLocation(new Point(viewWidth - paddingRight, viewHeight - paddingBottom));
    // Bounds take the bottom-left corner as south-west and the top-right as north-east, which
    // holds because nothing in this projection rotates the map.
    LatLngBounds bounds = new LatLngBounds(farLeft, nearRight);
    VisibleRegion res = new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);

    return res;
  }

  /**
   * Same world size the conversions use, truncated to whole pixels for the wrap-around arithmetic.
   */
  public final long worldSizePixels() {
    double size = worldSizeAtZoom(zoom, bearingOrRotation);
    return (long) size;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof ViewportProjection)) {
      return false;
    }

    // Compares the same eight values hashCode combines; zoom and centerOffset are derived from
    // them, so they need no check of their own.
    boolean res = false;
    ViewportProjection other = (ViewportProjection) o;
    if (!Equality.equal(cameraPosition, other.cameraPosition)) {
      return res;
    }
    if (!Equality.equal(viewWidth, other.viewWidth)) {
      return res;
    }
    if (!Equality.equal(viewHeight, other.viewHeight)) {
      return res;
    }
    if (!Equality.equal(bearingOrRotation, other.bearingOrRotation)) {
      return res;
    }
    if (!Equality.equal(tileX, other.tileX)) {
      return res;
    }
    if (!Equality.equal(tileY, other.tileY)) {
      return res;
    }
    if (!Equality.equal(paddingRight, other.paddingRight)) {
      return false;
    }
    if (!Equality.equal(paddingBottom, other.paddingBottom)) {
      return false;
    }

    res = true;
    return res;
  }

  @Override
  public final int hashCode() {
    // Boxes the primitives into the array so Arrays.hashCode covers the same eight values as
    // equals.
    return Arrays.hashCode(new Object[]{cameraPosition,
        viewWidth, viewHeight, bearingOrRotation, tileX, tileY, paddingRight, paddingBottom});
  }
}
