package app.graphql.adapters

import app.graphql.HomeScreenQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.obj
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * homeScreen is required and wrapped in the Labels type.
 */
object HomeScreenAdapter: Adapter<HomeScreenQuery.Labels> {
    private val RESPONSE_NAMES = listOf("homeScreen")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.Labels {
        var homeScreen: HomeScreenQuery.HomeScreen? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            homeScreen = HomeFeedAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // Missing homeScreen throws; unlike nullable siblings, obj() is not wrapped in nullable(),
        // so a JSON null also fails.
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
