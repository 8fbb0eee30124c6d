package app.graphql.adapters

import app.graphql.HomeScreenQuery.AnalyticsDataAlt
import app.graphql.HomeScreenQuery.ServiceTypeBrief
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Holds one required serviceType object.
 */
object ServiceTypeAdapter2 : Adapter<AnalyticsDataAlt> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnalyticsDataAlt {
        var serviceType: ServiceTypeBrief? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // This field is not wrapped in nullable, so serviceType must be present and
                // non-null.
                0 -> serviceType = Adapters.obj(IdNameAdapter6, false)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if the serviceType key never appeared.
        return AnalyticsDataAlt(serviceType = serviceType!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsDataAlt) {
        with(writer) {
            name("serviceType")
            Adapters.obj(IdNameAdapter6, false)
                .toJson(writer, customScalarAdapters, value.serviceType)
        }
    }

    private val FIELD_NAMES = listOf("serviceType")
}
