/*
 * A TextView that applies the Roboto medium typeface from the shared Fonts class through
 * AppUtils.runSafely. It leaves the default font in place in the layout editor preview.
 */
package com.prilaria.customeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import utils.AppUtils;
import utils.Fonts;

import org.json.JSONException;

public class CustomeTextViewRobotoMedium extends AppCompatTextView {
    
    /**
     * Both constructors call initFont, so views built in code and views inflated from XML get the
     * same font.
     */
    public CustomeTextViewRobotoMedium(Context context) {
        super(context);
        initFont();
    }
    
    public CustomeTextViewRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }
    
    /**
     * Init font
     */
    private void initFont() {
        AppUtils.runSafely(this::applyMediumFont);
    }
    
    private void applyMediumFont() throws JSONException {
        if (!isInEditMode()) {
            // Reads a static Fonts field instead of loading an asset, so all instances get
            // whatever typeface that field holds.
            setTypeface(Fonts.robotoMedium);
        }
    }
}
