/*
 * Builder over RoutePath, returned by RoutePath's a for code 5, that reads segments by position.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteLegBuilder2 extends bd_2 implements db_2 {
    public RouteLegBuilder2() {
        super(RoutePath.defaultInstance);
    }
    /**
     * Casts b to RoutePath and the element to RequestHeader, the class named in RoutePath's array.
     */
    public final RequestHeader getSegment(int index) {
        return (RequestHeader) ((RoutePath) b).segments.get(index);
    }
}
