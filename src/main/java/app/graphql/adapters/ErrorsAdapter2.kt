/*
 * Converts the GPS-state mutation result, whose only key is an optional array of error objects,
 * each parsed by MessageAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserGpsStateMutation

object ErrorsAdapter2 : Adapter<UpdateUserGpsStateMutation.UpdateUserGpsState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserGpsStateMutation.UpdateUserGpsState {
    var _errors: kotlin.collections.List<UpdateUserGpsStateMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() sits outside list(), so only the whole array may be null. Each element goes
        // through obj() with no nullable wrapper of its own.
        0 -> _errors = MessageAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent errors key and "errors": null both give errors = null, while an empty array gives
    // an empty list.
    return UpdateUserGpsStateMutation.UpdateUserGpsState(
    errors = _errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserGpsStateMutation.UpdateUserGpsState) {
    writer.name("errors")
    MessageAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES: List<String> = listOf("errors")
}
