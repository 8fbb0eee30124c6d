package app.graphql.adapters

import app.graphql.GetSupportOrdersQuery
import app.graphql2.PageInfoAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads a page-info object whose own field is only __typename, and then reads the remaining fields
 * through PageInfoAdapter from the same JSON object.
 */
object TypenameWrapperAdapter6: Adapter<GetSupportOrdersQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSupportOrdersQuery.PageInfo {
        var typename: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The loop ends at the first name that is not __typename, so it stops before the
                // fragment fields.
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        // The fragment fields are read from the same object
        reader.L()
        val pageInfoModel = PageInfoAdapter.fromJson(reader, customScalarAdapters)
        
        return GetSupportOrdersQuery.PageInfo(
            typename = typename!!,
            pageInfoModel = pageInfoModel
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSupportOrdersQuery.PageInfo
    ) {
        writer.Y("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields are written into the same object right after __typename, without a
        // nested key.
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoModel)
    }

}
