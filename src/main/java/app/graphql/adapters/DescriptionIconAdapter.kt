/*
 * Converts CancelOrderMutation.Description between JSON and Kotlin. Both the description text and
 * the lead icon are nullable strings, so fromJson does not fail on a missing key and toJson writes
 * null for an unset value. Reading and writing use the same misspelled key, so a round trip keeps
 * it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelOrderMutation
import java.io.IOException

object DescriptionIconAdapter: Adapter<CancelOrderMutation.Description> {
    // "descripiton" is the field name as the server spells it
    private val RESPONSE_NAMES = listOf("descripiton", "leadIcon")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelOrderMutation.Description {
        var descripiton: String? = null
        var leadIcon: String? = null
        // Loops until selectName reports no more listed names, and keys outside RESPONSE_NAMES
        // never reach a branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> descripiton = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> leadIcon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CancelOrderMutation.Description(descripiton, leadIcon)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CancelOrderMutation.Description,
    ) {
        // The written key must stay identical to RESPONSE_NAMES[0]; otherwise a later read would
        // leave the description null.
        writer.name("descripiton")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descripiton)
        writer.name("leadIcon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.leadIcon)
    }
}
