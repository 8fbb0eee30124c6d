/*
 * Reads and writes the JSON for a ServiceTypeDetailQuery.Tag2 with five scalar fields. fromJson
 * collects values into nullable locals as their keys come up, then asserts the required ones when
 * it builds the model; toJson writes all five names in the order of RESPONSE_KEYS. Only image may
 * be absent or null; id, name, nameEn and isSubscription are required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ServiceTypeDetailQuery

object CategoryAdapter : Adapter<ServiceTypeDetailQuery.Tag2> {
    /**
     * Positions in this list are the branch numbers matched in fromJson.
     */
    private val RESPONSE_KEYS = listOf("id", "image", "name", "nameEn", "isSubscription")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ServiceTypeDetailQuery.Tag2 {
        var id: String? = null
        var image: String? = null
        var name: String? = null
        var nameEn: String? = null
        var isSubscription: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
                // isSubscription goes through BooleanAdapter, so a JSON true or false is expected
                // here, not a string.
                4 -> isSubscription = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If a required key never appeared, its local is still null and the !! throws
        // NullPointerException, so a response missing, for example, nameEn fails here rather than
        // producing a partial tag.
        return ServiceTypeDetailQuery.Tag2(
            id = id!!,
            image = image,
            name = name!!,
            nameEn = nameEn!!,
            isSubscription = isSubscription!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ServiceTypeDetailQuery.Tag2
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameEn")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
        writer.name("isSubscription")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscription)
    }
}
