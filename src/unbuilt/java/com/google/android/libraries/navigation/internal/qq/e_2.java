/*
 * Implements c_2 on top of an n_2 event sink. The constructor stores the sink and sets up two y_2
 * adapters, each with the same p_2.r value and an ay_2 message whose number comes from ax_2.b or
 * ax_2.c. d reports a long-press gesture to the sink, and a keeps the b value of the latest cj_2
 * event in a volatile field. b wraps its arguments in an a_2 unless a ga_2 extension flag says to
 * skip, and c throws b_2 on every call.
 */
package com.google.android.libraries.navigation.internal.qq;

import com.google.android.libraries.geo.mapcore.api.model.j_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fq_2;
import com.google.android.libraries.navigation.internal.messages5.fs_2;
import com.google.android.libraries.navigation.internal.messages5.ga_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.featureflags.p_2;
import com.google.android.libraries.navigation.internal.ju.n_2;
import com.google.android.libraries.navigation.internal.jz.ab_2;
import com.google.android.libraries.navigation.internal.jz.ac_2;
import com.google.android.libraries.navigation.internal.jz.y_2;
import com.google.android.libraries.navigation.internal.label2.cj_2;
import com.google.android.libraries.navigation.internal.label2.dm_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.ml_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;
import com.google.android.libraries.navigation.internal.proto2.av_2;
import com.google.android.libraries.navigation.internal.proto2.ax_2;
import com.google.android.libraries.navigation.internal.proto2.ay_2;
import com.google.android.libraries.navigation.internal.messages8.ao_2;

public final class e_2 implements c_2 {
    private volatile int state;
    private final com.google.android.libraries.navigation.internal.ju.d_2 renderConfig = com.google.android.libraries.navigation.internal.ju.d_2.a;
    private final n_2 eventSink;

    public e_2(n_2 eventSink) {
        ml_2.g();
        as_2.q(eventSink);
        this.eventSink = eventSink;
        cd_2 commonValue = p_2.r;
        y_2 labelAdapter = new y_2();
        labelAdapter.c = commonValue;
        bk_2 defaultInstance = ay_2.a;
        bd_2 builder = (av_2) defaultInstance.q();
        int firstKind = ax_2.b;
        if (!builder.b.G()) {
            builder.x();
        }
        ay_2 message = (ay_2) builder.b;
        // The message stores the kind minus one, so a kind of 3 is written as 2; a kind of 0
        // reaches throw null, which raises NullPointerException.
        int firstNumber = firstKind - 1;
        if (firstKind == 0) {
            throw null;
        }
        message.c = firstNumber;
        message.b |= 1;
        labelAdapter.d((ay_2) builder.v());
        labelAdapter.a();
        // The second adapter repeats the same steps with ax_2.c in place of ax_2.b.
        y_2 labelAdapter2 = new y_2();
        labelAdapter2.c = commonValue;
        bd_2 builder2 = (av_2) defaultInstance.q();
        int secondKind = ax_2.c;
        if (!builder2.b.G()) {
            builder2.x();
        }
        ay_2 message2 = (ay_2) builder2.b;
        int secondNumber = secondKind - 1;
        if (secondKind == 0) {
            throw null;
        }
        message2.c = secondNumber;
        message2.b |= 1;
        labelAdapter2.d((ay_2) builder2.v());
        labelAdapter2.a();
    }

    @Override // com.google.android.libraries.navigation.internal.qq.c_2
    public final void d() {
        // The gesture context is built from the same p_2.r value the constructor gives both
        // adapters, and renderConfig is always the fixed ju.d_2.a instance.
        ac_2 gesture = new ac_2(ao_2.LONG_PRESS);
        ab_2 gestureContext = ab_2.c(p_2.r);
        this.eventSink.d(this.renderConfig, gesture, gestureContext);
    }

    @Override // com.google.android.libraries.navigation.internal.nz.aj_2
    public final void a(cj_2 event) {
        // Each call overwrites state, so only the most recent event's b value is kept; volatile
        // makes that write visible to other threads.
        this.state = event.b;
    }

    @Override // com.google.android.libraries.navigation.internal.qq.c_2
    public final com.google.android.libraries.navigation.internal.og.a_2 b(ed_2 labelRenderOp, fq_2 mapsMetadataContainer, j_2 featureType, boolean isClientInjected, dm_2 loggedLabel) {
        // labelRenderOp must be non-null; when its u field is null, the fq_2.a default is read
        // instead.
        bg_2 extendableMessage = labelRenderOp.u;
        if (extendableMessage == null) {
            extendableMessage = fq_2.a;
        }
        bj_2 extension = bk_2.s(fs_2.u);
        extendableMessage.h(extension);
        // A null value means the extension is absent, and its default extension.b is then cast to
        // ga_2 instead of a converted value.
        Object value = extendableMessage.A.k(extension.d);
        // A set flag in the extension suppresses the logging info.
        if (((ga_2) (value == null ? extension.b : extension.c(value))).b) {
            return null;
        }
        // The featureType argument becomes a_2's featureId, and the a_2 constructor takes the
        // fields in a different order from this method.
        return new a_2(labelRenderOp, mapsMetadataContainer, isClientInjected, loggedLabel, featureType);
    }

    @Override // com.google.android.libraries.navigation.internal.qq.c_2
    public final com.google.android.libraries.navigation.internal.ju.e_2 c() throws b_2 {
        // No ju.e_2 is ever returned, so every caller of c must handle b_2.
        as_2.a(true);
        throw new b_2();
    }
}
