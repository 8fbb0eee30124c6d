/*
 * Builds BundledAssignmentsViewAssignmentMutation.Error from an error object. It first reads the
 * __typename, then passes the same object again to MessageAdapter for the errorModel part. toJson
 * writes __typename first and then calls MessageAdapter directly, not through obj(), at the same
 * writer position.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BundledAssignmentsViewAssignmentMutation
import app.graphql2.MessageAdapter
import java.io.IOException

object TypenameAdapter7 : Adapter<BundledAssignmentsViewAssignmentMutation.Error> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsViewAssignmentMutation.Error {
        var typename: String? = null

        // Only __typename is selected in this pass; the loop ends at the first result other than
        // 0.
        while (true) {
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The fragment reads the same object again from its start
        reader.rewind()
        val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)

        // The !! is checked only after MessageAdapter has read the object, so a missing __typename
        // throws after the second read has already run.
        return BundledAssignmentsViewAssignmentMutation.Error(
          typename!!,
          errorModel
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BundledAssignmentsViewAssignmentMutation.Error,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
