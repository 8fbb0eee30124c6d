package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestUserMutation.CreateGuestUser
import app.graphql.CreateGuestUserMutation.Data2
import java.io.IOException

public object CreateGuestUserDataAdapter : Adapter<Data2> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data2 {
    var createGuestUser: CreateGuestUser? = null
    while (true) {
      // Any key other than createGuestUser ends the loop, since it is the only entry in
      // responseFields.
      if (reader.selectName(responseFields) == 0) {
        createGuestUser =
            GuestUserAdapter.obj().fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // createGuestUser is required, so a missing field fails here with a NullPointerException
    // rather than returning partial Data2.
    return Data2(
      createGuestUser = createGuestUser!!
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data2
  ) {
    writer.name("createGuestUser")
    GuestUserAdapter.obj().toJson(writer, customScalarAdapters, value.createGuestUser)
  }

  private val responseFields: List<String> = listOf(
      "createGuestUser",
  )
}
