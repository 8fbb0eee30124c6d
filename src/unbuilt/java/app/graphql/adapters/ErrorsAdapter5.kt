package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.RejectOfferMutation.Message
import app.graphql.RejectOfferMutation.RejectOfferPayload
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * RejectOfferPayload has a single optional field, so nothing is checked after the loop.
 */
object ErrorsAdapter5 : Adapter3<RejectOfferPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectOfferPayload {
        var errors: List<Message>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself may be null; when present, each Message element is read as a
                // non-null object.
                0 -> errors = Adapters.nullable(Adapters.list(Adapters.obj(MessageAdapter13))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "errors" never appears, errors stays null and the payload carries null, not an empty
        // list.
        return RejectOfferPayload(errors)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectOfferPayload) {
        writer.name("errors")
        Adapters.nullable(Adapters.list(Adapters.obj(MessageAdapter13))).toJson(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = CollectionUtils.singletonList(
        "errors"
    )
}
