/*
 * Converts the AnalyticsData object of CaltaVanDetailsQuery, which holds two nested objects.
 * mainCategory is read and written through NamedIdAdapter2 and serviceType through IdNameAdapter,
 * each wrapped in obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery.AnalyticsData
import app.graphql.CaltaVanDetailsQuery.CategoryRef
import app.graphql.CaltaVanDetailsQuery.ServiceType2

internal object CategoryServiceAdapter2 : Adapter<AnalyticsData> {
    /**
     * Index 0 selects mainCategory and 1 selects serviceType in fromJson, so this order must stay
     * in step with the when branches.
     */
    private val FIELD_NAMES: List<String> = listOf("mainCategory", "serviceType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnalyticsData {
        var mainCategory: CategoryRef? = null
        var serviceType: ServiceType2? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> mainCategory = NamedIdAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> serviceType = IdNameAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either name is absent from the JSON, its !! throws
        // NullPointerException and no AnalyticsData is built.
        return AnalyticsData(mainCategory!!, serviceType!!)
    }

    /**
     * Writes the two nested objects in list order, each opened and closed by obj() around its
     * delegate.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsData) {
        writer.name("mainCategory")
        NamedIdAdapter2.obj().toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("serviceType")
        IdNameAdapter.obj().toJson(writer, customScalarAdapters, value.serviceType)
    }
}
