package app.graphql2

import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

object TypedNodeAdapter : Adapter<ViewBundledAssignmentsModel.BundledAssignmentError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewBundledAssignmentsModel.BundledAssignmentError {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if __typename was missing from the object.
        return ViewBundledAssignmentsModel.BundledAssignmentError(
            typename!!,
            errorModel,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewBundledAssignmentsModel.BundledAssignmentError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields are written into the same object as __typename, with no name of their
        // own.
        MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }

    private val FIELD_NAMES = listOf(
        "__typename",
    )
}
