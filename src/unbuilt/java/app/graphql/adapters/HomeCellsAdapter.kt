package app.graphql.adapters

import app.graphql.HomeScreenQuery
import graphql.ItemConfig
import graphql.ServiceItem
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Holds the two cell lists of the home screen's primary section.
 */
object HomeCellsAdapter : b_2<HomeScreenQuery.PrimarySection> {
  private val FIELD_NAMES: List<String> = listOf("homeScreenCells",
      "discoverPrilariaCells")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      HomeScreenQuery.PrimarySection {
    var homeScreenCells: List<ItemConfig>? = null
    var discoverPrilariaCells: List<ServiceItem>? = null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // Each list is optional as a whole, but its elements are non-null items.
        0 -> homeScreenCells =
            d_2.b(d_2.a(d_2.d(ItemConfigAdapter, false, 1, null))).a(reader,
                customScalarAdapters)
        1 -> discoverPrilariaCells =
            d_2.b(d_2.a(d_2.d(ServiceItemAdapter, false, 1, null))).a(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // Neither list is asserted, so a section missing either key is built with null for that list
    // rather than failing.
    return HomeScreenQuery.PrimarySection(homeScreenCells, discoverPrilariaCells)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: HomeScreenQuery.PrimarySection,
  ) {
    // Both lists are written even when null, in the same order as FIELD_NAMES.
    writer.Y("homeScreenCells")
    d_2.b(d_2.a(d_2.d(ItemConfigAdapter, false, 1, null))).b(writer,
        customScalarAdapters, value.homeScreenCells)
    writer.Y("discoverPrilariaCells")
    d_2.b(d_2.a(d_2.d(ServiceItemAdapter, false, 1, null))).b(writer,
        customScalarAdapters, value.discoverPrilariaCells)
  }
}
