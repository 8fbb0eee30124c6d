/*
 * A TextView that, when inflated from layout XML, switches to the ProximaNova bold font from the
 * app's assets. The constructor calls initFont, which passes applyBoldFont to AppUtils.runSafely.
 */
package com.prilaria.customeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import utils.AppUtils;

import org.json.JSONException;

public class CustomeTextViewBold extends AppCompatTextView {
    
    public CustomeTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }
    
    /**
     * Init Fonts
     */
    private void initFont() {
        AppUtils.runSafely(this::applyBoldFont);
    }
    
    private void applyBoldFont() throws JSONException {
        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode()) {
            // Each view instance loads its own Typeface from the bold asset file, even though the
            // local is named for the regular font.
            Typeface mRegularFont = Typeface.createFromAsset(getContext().getAssets(), "ProximaNova-Bold.otf");
            setTypeface(mRegularFont);
        }
    }
}
