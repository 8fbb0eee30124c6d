/*
 * Converts a SupportInfo object whose single required field, status, is an object read and written
 * by TitleTypeAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportOrdersQuery.SupportInfo
import app.graphql.GetSupportOrdersQuery.Status

object StatusWrapperAdapter : Adapter<SupportInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportInfo {
        var status: Status? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // selectName returns 0 only for the status key; any other result ends the loop.
                0 -> status = TitleTypeAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // status!! throws NullPointerException when the object carried no status key.
        return SupportInfo(status!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportInfo) {
        with(writer) {
            name("status")
            // Mirrors fromJson, so a round trip keeps the one key.
            TitleTypeAdapter.obj().toJson(writer, customScalarAdapters, value.status)
        }
    }

    private val FIELD_NAMES = listOf("status")
}
