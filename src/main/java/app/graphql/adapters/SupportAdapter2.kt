/*
 * Parses and writes the Data root of GetSupportGeneralComplaintsQuery, whose only field, support,
 * is a nested object handled by HelpCenterAdapter through obj(). Neither method opens or closes
 * the Data object itself, so the reader and writer must already be inside it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportGeneralComplaintsQuery

object SupportAdapter2 : Adapter<GetSupportGeneralComplaintsQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "support",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportGeneralComplaintsQuery.Data {
        var support: GetSupportGeneralComplaintsQuery.Support? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> support = 
                        HelpCenterAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing support key throws NullPointerException, so a Data without support is never
        // built.
        return GetSupportGeneralComplaintsQuery.Data(
        support = support!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportGeneralComplaintsQuery.Data) {
        writer.name("support")
        HelpCenterAdapter.obj().toJson(writer, customScalarAdapters, value.support)
    }

}
