/*
 * Reads and writes the labels object of the recent orders query, whose single homeScreen field is
 * handed to DiscoverScreenAdapter as a nested object through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.RecentOrdersQuery

object HomeScreenAdapter2: Adapter<RecentOrdersQuery.Labels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentOrdersQuery.Labels {
        var _homeScreen: RecentOrdersQuery.HomeScreen? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _homeScreen = DiscoverScreenAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // homeScreen is required: if its key was absent, the local is still null and the !! throws
        // rather than returning Labels without it.
        return RecentOrdersQuery.Labels(
            homeScreen = _homeScreen!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentOrdersQuery.Labels) {
        writer.name("homeScreen")
        DiscoverScreenAdapter.obj().toJson(writer, customScalarAdapters, value.homeScreen)
    }

    private val RESPONSE_NAMES = listOf("homeScreen")
}
