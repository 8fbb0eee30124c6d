/*
 * A CalloutAnchor built from a MapCenter that also offers a static helper turning a FormatterKey
 * into an ItemsRequest. The helper fills a fresh ItemsMessage with the key's items, builds it, and
 * stores it in a fresh ItemsRequest whose type is set to 5.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.collect.FormatterKey;
import com.google.android.libraries.navigation.internal.messages6.ItemsMessage;
import com.google.android.libraries.navigation.internal.messages6.ItemsMessageBuilder;
import com.google.android.libraries.navigation.internal.messages6.ItemsRequest;
import com.google.android.libraries.navigation.internal.messages6.ItemsRequestBuilder;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoHelper;

/**
 * Anchor that also builds request protos holding a given set of items.
 */
public final class TrafficProtoFactory extends CalloutAnchor {

  /**
   * Only hands the location to CalloutAnchor.
   */
  public TrafficProtoFactory(MapCenter location) {
    super(location);
  }

  public static ItemsRequest buildTrafficProto(FormatterKey data) {
    ItemsRequestBuilder protoRequest = (ItemsRequestBuilder) ItemsRequest.defaultInstance.newBuilder();

    ItemsMessageBuilder itemsBuilder = (ItemsMessageBuilder) ItemsMessage.defaultInstance.newBuilder();
    if (!itemsBuilder.message.isMutable()) {
        itemsBuilder.copyOnWrite();
    }
    ItemsMessage newMessage = (ItemsMessage) itemsBuilder.message;
    // The items list is replaced by a mutable copy when it cannot be modified, so appendTo can add
    // to it.
    if (!newMessage.items.isModifiable()) {
        newMessage.items = MessageLite.mutableCopy(newMessage.items);
    }
    ProtoHelper.appendTo(data, newMessage.items);
    
    // The items message is built before the request is touched, so the request holds the finished
    // message.
    ItemsMessage finalItems = (ItemsMessage) itemsBuilder.build();
    if (!protoRequest.message.isMutable()) {
        protoRequest.copyOnWrite();
    }
    ItemsRequest requestMessage = (ItemsRequest) protoRequest.message;
    // getClass() throws NullPointerException if the build returned null, before the message is
    // stored.
    finalItems.getClass();
    requestMessage.itemsMessage = finalItems;
    requestMessage.type = 5;
    
    return (ItemsRequest) protoRequest.build();
  }
}
