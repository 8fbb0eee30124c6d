/*
 * Orders RenderItems by keys taken from each item's RenderOpInfoImpl.renderOp. It first feeds the
 * v, n and o fields and then the items' ranks into the cg_2 chain and returns any nonzero result.
 * Only on zero does it compare an integer extension read from each renderOp, and only if that also
 * ties does it fall back to sequence and then hashCode. Both arguments must be RenderItems whose
 * getInfo returns a RenderOpInfoImpl, or the casts throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages6.k_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.yi.cg_2;
import com.google.android.libraries.navigation.internal.zg.j_2;

import java.util.Comparator;

final class RenderOrderComparator implements Comparator {
    public RenderOrderComparator() {}

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        RenderItem item = (RenderItem) obj;
        RenderItem item2 = (RenderItem) obj2;
        RenderOpInfoImpl info = (RenderOpInfoImpl) item.getInfo();
        ed_2 serviceStatus = info.renderOp;
        int i = serviceStatus.v;
        int i2 = serviceStatus.n;
        int i3 = serviceStatus.o;
        RenderOpInfoImpl info2 = (RenderOpInfoImpl) item2.getInfo();
        ed_2 serviceStatus2 = info2.renderOp;
        int i4 = serviceStatus2.v;
        int i5 = serviceStatus2.n;
        int i6 = serviceStatus2.o;
        cg_2 chain = cg_2.b;
        // The order of c calls fixes the key priority: v before n before o before rank.
        int result = chain.c(i, i4).c(i2, i5).c(i3, i6).b(item.getRank(), item2.getRank()).a();
        if (result != 0) {
            return result;
        }
        // Reads the k_2.d extension of each renderOp; when the map lookup returns null the
        // extension's default b is used, otherwise the stored value is passed through extension.c.
        // The result is then unboxed to int.
        bg_2 message = ((RenderOpInfoImpl) item.getInfo()).renderOp;
        bj_2 descriptor = k_2.d;
        bj_2 extension = bk_2.s(descriptor);
        message.h(extension);
        Object value = message.A.k(extension.d);
        int intValue = (Integer) (value == null ? extension.b : extension.c(value));
        bg_2 message2 = ((RenderOpInfoImpl) item2.getInfo()).renderOp;
        bj_2 extension2 = bk_2.s(descriptor);
        message2.h(extension2);
        Object value2 = message2.A.k(extension2.d);
        int compared = j_2.a(intValue, (Integer) (value2 == null ? extension2.b : extension2.c(value2)));
        // With the extension values equal, getSequence and then hashCode decide; a nonzero
        // extension comparison is returned unchanged.
        return compared == 0 ? chain.c(item.getSequence(), item2.getSequence()).c(item.hashCode(), item2.hashCode()).a() : compared;
    }
}
