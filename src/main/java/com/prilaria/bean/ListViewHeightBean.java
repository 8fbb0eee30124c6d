/*
 * The expanded height is the sum of both stored heights and the collapsed height is the parent
 * alone. With parent 120 and child 80, getExpandHeight gives 200 and getCollapseHeight gives 120.
 */
package com.prilaria.bean;

import java.io.Serializable;

/**
 * Holds the parent and child heights of a list view.
 */
public class ListViewHeightBean implements Serializable{
    private double parentHeight;
    private double childHeight;

    public double getCollapseHeight() {
        return parentHeight;
    }

    public double getExpandHeight() {
        return (parentHeight + childHeight);
    }

    public void setChildHeight(double childHeight) {
        this.childHeight = childHeight;
    }

    public void setParentHeight(double parentHeight) {
        this.parentHeight = parentHeight;
    }
}
