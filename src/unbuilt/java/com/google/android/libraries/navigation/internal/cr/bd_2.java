/*
 * Assembles the row of dp_2 items for a list of label texts: an optional leading item, the styles
 * placed before the labels, the labels themselves, and the styles placed after them. A style's
 * side depends on its position and on s_2.b(configuration): START goes before and END goes after
 * when that is false, and the reverse when it is true. For example, with s_2.b false, styles START
 * x and END y, and label A, the result is leading item, x, spacer, A, spacer, y.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dp_2;
import com.google.android.libraries.navigation.internal.guidance2.ce_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

public final class bd_2 implements bc_2 {
    /**
     * Read as an f_2 on every call; the spacer's resource id is taken from its a().d.a().a()
     * chain.
     */
    private final bs_2 a;

    public bd_2(bs_2 a) {
        this.a = a;
    }

    @Override
    public final er_2 a(Configuration configuration, com.google.android.libraries.navigation.internal.nz.am_2 resource,
            er_2 labels, er_2 styles, boolean skipLeading, boolean suppressSpacer, boolean addSpacer) {
        // A blank entry used to separate the leading and trailing styles from the labels.
        com.google.android.libraries.navigation.internal.ado.bd_2 spacerBuilder = (do_) dp_2.a.q();
        if (!spacerBuilder.b.G()) {
            spacerBuilder.x();
        }
        dp_2 spacerMessage = (dp_2) spacerBuilder.b;
        spacerMessage.b |= 1;
        spacerMessage.c = " ";
        int resourceId = ((f_2) this.a).a().d.a().a();
        if (!spacerBuilder.b.G()) {
            spacerBuilder.x();
        }
        dp_2 spacerWithResource = (dp_2) spacerBuilder.b;
        spacerWithResource.b |= 2;
        spacerWithResource.d = resourceId;
        // One spacer message is built per call, and that same instance is reused for every
        // separator.
        dp_2 spacer = (dp_2) spacerBuilder.v();
        em_2 builder = new em_2();
        // Unless skipLeading is set, the row starts with an item from resource.b() whose h is true
        // and whose text is not set here.
        if (!skipLeading) {
            com.google.android.libraries.navigation.internal.ado.bd_2 itemBuilder = resource.b();
            if (!itemBuilder.b.G()) {
                itemBuilder.x();
            }
            dp_2 item = (dp_2) itemBuilder.b;
            item.b |= 0x20;
            item.h = true;
            builder.h((dp_2) itemBuilder.v());
        }
        int size = styles.size();
        int index = 0;
        int found = 0;
        // Styles that go before the labels, taking the layout direction into account.
        for (int styleIndex = 0; styleIndex < size; styleIndex++) {
            bb_2 style = (bb_2) styles.get(styleIndex);
            if (style.c() == ce_2.POSITION_START
                    && !com.google.android.libraries.navigation.internal.hy.s_2.b(configuration) || style.c()
                    == ce_2.POSITION_END && com.google.android.libraries.navigation.internal.hy.s_2.b(configuration)) {
                com.google.android.libraries.navigation.internal.ado.bd_2 itemBuilder = (do_) dp_2.a.q();
                com.google.android.libraries.navigation.internal.nz.am_2 styleResource = style.a();
                com.google.android.libraries.navigation.internal.yg.as_2.q(styleResource);
                int styleResourceId = styleResource.a();
                if (!itemBuilder.b.G()) {
                    itemBuilder.x();
                }
                dp_2 item = (dp_2) itemBuilder.b;
                item.b |= 2;
                item.d = styleResourceId;
                // A leading style emits its item and then the spacer, so the spacer sits between
                // the style and whatever follows.
                builder.i(new dp_2[]{(dp_2) itemBuilder.v(), spacer});
                found = 1;
            }
        }
        // An extra spacer follows the leading styles only when at least one was added,
        // suppressSpacer is false and addSpacer is true. For example, two leading styles with
        // addSpacer set give style, spacer, style, spacer, spacer.
        if (found != 0 && !suppressSpacer && addSpacer) {
            builder.h(spacer);
        }
        em_2 labelBuilder = new em_2();
        // Each label item starts from resource.b(), with h false for the first label and true for
        // the rest, so labels A, B and C get false, true and true. A null label text throws at
        // getClass(), and nothing is returned.
        for (int labelIndex = 0; labelIndex < labels.size(); labelIndex++) {
            com.google.android.libraries.navigation.internal.ado.bd_2 itemBuilder = resource.b();
            boolean notFirst = labelIndex != 0;
            if (!itemBuilder.b.G()) {
                itemBuilder.x();
            }
            dp_2 item = (dp_2) itemBuilder.b;
            item.b |= 0x20;
            item.h = notFirst;
            String text = (String) labels.get(labelIndex);
            if (!itemBuilder.b.G()) {
                itemBuilder.x();
            }
            dp_2 itemWithText = (dp_2) itemBuilder.b;
            text.getClass();
            itemWithText.b |= 1;
            itemWithText.c = text;
            labelBuilder.h((dp_2) itemBuilder.v());
        }
        builder.j(labelBuilder.g());
        int trailingSize = styles.size();
        // Styles that go after the labels.
        for (; index < trailingSize; index++) {
            bb_2 style = (bb_2) styles.get(index);
            if (style.c() == ce_2.POSITION_START
                    && com.google.android.libraries.navigation.internal.hy.s_2.b(configuration) || style.c()
                    == ce_2.POSITION_END && !com.google.android.libraries.navigation.internal.hy.s_2.b(configuration)) {
                com.google.android.libraries.navigation.internal.ado.bd_2 itemBuilder = (do_) dp_2.a.q();
                com.google.android.libraries.navigation.internal.nz.am_2 styleResource = style.a();
                com.google.android.libraries.navigation.internal.yg.as_2.q(styleResource);
                int styleResourceId = styleResource.a();
                if (!itemBuilder.b.G()) {
                    itemBuilder.x();
                }
                dp_2 item = (dp_2) itemBuilder.b;
                item.b |= 2;
                item.d = styleResourceId;
                // A trailing style emits the spacer and then its item, mirroring the leading
                // order.
                builder.i(new dp_2[]{spacer, (dp_2) itemBuilder.v()});
            }
        }
        return builder.g();
    }
}
