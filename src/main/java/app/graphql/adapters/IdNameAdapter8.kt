/*
 * Converts HomeScreenQuery.Category to and from a JSON object of three strings: id, name and
 * nameEn. fromJson stores each value by the index selectName reports, so the branch numbers depend
 * on the order of RESPONSE_NAMES, and it builds Category only after the loop. toJson writes the
 * keys in that same order and adds no object braces of its own.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery

/**
 * All three Category strings are required; nameEn is read separately from name.
 */
object IdNameAdapter8 : Adapter<HomeScreenQuery.Category> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): HomeScreenQuery.Category {
    var _id: String? = null
    var _name: String? = null
    var _nameEn: String? = null
    // Keys may arrive in any order, because each is matched by its index and not by its position.
    // If a key is repeated in the response, its last value wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any missing key among id, name and nameEn throws here.
    return HomeScreenQuery.Category(
      id = _id!!,
      name = _name!!,
      nameEn = _nameEn!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.Category
  ) {
    // Example: Category(id = "7", name = "A", nameEn = "B") is written as id, name, nameEn, and
    // fromJson reads those keys back into the same three fields.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("nameEn")
    StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
  }

  /**
   * Index order must match the branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "nameEn"
  )
}
