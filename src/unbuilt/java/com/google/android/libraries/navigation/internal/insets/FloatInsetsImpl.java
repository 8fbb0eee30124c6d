/*
 * Immutable float insets value: the getters return four public final fields, and the class
 * supplies value equality, hashing and a brace-delimited string form.
 */
package com.google.android.libraries.navigation.internal.insets;

// Класс, представляющий отступы с дробными числами
public final class FloatInsetsImpl extends FloatInsets {

    // Поля для хранения отступов
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    // Конструктор класса, принимающий значения для левого, верхнего, правого и нижнего отступов
    public FloatInsetsImpl(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Переопределенные методы для получения значений отступов
    @Override
    public final float getBottom() {
        return bottom;
    }

    @Override
    public final float getLeft() {
        return left;
    }

    @Override
    public final float getRight() {
        return right;
    }

    @Override
    public final float getTop() {
        return top;
    }

    // Переопределенные методы для сравнения объектов и вычисления хеш-кода
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FloatInsets is accepted and compared through its getters. Values are compared as bit
        // patterns via floatToIntBits, so NaN equals NaN while 0.0f and -0.0f differ.
        if (o instanceof FloatInsets) {
            FloatInsets other = (FloatInsets) o;
            return Float.floatToIntBits(this.left) == Float.floatToIntBits(other.getLeft()) && Float.floatToIntBits(this.top) == Float.floatToIntBits(other.getTop()) && Float.floatToIntBits(this.right) == Float.floatToIntBits(other.getRight()) && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(other.getBottom());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        // Folds the four bit patterns in left, top, right, bottom order, each step an XOR followed
        // by a multiply by 1000003, and lets int overflow wrap. Two FloatInsetsImpl that are equal
        // share bit patterns and so get the same hash.
        return ((((((Float.floatToIntBits(left) ^ 1000003) * 1000003) ^ Float.floatToIntBits(top)) * 1000003) ^ Float.floatToIntBits(right)) * 1000003) ^ Float.floatToIntBits(bottom);
    }

    @Override
    public final String toString() {
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        // For insets (1, 2, 3, 4) this yields "{1.0, 2.0, 3.0, 4.0}".
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(left);
        sb.append(", ");
        sb.append(top);
        sb.append(", ");
        sb.append(right);
        sb.append(", ");
        sb.append(bottom);
        sb.append("}");
        return sb.toString();
    }
}
