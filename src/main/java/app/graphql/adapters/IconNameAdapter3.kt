/*
 * Maps HomeScreenQuery.Subscription1 to and from a JSON object with two string keys, icon and
 * name. fromJson stores each value in a local by the index that selectName returns, then builds
 * the model once the loop ends. toJson writes both keys in the order of RESPONSE_NAMES and leaves
 * the enclosing braces to the caller.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery

/**
 * Both icon and name are required strings.
 */
object IconNameAdapter3 : Adapter<HomeScreenQuery.Subscription1> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): HomeScreenQuery.Subscription1 {
    var _icon: String? = null
    var _name: String? = null
    // The loop ends when selectName returns an index with no branch, which happens once no further
    // listed key is found. A repeated key keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _icon = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws if either key was missing from the response.
    return HomeScreenQuery.Subscription1(
      icon = _icon!!,
      name = _name!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.Subscription1
  ) {
    // Both values are non-null in the model, so they are written with the plain StringAdapter and
    // no nullable() wrapper.
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  /**
   * Index 0 is icon and 1 is name, matching fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "icon",
    "name"
  )
}
