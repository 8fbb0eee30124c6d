/*
 * Reads and writes GetSupportOrdersQuery.PageInfo, which pairs the required __typename with a
 * pageInfoModel fragment parsed by PageInfoAdapter. fromJson reads the typename, rewinds the
 * reader to the start of the same object, and then lets PageInfoAdapter read that object again.
 * toJson writes __typename and then the fragment's fields into the same JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetSupportOrdersQuery
import app.graphql2.PageInfoAdapter

object TypenameWrapperAdapter6: Adapter<GetSupportOrdersQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSupportOrdersQuery.PageInfo {
        var typename: String? = null
        
        // Only __typename is matched in this first pass, and the other fields are left for
        // PageInfoAdapter after the rewind. The rewind needs a reader that can go back, such as
        // the buffered one an obj(true) wrapper supplies.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        // The fragment fields are read from the same object
        reader.rewind()
        // Because of the rewind, PageInfoAdapter starts from the object's first field and picks
        // out its own fields from the same data.
        val pageInfoModel = PageInfoAdapter.fromJson(reader, customScalarAdapters)
        
        return GetSupportOrdersQuery.PageInfo(
            __typename = typename!!,
            pageInfoModel = pageInfoModel
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSupportOrdersQuery.PageInfo
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, because PageInfoAdapter writes its own field names
        // directly into the current object alongside __typename.
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoModel)
    }

}
