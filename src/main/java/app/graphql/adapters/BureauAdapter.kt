/*
 * Wraps the login-event mutation's data, reading its one optional key, bureau, into
 * BureauLogLoginEventMutation.Data and writing it back.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogLoginEventMutation

object BureauAdapter : Adapter<BureauLogLoginEventMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogLoginEventMutation.Data {
    var _bureau: BureauLogLoginEventMutation.Bureau? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _bureau = CreateLoginEventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here. An object without bureau, or one with "bureau": null, yields
    // Data(bureau = null), and toJson then writes "bureau": null.
    return BureauLogLoginEventMutation.Data(
    bureau = _bureau
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogLoginEventMutation.Data) {
    writer.name("bureau")
    CreateLoginEventAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bureau)
  }

  private val RESPONSE_NAMES: List<String> = listOf("bureau")
}
