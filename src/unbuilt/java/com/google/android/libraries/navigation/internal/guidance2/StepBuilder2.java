/*
 * Builder for Step messages that passes Step.DEFAULT_INSTANCE to the base Builder; Step's
 * dynamicMethod creates one for method 5.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class StepBuilder2 extends Builder implements MessageLiteOrBuilder {
    public StepBuilder2() {
        super(com.google.android.libraries.navigation.internal.guidance2.Step.DEFAULT_INSTANCE);
    }
}
