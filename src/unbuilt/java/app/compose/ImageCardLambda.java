/*
 * Stores every argument of one ImageLabelKt.labeledText call so it can be repeated: invoke takes a
 * Composer and an Integer and passes them after the sixteen stored values, returning whatever
 * labeledText returns.
 */
package app.compose;

import androidx.compose.ui.d_2;

import com.prilaria.appmodel.ImagePath;

import insets.ButtonElevation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.TextStyle;

import graphics.ImageShape;

import runtime.Composer;

/**
 * Recomposition callback that calls {@link ImageLabelKt#labeledText} again with the captured arguments.
 */
public final class ImageCardLambda implements Function2 {
    /**
     * All fields are final and set once in the constructor, so each repeat call uses exactly the
     * values captured at creation.
     */
    public final String label;
    public final d_2 modifier;
    public final ImagePath primaryImage;
    public final ImagePath secondaryImage;
    public final ImagePath thumbImage;
    public final ImagePath badgeImage;
    public final ImageShape shape;
    public final ButtonElevation startColor;
    public final ButtonElevation endColor;
    public final float elevation;
    public final long duration;
    public final TextStyle textStyle;
    public final Function1 onClick;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * Parameters are stored in the same order that invoke passes them on; the four ImagePath and
     * two ButtonElevation parameters share types, so swapping them would still compile.
     */
    public ImageCardLambda(String label, d_2 modifier, ImagePath primaryImage, ImagePath secondaryImage, ImagePath thumbImage, ImagePath badgeImage, ImageShape shape, ButtonElevation startColor, ButtonElevation endColor, float elevation, long duration, TextStyle textStyle, Function1 onClick, int width, int height, int padding) {
        this.label = label;
        this.modifier = modifier;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.elevation = elevation;
        this.duration = duration;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * Casts the first argument to Composer and the second to Integer; an argument of another type
     * throws ClassCastException before labeledText runs.
     */
    @Override
    public Object invoke(Object a, Object b) {
        return ImageLabelKt.labeledText(this.label, this.modifier, this.primaryImage, this.secondaryImage, this.thumbImage, this.badgeImage, this.shape, this.startColor, this.endColor, this.elevation, this.duration, this.textStyle, this.onClick, this.width, this.height, this.padding, (Composer) a, (Integer) b);
    }
}
