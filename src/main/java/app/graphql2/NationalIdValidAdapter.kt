/*
 * Maps the single required nationalIdValid flag between JSON and
 * AbsherAuthenticationFrag.Preconditions.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object NationalIdValidAdapter : Adapter<AbsherAuthenticationFrag.Preconditions> {
    /**
     * Index 0 here is the only branch fromJson handles, so this is the only name the adapter
     * recognises.
     */
    private val FIELD_NAMES = listOf("nationalIdValid")

    /**
     * Reads fields until selectName returns a value outside FIELD_NAMES; a missing
     * "nationalIdValid" leaves the local null, so the !! below throws instead of building
     * AbsherAuthenticationFrag.Preconditions.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AbsherAuthenticationFrag.Preconditions {
        var nationalIdValid: Boolean? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Uses the non-null BooleanAdapter, and if the key appears twice the later value
                // overwrites the earlier one.
                0 -> nationalIdValid = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AbsherAuthenticationFrag.Preconditions(
                nationalIdValid = nationalIdValid!!
        )
    }

    /**
     * Writes just this key into an object the caller has already opened, so the output always
     * carries the flag that fromJson insists on.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AbsherAuthenticationFrag.Preconditions) {
        writer.name("nationalIdValid")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.nationalIdValid)
    }
}
