package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestUserMutation.Data2
import app.graphql.CreateGuestUserMutation.GuestUser

/**
 * Wraps the single optional guestUser field. A missing key and a JSON null both give null, and no
 * exception is thrown.
 */
object GuestUserAdapter : Adapter<Data2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var guestUser: GuestUser? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> guestUser =
                    AuthTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(guestUser)
    }

    /**
     * The caller supplies the enclosing beginObject and endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        with(writer) {
            name("guestUser")
            AuthTokenAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.guestUser)
        }
    }

    private val FIELD_NAMES = listOf("guestUser")
}
