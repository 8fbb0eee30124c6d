/*
 * Builds Prompt messages, seeding every new builder with Prompt.defaultInstance through the
 * superclass constructor.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class PromptBuilder extends GeneratedMessageLite.Builder<Prompt, PromptBuilder> implements MessageLiteOrBuilder {
    public PromptBuilder() {
        super(Prompt.defaultInstance);
    }
}
