/*
 * Converts a support reason to and from JSON. It uses four keys, and all of them are required, so
 * a missing one makes fromJson fail when the model is built.
 */
package app.graphql2




import app.graphql.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.SupportService

object ServiceAdapter : Adapter<SupportReasons.PrimaryReason> {
  /**
   * Each name's index here picks the matching branch in fromJson, so the list order and the branch
   * numbers must change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "service", "nameEn")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportReasons.PrimaryReason {
    var id: String? = null
    var name: String? = null
    var service: SupportService? = null
    var nameEn: String? = null
    // The loop stops when selectName returns an index outside 0..3, and keys can come in any
    // order.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // service is read through DateAdapter rather than a built-in adapter, and is
        // written back the same way in toJson.
        2 -> service = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are forced with !!, so if the JSON omits any key, a NullPointerException is
    // thrown here and no partial model is returned.
    return SupportReasons.PrimaryReason(
      id = id!!,
      name = name!!,
      service = service!!,
      nameEn = nameEn!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SupportReasons.PrimaryReason
  ) {
    // Keys are written in the order of RESPONSE_NAMES, and the caller opens and closes the
    // enclosing object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("service")
    DateAdapter.toJson(writer, customScalarAdapters, value.service)
    writer.name("nameEn")
    StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
  }
}
