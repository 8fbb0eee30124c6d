package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery

/**
 * Holds the two cell lists of the home screen's primary section.
 */
object HomeCellsAdapter : Adapter<HomeScreenQuery.PrimarySection> {
  private val FIELD_NAMES: List<String> = listOf("homeScreenCells",
      "discoverPrilariaCells")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeScreenQuery.PrimarySection {
    var homeScreenCells: List<HomeScreenQuery.HomeScreenCell?>? = null
    var discoverPrilariaCells: List<HomeScreenQuery.DiscoverPrilariaCell?>? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Each list is optional as a whole, but its elements are non-null items.
        0 -> homeScreenCells =
            ItemConfigAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        1 -> discoverPrilariaCells =
            ServiceItemAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // Neither list is asserted, so a section missing either key is built with null for that list
    // rather than failing.
    return HomeScreenQuery.PrimarySection(homeScreenCells, discoverPrilariaCells)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeScreenQuery.PrimarySection,
  ) {
    // Both lists are written even when null, in the same order as FIELD_NAMES.
    writer.name("homeScreenCells")
    ItemConfigAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.homeScreenCells)
    writer.name("discoverPrilariaCells")
    ServiceItemAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.discoverPrilariaCells)
  }
}
