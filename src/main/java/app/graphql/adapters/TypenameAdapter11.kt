/*
 * Builds BonusDetailQuery.BonusWithDetails from one JSON object by reading it twice: first for
 * __typename, then, after rewinding, through BonusInfoAdapter for the fragment fields. toJson
 * writes __typename followed by the fragment's own pairs into the same object, with no nested
 * object around them.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BonusDetailQuery
import app.graphql2.BonusInfoAdapter

object TypenameAdapter11 : Adapter<BonusDetailQuery.BonusWithDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusDetailQuery.BonusWithDetails {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(TypenameAdapter11.RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The rewind above is what lets BonusInfoAdapter see the object's keys from the start;
        // without it the reader would already be at the object's end.
        val bonusDetails = BonusInfoAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required, so a missing key makes the !! throw NullPointerException.
        return BonusDetailQuery.BonusWithDetails(typename!!, bonusDetails)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusDetailQuery.BonusWithDetails) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BonusInfoAdapter.toJson(writer, customScalarAdapters, value.bonusDetails)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
