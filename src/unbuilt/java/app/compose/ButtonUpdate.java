/*
 * Stores every argument of one button call so the call can be repeated: invoke takes a Composer
 * and an Integer and passes them, after the fifteen stored values in constructor order, to
 * ButtonKt.button, returning its result.
 */
package app.compose;

import androidx.compose.ui.d_2;

import interaction.MutableInteractionSource;

import insets.ButtonElevation;

import style.BorderStroke;
import style.ButtonColors;

import text.TextStyle;

import graphics.Shape;

import callback.ContentFunction;
import callback.Function0;

import layout.PaddingValues;

import runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls {@link ButtonKt#button} again with the captured arguments.
 */
public final class ButtonUpdate implements Function2 {
    /**
     * Fields are final and set only by the constructor, so every repeat call gets exactly the
     * values captured at creation.
     */
    public final Function0 scope;
    public final String title;
    public final d_2 modifier;
    public final boolean enabled;
    public final MutableInteractionSource colors;
    public final BorderStroke shape;
    public final Shape typography;
    public final PaddingValues icons;
    public final ButtonColors spacing;
    public final ButtonElevation border;
    public final ContentFunction actions;
    public final TextStyle textStyle;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * Parameters are stored in the order invoke passes them on; the three trailing ints share a
     * type, so the compiler would not catch them being swapped.
     */
    public ButtonUpdate(Function0 scope, String title, d_2 modifier, boolean enabled, MutableInteractionSource colors, BorderStroke shape, Shape typography, PaddingValues icons, ButtonColors spacing, ButtonElevation border, ContentFunction actions, TextStyle textStyle, int width, int height, int padding) {
        this.scope = scope;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.typography = typography;
        this.icons = icons;
        this.spacing = spacing;
        this.border = border;
        this.actions = actions;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The first argument must be a Composer and the second an Integer; an argument of another type
     * makes the cast throw ClassCastException before ButtonKt.button runs.
     */
    @Override
    public Object invoke(Object a, Object b) {
        return ButtonKt.button(this.scope, this.title, this.modifier, this.enabled, this.colors, this.shape, this.typography, this.icons, this.spacing, this.border, this.actions, this.textStyle, this.width, this.height, this.padding, (Composer) a, (Integer) b);
    }
}
