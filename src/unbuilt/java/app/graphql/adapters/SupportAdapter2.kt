package app.graphql.adapters

import app.graphql.GetSupportGeneralComplaintsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes the single required "support" field of Data2 through HelpCenterAdapter.
 */
object SupportAdapter2 : Adapter<GetSupportGeneralComplaintsQuery.Data2> {
    private val RESPONSE_NAMES = listOf(
        "support",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportGeneralComplaintsQuery.Data2 {
        var support: GetSupportGeneralComplaintsQuery.Support? = null
        
        while (true) {
            // Index 0 is "support" in RESPONSE_NAMES; reordering that list would change which case
            // runs.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> support = 
                        Adapters.obj(HelpCenterAdapter, isOptional = false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is required, so a response without "support" throws a NullPointerException
        // here.
        return GetSupportGeneralComplaintsQuery.Data2(
        support = support!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportGeneralComplaintsQuery.Data2) {
        writer.name("support")
        Adapters.obj(HelpCenterAdapter, isOptional = false).toJson(writer, customScalarAdapters, value.support)
    }

}
