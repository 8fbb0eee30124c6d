package app.graphql.adapters

import app.graphql.GetOrderSupportQuery.Support
import app.graphql2.ComplaintDataAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads __typename first, then parses the whole object again as the fragment model.
 */
object TypenameAdapter9 : Adapter<Support> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Support {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again from its start for the fragment fields
        reader.rewind()
        // This needs the reader back at the object's start, because the fragment adapter reads
        // keys this loop has already passed.
        val supportResponseModel = ComplaintDataAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException if __typename was absent.
        return Support(typename!!, supportResponseModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Support) {
        with(writer) {
            name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment writes its fields into the same object, straight after __typename.
            ComplaintDataAdapter.toJson(writer, customScalarAdapters, value.supportResponseModel)
        }
    }

    private val FIELD_NAMES = listOf("__typename")
}
