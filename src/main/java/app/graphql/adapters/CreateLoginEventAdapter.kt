/*
 * Converts the "createLoginEvent" field of BureauLogLoginEventMutation between JSON and its Bureau
 * type, passing the nested object to ErrorsAdapter through obj(), which opens and closes that
 * object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogLoginEventMutation

object CreateLoginEventAdapter : Adapter<BureauLogLoginEventMutation.Bureau> {
  private val RESPONSE_NAMES = listOf("createLoginEvent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BureauLogLoginEventMutation.Bureau {
    // Remains null if the key never appears, in which case the !! below throws instead of building
    // Bureau.
    var createLoginEvent: BureauLogLoginEventMutation.CreateLoginEvent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createLoginEvent =
            ErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BureauLogLoginEventMutation.Bureau(createLoginEvent!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BureauLogLoginEventMutation.Bureau
  ): Unit {
    // The name has to be written before the value so the writer pairs them as one entry.
    writer.name("createLoginEvent")
    ErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.createLoginEvent)
  }
}
