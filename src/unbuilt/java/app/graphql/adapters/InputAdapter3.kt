package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.UpdateOrderReceivingModeMutation
import app.graphql.adapter.ReceivingModeInputAdapter
import json.JsonReader
import json.JsonWriter

/**
 * This adapter only serializes the mutation's variables, so reading is not supported.
 */
object InputAdapter3 : Adapter3<UpdateOrderReceivingModeMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOrderReceivingModeMutation {
        // Any attempt to parse this type from a response fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderReceivingModeMutation) {
        // The single variable goes under the key "input", written through
        // ReceivingModeInputAdapter.
        writer.name("input")
        Adapters.obj(ReceivingModeInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
