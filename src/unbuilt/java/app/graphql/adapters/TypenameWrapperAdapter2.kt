package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery
import app.graphql2.ComplaintDataAdapter

/**
 * The support object carries __typename plus fragment fields that ComplaintDataAdapter reads from
 * the same JSON object.
 */
object TypenameWrapperAdapter2 : Adapter<CaltaVanDetailsQuery.Support> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CaltaVanDetailsQuery.Support {
        var typename: String?? = null
        // Only __typename is picked up on this pass; everything else is left for the fragment
        // adapter after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields.
        reader.rewind()
        // Must come after rewind, otherwise the fragment adapter would start at the end of the
        // object and find no fields.
        val supportResponseModel = ComplaintDataAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required; a response without it throws a NullPointerException here.
        return CaltaVanDetailsQuery.Support(
            __typename = typename!!,
            details = supportResponseModel,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.Support,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields go into the same JSON object, right after __typename, with no nested
        // key.
        ComplaintDataAdapter.toJson(writer, customScalarAdapters, value.details)
    }
}
