/*
 * Reads and writes the Support object, which wraps a single required createGuestUser object and
 * delegates that nested object to GuestUserAdapter. The obj() call around GuestUserAdapter opens
 * and closes the nested object's braces. This adapter itself expects the caller to handle its own
 * braces.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestUserMutation.CreateGuestUser
import app.graphql.CreateGuestUserMutation.Support
import java.io.IOException

public object CreateGuestUserDataAdapter : Adapter<Support> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Support {
    var createGuestUser: CreateGuestUser? = null
    while (true) {
      // Only index 0 is listed, so any other result stops the loop, leaving createGuestUser as
      // last read.
      if (reader.selectName(responseFields) == 0) {
        createGuestUser =
            GuestUserAdapter.obj().fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // createGuestUser is required, so a missing field fails here with a NullPointerException
    // rather than returning partial Support.
    return Support(
      createGuestUser = createGuestUser!!
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Support
  ) {
    writer.name("createGuestUser")
    GuestUserAdapter.obj().toJson(writer, customScalarAdapters, value.createGuestUser)
  }

  private val responseFields: List<String> = listOf(
      "createGuestUser",
  )
}
