/*
 * Builds the top-level data of the recent-orders query from a required labels object and an
 * optional recentOrdersSection. Each nested object is delegated through obj(): labels goes to
 * HomeScreenAdapter2 and the section goes to ShopListAdapter. The section is additionally wrapped
 * in nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.RecentOrdersQuery

object LabelsSectionAdapter : Adapter<RecentOrdersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentOrdersQuery.Data {
        var _labels: RecentOrdersQuery.Labels? = null
        var _recentOrdersSection: RecentOrdersQuery.RecentOrdersSection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _labels = HomeScreenAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> _recentOrdersSection = ShopListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // labels must be present or the !! throws. recentOrdersSection may be absent or null; in
        // that case the result carries null, and toJson writes a JSON null for it.
        return RecentOrdersQuery.Data(
                labels = _labels!!,
                recentOrdersSection = _recentOrdersSection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentOrdersQuery.Data) {
        writer.name("labels")
        HomeScreenAdapter2.obj().toJson(writer, customScalarAdapters, value.labels)

        writer.name("recentOrdersSection")
        ShopListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recentOrdersSection)
    }

    private val RESPONSE_NAMES = listOf(
            "labels",
            "recentOrdersSection"
    )
}
