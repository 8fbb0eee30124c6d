package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object NameAdapter2 : Adapter<SupportResponseModel.ComplaintReason> {
    private val RESPONSE_NAMES = listOf("name")
    /**
     * Stops reading at the first name that is not "name".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportResponseModel.ComplaintReason {
        var name: String? = null
        while (reader.a3(RESPONSE_NAMES) == 0) {
            name = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        // A missing name throws a NullPointerException instead of producing an empty reason.
        return SupportResponseModel.ComplaintReason(name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportResponseModel.ComplaintReason) {
        writer.Y("name")
        Adapters.a.toJson(writer, customScalarAdapters, value.name)
    }
}
