/*
 * Function object that holds sixteen product display values. When it is invoked with a composer
 * and a change value, it passes all of them, followed by those two, to
 * OrderComposablesKt.showOrderItem and returns that call's result. Every field is final, so each
 * invocation renders with the same captured values.
 */
package app.compose.content;

import androidx.compose.ui.d_2;

import com.prilaria.appmodel.ImagePath;

import kotlin.jvm.functions.Function2;

import graphics.StyleSpec;

import runtime.ComposerHandle;

import layout.ContentShape;

public final class ProductContentLambda implements Function2 {
    public final String productName;
    public final String description;
    public final String price;
    public final String currency;
    public final ImagePath imagePath;
    public final String category;
    public final String unit;
    public final d_2 modifier;
    public final ContentShape shape;
    public final String contentDescription;
    public final StyleSpec textStyle;
    public final StyleSpec titleStyle;
    public final long seed;
    public final int maxLines;
    public final int flags;
    public final int padding;

    /**
     * Stores each argument unchanged; invoke passes them on in this same order.
     */
    public ProductContentLambda(String productName,
            String description,
            String price,
            String currency,
            ImagePath imagePath,
            String category,
            String unit,
            d_2 modifier,
            ContentShape shape,
            String contentDescription,
            StyleSpec textStyle,
            StyleSpec titleStyle,
            long seed,
            int maxLines,
            int flags,
            int padding) {
        this.productName = productName;
        this.description = description;
        this.price = price;
        this.currency = currency;
        this.imagePath = imagePath;
        this.category = category;
        this.unit = unit;
        this.modifier = modifier;
        this.shape = shape;
        this.contentDescription = contentDescription;
        this.textStyle = textStyle;
        this.titleStyle = titleStyle;
        this.seed = seed;
        this.maxLines = maxLines;
        this.flags = flags;
        this.padding = padding;
    }

    /**
     * composer must be a ComposerHandle and changed an Integer; any other type makes the cast
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return OrderComposablesKt.showOrderItem(
                productName,
                description,
                price,
                currency,
                imagePath,
                category,
                unit,
                modifier,
                shape,
                contentDescription,
                textStyle,
                titleStyle,
                seed,
                maxLines,
                flags,
                padding,
                (ComposerHandle) composer,
                (Integer) changed
        );
    }
}
