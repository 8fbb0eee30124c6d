/*
 * Immutable integer insets value with private final fields, value equality against any Insets2, a
 * matching hash and a brace-delimited string form.
 */
package com.google.android.libraries.navigation.internal.insets;

// Класс, представляющий отступы с целыми числами
public final class IntInsets extends Insets2 {

    // Поля для хранения отступов
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    // Конструктор класса, принимающий значения для левого, верхнего, правого и нижнего отступов
    public IntInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Переопределенные методы для получения значений отступов
    @Override
    public final int getBottom() {
        return bottom;
    }

    @Override
    public final int getLeft() {
        return left;
    }

    @Override
    public final int getRight() {
        return right;
    }

    @Override
    public final int getTop() {
        return top;
    }

    // Переопределенные методы для сравнения объектов и вычисления хеш-кода
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Insets2 subclass with the same four getter values counts as equal, not only another
        // IntInsets.
        if (o instanceof Insets2) {
            Insets2 other = (Insets2) o;
            return this.left == other.getLeft() && this.top == other.getTop() && this.right == other.getRight() && this.bottom == other.getBottom();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        // Mixes the four values in left, top, right, bottom order with XOR and multiplication by
        // 1000003. Int overflow wraps, so the result can be negative, yet two equal IntInsets
        // always get the same hash.
        return ((((((left ^ 1000003) * 1000003) ^ top) * 1000003) ^ right) * 1000003) ^ bottom;
    }

    @Override
    public final String toString() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        // For insets (1, 2, 3, 4) this yields "{1, 2, 3, 4}".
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
