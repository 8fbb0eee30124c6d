package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery.AnalyticsData1
import app.graphql.HomeScreenQuery.ServiceType4

/**
 * Holds one required serviceType object.
 */
object ServiceTypeAdapter2 : Adapter<AnalyticsData1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnalyticsData1 {
        var serviceType: ServiceType4? = null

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
        return AnalyticsData1(serviceType = serviceType!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsData1) {
        with(writer) {
            name("serviceType")
            IdNameAdapter6.obj()
                .toJson(writer, customScalarAdapters, value.serviceType)
        }
    }

    private val FIELD_NAMES = listOf("serviceType")
}
