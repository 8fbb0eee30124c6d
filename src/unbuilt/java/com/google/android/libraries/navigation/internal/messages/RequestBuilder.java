/*
 * Builder for Request that starts from Request.DEFAULT_INSTANCE, so creating one first loads
 * Request and runs its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class RequestBuilder extends MessageBuilder2<Request, RequestBuilder> implements Database {
    public RequestBuilder() {
      super(Request.DEFAULT_INSTANCE);
   }
}
