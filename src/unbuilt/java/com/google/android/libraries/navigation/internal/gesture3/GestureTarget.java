/*
 * Receiver of gesture actions: reports view size, takes tap, drag, long-press and touch-start
 * coordinates, stops flings and applies camera transforms.
 */
package com.google.android.libraries.navigation.internal.gesture3;

public interface GestureTarget {
    int getHeight();

    int getWidth();

    void tapAt(int x, int y);

    void dragTo(int x, int y);

    void stopFling();

    void longPressAt(int x, int y);

    void applyTransform(CameraTransform cameraTransform);

    void singleTapAt(int x, int y);

    boolean beginTouchAt(int x, int y);
}
