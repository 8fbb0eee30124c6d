package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery.AnalyticsData
import app.graphql.HomeScreenQuery.ServiceType2

/**
 * Maps "serviceType" to AnalyticsData. The nested object is read and written by IdNameAdapter4.
 */
object ServiceTypeAdapter3 : Adapter<AnalyticsData> {
    private val RESPONSE_NAMES = listOf("serviceType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnalyticsData {
        var _serviceType: ServiceType2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _serviceType = IdNameAdapter4.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // serviceType is non-null in the model; if the key is missing, the !! throws instead of
        // returning a half-filled object.
        return AnalyticsData(
            serviceType = _serviceType!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsData) {
        writer.name("serviceType")
        IdNameAdapter4.obj().toJson(writer, customScalarAdapters, value.serviceType)
    }
}
