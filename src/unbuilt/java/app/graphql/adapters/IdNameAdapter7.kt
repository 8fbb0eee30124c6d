package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery

/**
 * All three strings are required. A ServiceType2 is only built when id, name and nameEn were all
 * read.
 */
object IdNameAdapter7 : Adapter<HomeScreenQuery.ServiceType> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "nameEn")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): HomeScreenQuery.ServiceType {
    var id: String? = null
    var name: String? = null
    var nameEn: String? = null
    // The loop exits on the first index that is not 0, 1 or 2, which marks the end of the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        2 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // Any key that never appeared leaves its variable null, so the matching !! throws.
          return HomeScreenQuery.ServiceType(
              id = id!!,
              name = name!!,
              nameEn = nameEn!!
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.ServiceType,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.name)
    writer.name("nameEn")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.nameEn)
  }
}
