/*
 * Converts the top-level Data of AbsherRequestOtpMutation to and from JSON, carrying its single
 * required field absherRequestOtp. fromJson walks the keys of the response object and passes the
 * matching one to AuthenticationErrorsAdapter wrapped in obj(). toJson writes the same key through
 * that same adapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AbsherRequestOtpMutation.AbsherRequestOtp
import app.graphql.AbsherRequestOtpMutation.Data

public object AbsherOtpDataAdapter : Adapter<Data> {
    private val FIELD_NAMES: List<String> = listOf("absherRequestOtp")

    public override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        // This stays null unless the key appears, so a response without it makes the !! below
        // throw instead of building Data.
        var absherRequestOtp: AbsherRequestOtp? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    absherRequestOtp =
                        AuthenticationErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
            absherRequestOtp = absherRequestOtp!!,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("absherRequestOtp")
        AuthenticationErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.absherRequestOtp)
    }
}
