/*
 * Converts the analytics-data object of the recent-orders response to and from AnalyticsData
 * through two required nested objects, mainCategory and serviceType, each handled by its own
 * adapter wrapped in obj(). fromJson fills one local per key until selectName finds no further
 * known key, then builds the result. toJson writes only the two names and their values, with no
 * braces, so the object must already be opened by an enclosing writer such as an obj() wrapper.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.RecentOrdersQuery.AnalyticsData
import app.graphql.RecentOrdersQuery.MainCategory
import app.graphql.RecentOrdersQuery.ServiceType

object CategoryServiceAdapter : Adapter<AnalyticsData> {


    /**
     * selectName returns a position in this list, so 0 means mainCategory and 1 means serviceType
     * in the when below.
     */
    private val RESPONSE_NAMES = listOf(
        "mainCategory",
        "serviceType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnalyticsData {
        var mainCategory: MainCategory? = null

        var serviceType: ServiceType? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mainCategory = IdNameAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> serviceType = NamedIdAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required: if either key never appeared, its !! throws
        // NullPointerException and no partial AnalyticsData is built.
        return AnalyticsData(
            mainCategory = mainCategory!!,
            serviceType = serviceType!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsData) {
        writer.name("mainCategory")
        IdNameAdapter2.obj().toJson(writer, customScalarAdapters, value.mainCategory)

        writer.name("serviceType")
        NamedIdAdapter.obj().toJson(writer, customScalarAdapters, value.serviceType)
    }

}
