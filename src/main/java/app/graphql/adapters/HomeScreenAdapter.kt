/*
 * Maps HomeScreenQuery.Labels, which holds one required nested "homeScreen" object that
 * HomeFeedAdapter parses and writes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery
import java.io.IOException

object HomeScreenAdapter: Adapter<HomeScreenQuery.Labels> {
    private val RESPONSE_NAMES = listOf("homeScreen")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.Labels {
        var homeScreen: HomeScreenQuery.HomeScreen? = null
        // Stops at the first result other than 0, so only "homeScreen" keys are consumed from this
        // object.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            homeScreen = HomeFeedAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // This adapter has no nullable(), so the object must be present. A missing key leaves
        // homeScreen null and !! throws.
        return HomeScreenQuery.Labels(homeScreen!!)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeScreenQuery.Labels,
    ) {
        writer.name("homeScreen")
        HomeFeedAdapter.obj().toJson(writer, customScalarAdapters, value.homeScreen)
    }
}
