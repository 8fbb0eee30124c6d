/*
 * Builder for Quad messages; it takes Quad.DEFAULT_INSTANCE as its prototype and is what Quad's
 * dynamicMethod returns for method 5.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class QuadBuilder extends Builder implements MessageLiteOrBuilder {
    public QuadBuilder() {
        super(com.google.android.libraries.navigation.internal.guidance2.Quad.DEFAULT_INSTANCE);
    }
}
