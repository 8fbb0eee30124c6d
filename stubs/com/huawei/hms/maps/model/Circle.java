// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app puts on it (markers, polylines, camera, settings).
package com.huawei.hms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() { return options.center; }
    public double getRadius() { return options.radius; }
    public int getFillColor() { return options.fillColor; }
    public float getStrokeWidth() { return options.strokeWidth; }
    public int getStrokeColor() { return options.strokeColor; }
}
