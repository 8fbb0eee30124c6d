/*
 * Consumer that stores a received ProtoMessageKappa as the coordinates of the DrivingConfig held
 * by its owner's shared builder.
 */
package com.google.android.libraries.navigation.internal.netstats;

import com.google.android.libraries.navigation.internal.messages.ProtoMessageKappa;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.routing.DrivingConfig;
import functions.Consumer2;

public final class LoggingConsumer implements Consumer2 {
    public final ImageSetEntry owner;

    public LoggingConsumer(ImageSetEntry owner) {
        this.owner = owner;
    }

    @Override // functions.Consumer2
    public final void accept(Object obj) {
        ProtoMessageKappa protoMessageKappa = (ProtoMessageKappa) obj;
        ImageSetEntry owner = this.owner;
        // Locking on the owner's builder keeps two accepts from updating the same message at once.
        synchronized (owner.builder) {
            MessageBuilder2 builder = owner.builder;
            // The builder's message is made mutable before any field is assigned.
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            DrivingConfig drivingConfig = (DrivingConfig) builder.message;
            DrivingConfig drivingConfig2 = DrivingConfig.DEFAULT_INSTANCE;
            // getClass() throws NullPointerException for a null argument, before any field
            // changes.
            protoMessageKappa.getClass();
            drivingConfig.coordinates = protoMessageKappa;
            // Sets bit 29 of mode together with the field assignment.
            drivingConfig.mode |= 536870912;
        }
    }
}
