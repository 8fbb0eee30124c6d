/*
 * Reads and writes the data of the Nafath request-code mutation, whose nafathRequestCode object
 * NafathAuthenticationAdapter parses and writes through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.NafathRequestCodeMutation

object NafathRequestCodeAdapter: Adapter<NafathRequestCodeMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NafathRequestCodeMutation.Data {
        var _nafathRequestCode: NafathRequestCodeMutation.NafathRequestCode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _nafathRequestCode = NafathAuthenticationAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // nafathRequestCode is required: if the key never arrived, the !! throws a
        // NullPointerException instead of returning Data without it.
        return NafathRequestCodeMutation.Data(
            nafathRequestCode = _nafathRequestCode!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NafathRequestCodeMutation.Data) {
        writer.name("nafathRequestCode")
        // This uses the same wrapped adapter as fromJson, so fromJson can read back the object
        // written here.
        NafathAuthenticationAdapter.obj().toJson(writer, customScalarAdapters, value.nafathRequestCode)
    }

    private val RESPONSE_NAMES = listOf("nafathRequestCode")
}
