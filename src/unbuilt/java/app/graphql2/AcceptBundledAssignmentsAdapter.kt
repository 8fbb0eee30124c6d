package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
internal object AcceptBundledAssignmentsAdapter : Adapter<AcceptBundledAssignmentsAPIModel> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptBundledAssignmentsAPIModel {
    var bundledAssignment: AcceptBundledAssignmentsAPIModel.BundledAssignment? = null
    var errors: List<AcceptBundledAssignmentsAPIModel.Error>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> bundledAssignment = CourierAdapter2.obj().fromJson(reader, customScalarAdapters)
        // AcceptErrorAdapter.obj(true) reads each error element, list() turns the JSON array into a
        // List, and nullable() lets a JSON null through as a null list.
        1 -> errors = AcceptErrorAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing bundledAssignment makes the !! throw; a missing errors key leaves errors null.
    return AcceptBundledAssignmentsAPIModel(
      bundledAssignment = bundledAssignment!!,
      errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptBundledAssignmentsAPIModel) {
    writer.name("bundledAssignment")
    CourierAdapter2.obj().toJson(writer, customScalarAdapters, value.bundledAssignment)
    writer.name("errors")
    AcceptErrorAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES = listOf(
    "bundledAssignment",
    "errors"
  )
}

/**
 * One element of errors: __typename, then the ErrorModel fragment read from the same object.
 */
private object AcceptErrorAdapter : Adapter<AcceptBundledAssignmentsAPIModel.Error> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptBundledAssignmentsAPIModel.Error {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)
    return AcceptBundledAssignmentsAPIModel.Error(typename!!, errorModel)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptBundledAssignmentsAPIModel.Error) {
    writer.name("__typename")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
  }
}
