/*
 * Builder for PagePosition, seeded with the shared default instance, whose bounds is null and
 * whose offsets are 0.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class PagePositionBuilder extends MessageBuilder2 implements Database {
    public PagePositionBuilder() {
        super(PagePosition.DEFAULT_INSTANCE);
    }
}
