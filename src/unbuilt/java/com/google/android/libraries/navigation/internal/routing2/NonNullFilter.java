/*
 * Returns a new ArrayList holding the input list's non-null elements in their original order, each
 * cast to BaseRequest. An empty input gives an empty list, and the input list is not modified.
 */
package com.google.android.libraries.navigation.internal.routing2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NonNullFilter implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    @Override
    public final Object a(Object object) {
        List list = (List) object;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                arrayList.add((BaseRequest) next);
            }
        }
        return arrayList;
    }
}
