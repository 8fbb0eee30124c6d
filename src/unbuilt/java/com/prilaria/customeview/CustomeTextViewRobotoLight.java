/*
 * A TextView whose XML constructor applies the Roboto light typeface from the shared Fonts class.
 * It goes through AppUtils.runSafely and leaves the default font in place in the layout editor
 * preview.
 */
package com.prilaria.customeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import utils.AppUtils;
import utils.Fonts;

import org.json.JSONException;

public class CustomeTextViewRobotoLight extends AppCompatTextView {
    
    
    public CustomeTextViewRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }
    
    
    /**
     * Init font
     */
    private void initFont() {
        AppUtils.runSafely(this::applyLightFont);
    }
    
    private void applyLightFont() throws JSONException {
        if (!isInEditMode()) {
            // Reads a static Fonts field instead of loading an asset, so all instances get
            // whatever typeface that field holds.
            setTypeface(Fonts.robotoLight);
        }
    }
}
