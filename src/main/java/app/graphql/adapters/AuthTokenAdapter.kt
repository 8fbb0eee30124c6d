/*
 * Maps a guest-user JSON object to CreateGuestUserMutation.GuestUser and back, using the same
 * three string keys in both directions. fromJson starts inside an object that is already open, and
 * toJson writes bare name/value pairs, so the caller opens and closes the object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateGuestUserMutation

object AuthTokenAdapter : Adapter<CreateGuestUserMutation.GuestUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestUserMutation.GuestUser {
        var id: String? = null
        var authToken: String? = null
        var intercomIdentityHash: String? = null
        loop@ while (true) {
            when (reader.selectName(AuthTokenAdapter.RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> authToken = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> intercomIdentityHash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Every field is required: a key missing from the object leaves its variable null, and the
        // !! here throws NullPointerException.
        return CreateGuestUserMutation.GuestUser(id!!, authToken!!, intercomIdentityHash!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGuestUserMutation.GuestUser) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("authToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.authToken)
        writer.name("intercomIdentityHash")
        StringAdapter.toJson(writer, customScalarAdapters, value.intercomIdentityHash)
    }

    /**
     * A name's position in this list is its branch number in fromJson; for example, "authToken" at
     * index 1 fills authToken.
     */
    private val RESPONSE_NAMES = listOf<String>("id", "authToken", "intercomIdentityHash")
}
