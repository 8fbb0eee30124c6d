/*
 * Builds the NafathAuthentication of NafathRequestCodeMutation from one JSON object read twice:
 * first for __typename, then in full by NafathAuthModelAdapter after rewinding. toJson mirrors
 * this by writing __typename and then letting the fragment adapter write its own keys into the
 * same object, with no nested object between them.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.NafathRequestCodeMutation
import app.graphql2.NafathAuthModelAdapter

object TypedFragmentAdapter : Adapter<NafathRequestCodeMutation.NafathAuthentication> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NafathRequestCodeMutation.NafathAuthentication {
        var typename: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Re-read the same object as the fragment
        reader.rewind()
        val nafathAuthModel = NafathAuthModelAdapter.fromJson(reader, customScalarAdapters)
        return NafathRequestCodeMutation.NafathAuthentication(
        __typename = typename!!,
        nafathAuthModel = nafathAuthModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NafathRequestCodeMutation.NafathAuthentication) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        NafathAuthModelAdapter.toJson(writer, customScalarAdapters, value.nafathAuthModel)
        
    }

}
