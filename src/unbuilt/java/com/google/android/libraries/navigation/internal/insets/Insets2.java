package com.google.android.libraries.navigation.internal.insets;

// Абстрактный класс, представляющий отступы с целыми числами
public abstract class Insets2 {

    // Конструктор по умолчанию
    public Insets2() {
    }

    // Абстрактные методы для получения значений отступов
    public abstract int getBottom();

    public abstract int getLeft();

    public abstract int getRight();

    public abstract int getTop();
}
