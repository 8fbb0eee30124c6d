/*
 * A TextView that, when inflated from layout XML, switches to the ProximaNova regular font from
 * the app's assets. The constructor calls initFont, which passes applyRegularFont to
 * AppUtils.runSafely.
 */
package com.prilaria.customeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import utils.AppUtils;

import org.json.JSONException;

public class CustomeTextViewRegular extends AppCompatTextView {
    
    public CustomeTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }
    
    /**
     * Init Fonts
     */
    private void initFont() {
        AppUtils.runSafely(this::applyRegularFont);
    }
    
    private void applyRegularFont() throws JSONException {
        // Skipped in the layout editor preview, which keeps the default typeface there.
        if (!isInEditMode()) {
            // Each view instance loads its own Typeface from the asset file.
            Typeface mRegularFont = Typeface.createFromAsset(getContext().getAssets(), "ProximaNova-Regular.otf");
            setTypeface(mRegularFont);
        }
    }
}
