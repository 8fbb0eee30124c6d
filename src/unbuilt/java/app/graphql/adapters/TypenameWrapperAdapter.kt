package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.NafathAuthModelAdapter
import com.prilaria.GetUserDetailsQuery
import java.io.IOException

/**
 * Pairs __typename with the NafathAuthModel fragment read from the same JSON object.
 */
object TypenameWrapperAdapter: Adapter<GetUserDetailsQuery.NafathAuthentication> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserDetailsQuery.NafathAuthentication {
        var __typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read from the same object, starting over
        reader.rewind()
        // The fragment is read after rewinding, so both adapters consume the same keys
        // independently.
        val nafathAuthModel = NafathAuthModelAdapter.fromJson(reader, customScalarAdapters)
        return GetUserDetailsQuery.NafathAuthentication(__typename!!, nafathAuthModel)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserDetailsQuery.NafathAuthentication,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename inside the current object.
        NafathAuthModelAdapter.toJson(writer, customScalarAdapters, value.nafathAuthModel)
    }
}
