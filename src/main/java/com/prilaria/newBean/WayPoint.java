package com.prilaria.newBean;

/**
 * One stop on a courier's way: a pickup or a drop-off, its address and the distance shown to it.
 */
public class WayPoint {

    public enum WayPointType {
        PICK_UP,
        DROP_OFF
    }

    private WayPointType type;
    private String address;
    private String distance;

    public WayPoint(WayPointType type, String address, String distance) {
        this.type = type;
        this.address = address;
        this.distance = distance;
    }

    public WayPointType getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }
}
