package app.graphql.adapters

import app.graphql.GetSupportOrdersQuery.SupportInfo
import app.graphql.GetSupportOrdersQuery.Status
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * status is required. If it is missing, the !! in fromJson throws NullPointerException.
 */
object StatusWrapperAdapter : Adapter<SupportInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInfo {
        var status: Status? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Without Adapters.nullable, a JSON null for status is not accepted.
                0 -> status = Adapters.obj(TitleTypeAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SupportInfo(status!!)
    }

    /**
     * The enclosing object is opened and closed by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportInfo) {
        with(writer) {
            name("status")
            Adapters.obj(TitleTypeAdapter, false).toJson(writer, customScalarAdapters, value.status)
        }
    }

    private val FIELD_NAMES = listOf("status")
}
