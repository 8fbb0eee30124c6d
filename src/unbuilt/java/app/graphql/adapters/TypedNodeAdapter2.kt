package app.graphql.adapters

import app.graphql2.PreconditionModelAdapter
import app.graphql.DradeLinBookedShiftByIdQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads __typename first, then rewinds and hands the same object to PreconditionModelAdapter for
 * the fragment fields.
 */
object TypedNodeAdapter2 : Adapter<DradeLinBookedShiftByIdQuery.StartShift> {
    private val TYPED_NODE_KEYS = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinBookedShiftByIdQuery.StartShift) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written into the same JSON object, right after __typename,
        // with no name of their own.
        PreconditionModelAdapter.toJson(writer, customScalarAdapters, value.preconditionModel)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookedShiftByIdQuery.StartShift {
        var typename: String? = null

        while (true) {
            when (reader.selectName(TYPED_NODE_KEYS)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val preconditionModel = PreconditionModelAdapter.fromJson(reader, customScalarAdapters)

        // Fails when __typename is absent.
        return DradeLinBookedShiftByIdQuery.StartShift(typename!!, preconditionModel)
    }
}
