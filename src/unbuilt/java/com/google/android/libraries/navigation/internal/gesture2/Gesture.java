package com.google.android.libraries.navigation.internal.gesture2;

import java.util.Deque;
import java.util.List;

/**
 * This is a gesture with a fixed pivot. The active flag guards end, so onEnd runs at most once per
 * activation.
 */
public abstract class Gesture {

    /**
     * Returns the difference from {@code startAngle} to {@code endAngle}, wrapped into [-PI, PI].
     */
    // Возвращает разницу углов, приведенную к диапазону [-PI, PI]; 0 при NaN
    protected static float normalizeAngle(float startAngle, float endAngle) {
        // Проверяет валидность входных значений
        if (Float.isNaN(startAngle) || Float.isNaN(endAngle)) {
            // A NaN angle gives no rotation rather than spreading NaN into later math.
            return 0;
        }

        // Вычисляет разницу между начальным и конечным углом
        float delta = endAngle - startAngle;

        // Нормализует угол к диапазону [-PI, PI]
        delta = (delta + (float) Math.PI * 2) % ((float) Math.PI * 2);
        if (delta > Math.PI) {
            delta += (float) -Math.PI * 2;
        }
        return delta;
    }

    protected final GestureController owner;
    protected final float pivotX;
    protected final float pivotY;
    public boolean active;

    public Gesture(GestureController owner, float pivotX, float pivotY) {
        this.owner = owner;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    protected abstract int findSamples(long lastMs, Deque events, List samples);

    /**
     * Called when the gesture is ending.
     */
    protected abstract void onEnd(GestureEvent event);

    protected abstract boolean onBegin(GestureEvent event);

    public abstract boolean onTouch(GestureEvent event);

    /**
     * Determine if this gesture is a zoom gesture.
     */
    public boolean isZooming() {
        return false;
    }

    /**
     * Determine if this gesture is a rotation gesture.
     */
    public boolean isRotating() {
        return false;
    }

    /**
     * Determine if this gesture is a tilt gesture.
     */
    public boolean isTilting() {
        return false;
    }

    /**
     * Ends the current gesture object.
     */
    public final void end(GestureEvent event) {
        // Calling end twice throws, so callers must check active first.
        if (!active) {
            throw new IllegalStateException(
                    "Gesture already inactive: " + getClass().getName()
            );
        }
        // The flag is cleared before onEnd, so onEnd sees the gesture as already inactive.
        active = false;
        onEnd(event);
    }
}
