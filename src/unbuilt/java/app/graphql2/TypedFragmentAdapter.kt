package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypedFragmentAdapter : Adapter<RejectBundledAssignmentsAPIModel.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectBundledAssignmentsAPIModel.Error {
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
        return RejectBundledAssignmentsAPIModel.Error(
            typename!!,
            errorModel,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectBundledAssignmentsAPIModel.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields go into the same object as __typename, with no name of their own.
        MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }

    private val FIELD_NAMES = listOf(
        "__typename",
    )
}
