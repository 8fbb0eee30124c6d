package app.graphql.adapters

import app.graphql.RecentOrdersQuery.AnalyticsData
import app.graphql.RecentOrdersQuery.MainCategory2
import app.graphql.RecentOrdersQuery.ServiceType2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Analytics data for a recent order, with both nested objects required.
 */
object CategoryServiceAdapter : Adapter<AnalyticsData> {


    private val RESPONSE_NAMES = listOf(
        "mainCategory",
        "serviceType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnalyticsData {
        var mainCategory: MainCategory2? = null

        var serviceType: ServiceType2? = null

        // Index 0 is mainCategory and 1 is serviceType, matching RESPONSE_NAMES order.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mainCategory = Adapters.obj(IdNameAdapter2).fromJson(reader, customScalarAdapters)
                1 -> serviceType = Adapters.obj(NamedIdAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws NullPointerException if either mainCategory or serviceType is missing.
        return AnalyticsData(
            mainCategory = mainCategory!!,
            serviceType = serviceType!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsData) {
        // Output keys and adapters mirror fromJson, so a written value reads back unchanged.
        writer.name("mainCategory")
        Adapters.obj(IdNameAdapter2).toJson(writer, customScalarAdapters, value.mainCategory)

        writer.name("serviceType")
        Adapters.obj(NamedIdAdapter).toJson(writer, customScalarAdapters, value.serviceType)
    }

}
