package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery

/**
 * Holds only "__typename" for DradeLin, which is read as a plain string.
 */
object TypenameAdapter3 : Adapter<GetUserDetailsQuery.DradeLin> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserDetailsQuery.DradeLin {
        var typename: String? = null
        
        while (true) {
            // The loop ends at the first name that is not "__typename".
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response missing "__typename" fails here with a NullPointerException.
        return GetUserDetailsQuery.DradeLin(
        __typename = typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserDetailsQuery.DradeLin) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

}
