/*
 * Builder over ResponseStatus that appends to its items list: one RequestHeader, one taken from a
 * SegmentBuilder2, or all elements of an Iterable. Each add runs the same steps in order: the G
 * check on b with a call to x when it fails, then makeItemsMutable, then the append.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.b_2;
import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class SegmentsBuilder extends bf_2 implements bh_2 {
    public SegmentsBuilder() {
        super(ResponseStatus.defaultInstance);
    }

    /**
     * makeItemsMutable runs before items is read, so b_2.n receives the replacement list when one
     * was made.
     */
    public final void addAllSegments(Iterable iterable) {
        if (!this.b.G()) {
            x();
        }
        ResponseStatus message = (ResponseStatus) this.b;
        ResponseStatus defaultInstance = ResponseStatus.defaultInstance;
        message.makeItemsMutable();
        b_2.n(iterable, message.items);
    }

    public final void addSegmentBuilder(SegmentBuilder2 builder) {
        if (!this.b.G()) {
            x();
        }
        ResponseStatus message = (ResponseStatus) this.b;
        // Casts the result of builder.v() to RequestHeader before it is added.
        RequestHeader segment = (RequestHeader) builder.v();
        ResponseStatus defaultInstance = ResponseStatus.defaultInstance;
        // getClass() throws NullPointerException for a null segment, so items is left untouched.
        segment.getClass();
        message.makeItemsMutable();
        message.items.add(segment);
    }

    public final void addSegment(RequestHeader segment) {
        if (!this.b.G()) {
            x();
        }
        ResponseStatus message = (ResponseStatus) this.b;
        ResponseStatus defaultInstance = ResponseStatus.defaultInstance;
        // Same null rejection as addSegmentBuilder, before items is made mutable or changed.
        segment.getClass();
        message.makeItemsMutable();
        message.items.add(segment);
    }
}
