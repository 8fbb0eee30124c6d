/*
 * Converts the single guestUser field of a CreateGuestUser result between JSON and Kotlin. The
 * nested object goes to AuthTokenAdapter on both read and write.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestUserMutation.CreateGuestUser
import app.graphql.CreateGuestUserMutation.GuestUser

object GuestUserAdapter : Adapter<CreateGuestUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestUser {
        var guestUser: GuestUser? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Wrapped in nullable(), so a JSON null or an absent key leaves guestUser null,
                // and CreateGuestUser is still built without error.
                0 -> guestUser =
                    AuthTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateGuestUser(guestUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGuestUser) {
        with(writer) {
            name("guestUser")
            // A null guestUser is written as JSON null rather than left out.
            AuthTokenAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.guestUser)
        }
    }

    private val FIELD_NAMES = listOf("guestUser")
}
