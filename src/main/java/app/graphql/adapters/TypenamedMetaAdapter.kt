/*
 * Builds the Nafath authentication object of its query from a __typename and a NafathAuthModel
 * fragment, both taken from one JSON object. fromJson scans for __typename, rewinds to the
 * object's start, and lets NafathAuthModelAdapter parse the object again. toJson writes __typename
 * and then the fragment's fields inline.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetCourierNafathAuthQuery
import app.graphql2.NafathAuthModel
import app.graphql2.NafathAuthModelAdapter

object TypenamedMetaAdapter : Adapter<GetCourierNafathAuthQuery.NafathAuthentication> {

    private val RESPONSE_NAMES = listOf(
        "__typename",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourierNafathAuthQuery.NafathAuthentication {
        var typename: String? = null

        // Stays null through the loop and is only assigned after the rewind.
        var nafathAuthModel: NafathAuthModel? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // Parses the model from the same fields the loop passed over. It must run after the
        // rewind, because the loop left the reader at the object's end.
        nafathAuthModel = NafathAuthModelAdapter.fromJson(reader, customScalarAdapters)
        // typename!! makes __typename mandatory, and the fragment result is passed on as returned.
        return GetCourierNafathAuthQuery.NafathAuthentication(
            __typename = typename!!,
            nafathAuthModel

        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourierNafathAuthQuery.NafathAuthentication) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Writes the fragment's fields straight into the current object, so the output holds
        // __typename followed by the fragment's keys.
        NafathAuthModelAdapter.toJson(writer, customScalarAdapters, value.nafathAuthModel)
    }

}
