/*
 * Abstract binding key that describes an integer range through getMinimum and getMaximum.
 */
package com.google.android.libraries.navigation.internal.sizing;

import com.google.android.libraries.navigation.internal.binding.BindingKey;

public abstract class SizeSpec implements BindingKey {
    public abstract int getMaximum();

    public abstract int getMinimum();
}
