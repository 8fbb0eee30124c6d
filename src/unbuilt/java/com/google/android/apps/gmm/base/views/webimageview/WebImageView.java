/*
 * Extends BaseWebImageView with static helpers that build specs and module factories tied to this
 * view type, and with methods that attach an image source to the view. A non-null image source is
 * handed this view and does the binding itself, while a null one leads to d() instead.
 */
package com.google.android.apps.gmm.base.views.webimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.gmm.util.webimageview.BaseWebImageView;
import com.google.android.libraries.navigation.internal.qr.ca_2;
import com.google.android.libraries.navigation.internal.qr.cb_2;
import com.google.android.libraries.navigation.internal.qr.cq_2;
import com.google.android.libraries.navigation.internal.qr.cx_2;
import com.google.android.libraries.navigation.internal.qr.db_2;
import com.google.android.libraries.navigation.internal.qv.ac_2;
import com.google.android.libraries.navigation.internal.qv.f_2;
import com.google.android.libraries.navigation.internal.qv.m_2;
import com.google.android.libraries.navigation.internal.tu.h_2;

public class WebImageView extends BaseWebImageView {
    /**
     * One adapter instance is shared by every spec that createWebImageSpec builds.
     */
    private static final cx_2 DEFAULT_ADAPTER = new xb.a_2();

    public WebImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, com.google.android.libraries.navigation.internal.jt.d_2.a(h_2.class).ad());
    }

    public static <T extends cq_2> ac_2<T> createWebImageSpec(db_2<T, com.google.android.libraries.navigation.internal.bv.b_2> source) {
        // The given source is paired with the WEB_IMAGE key and the shared DEFAULT_ADAPTER.
        return ca_2.a(com.google.android.libraries.navigation.internal.bf.b_2.WEB_IMAGE, source, DEFAULT_ADAPTER);
    }

    @SafeVarargs
    public static <T extends cq_2> f_2<T> createForModules(m_2<T>... properties) {
        // WebImageView.class is passed along with the properties, so the factory is keyed to this
        // view type.
        return new com.google.android.libraries.navigation.internal.qv.d_2<>(WebImageView.class, properties);
    }

    /**
     * Returns true on both paths, so the result never signals a failed bind.
     */
    public final boolean bindImageSource(com.google.android.libraries.navigation.internal.bv.b_2 imageSource) {
        if (imageSource != null) {
            imageSource.a(this);
            return true;
        }
        d();
        return true;
    }

    public final boolean setFallbackSource(com.google.android.libraries.navigation.internal.bv.c_2 fallbackSource) {
        if (fallbackSource != null) {
            getContext();
            throw new NoSuchMethodError();
        }
        d();
        return true;
    }

    @Override
    public void setAlpha(int i) {
        // The check only applies while the static cb_2.b flag is set; otherwise alpha goes
        // straight to the superclass.
        if (cb_2.b) {
            throw new IllegalArgumentException("Don't use alpha directly with BaseWebImageView as this can show a ghost of the placeholder image when the real image loads. Instead use alpha on a parent view. See b/31384619");
        }
        super.setAlpha(i);
    }
}
