package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery.AnalyticsDataAlt
import app.graphql.HomeScreenQuery.ServiceTypeBrief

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
                0 -> serviceType = IdNameAdapter6.obj()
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
            IdNameAdapter6.obj()
                .toJson(writer, customScalarAdapters, value.serviceType)
        }
    }

    private val FIELD_NAMES = listOf("serviceType")
}
