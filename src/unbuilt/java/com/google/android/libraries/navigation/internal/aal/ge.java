/*
 * Holds an immutable x, y, z vector and converts it to and from latitude and longitude on the unit
 * sphere; c() returns a scaled copy.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.aaj.aj_2;

public final class ge {
    public final double a;
    public final double b;
    public final double c;

    public ge(double x, double y, double z) {
        this.a = x;
        this.b = y;
        this.c = z;
    }

    // Point on the unit sphere for the given latitude and longitude.
    public static ge b(LatLng latLng) {
        double latitude = Math.toRadians(latLng.latitude);
        double longitude = Math.toRadians(latLng.longitude);
        double cos = Math.cos(latitude);
        // For latitude 0 and longitude 90 this gives about (0, 1, 0); every point it returns has
        // length 1.
        return new ge(Math.cos(longitude) * cos, Math.sin(longitude) * cos, Math.sin(latitude));
    }

    public final LatLng a() {
        double x = this.a;
        double y = this.b;
        double z = this.c;
        // The zero vector has no direction, so it throws instead of returning a position.
        if (x == 0.0d && y == 0.0d && z == 0.0d) {
            throw new ArithmeticException();
        }
        // Both angles come from atan2 on ratios, so any non-zero length works, including vectors
        // scaled by c().
        double latitude = Math.atan2(z, Math.sqrt((x * x) + (y * y)));
        // On the polar axis longitude is undefined and is reported as 0.
        double longitude = (y != 0.0d || x != 0.0d) ? Math.atan2(y, x) : 0.0d;
        return new LatLng(Math.toDegrees(latitude), Math.toDegrees(longitude));
    }

    public final ge c(double factor) {
        return new ge(factor * this.a, factor * this.b, factor * this.c);
    }

    @Override
    public final String toString() {
        aj_2 helper = aj_2.f(this);
        helper.a("x", this.a);
        helper.a("y", this.b);
        helper.a("z", this.c);
        return helper.toString();
    }
}
