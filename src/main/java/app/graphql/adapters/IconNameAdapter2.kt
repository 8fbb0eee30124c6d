/*
 * Converts a JSON object with two required strings, icon and name, into a Subscription and back,
 * reading them in any order from an object the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery.Subscription
import java.io.IOException

public object IconNameAdapter2 : Adapter<Subscription> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Subscription {
    var icon: String? = null
    var name: String? = null
    while (true) {
      // Branch 0 is icon and branch 1 is name, matching responseFields, so keep both in step when
      // adding a field.
      when (reader.selectName(responseFields)) {
        0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"icon":"a"}, name stays null and name!! throws, so both fields must be present.
    return Subscription(
      icon = icon!!,
      name = name!!
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Subscription
  ) {
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  private val responseFields: List<String> = listOf(
      "icon",
      "name",
  )
}
