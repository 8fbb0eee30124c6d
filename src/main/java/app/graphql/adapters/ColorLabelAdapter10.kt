/*
 * Converts the title object of SubscriptionDetailQuery between JSON and
 * SubscriptionDetailQuery.Title, which has two required string fields, color and label. The fields
 * may arrive in either order; each is kept in its local until the object ends.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.SubscriptionDetailQuery

object ColorLabelAdapter10 : Adapter<SubscriptionDetailQuery.Title> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDetailQuery.Title {
      var color: String? = null

      var label: String? = null

      while (true) {
        // Index 0 is color and 1 is label, matching NAMES; reordering that list without changing
        // the branches would swap the two values.
        when (reader.selectName(NAMES)) {
          0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing color or label leaves its local null, so the !! throws here.
      return SubscriptionDetailQuery.Title(
        color = color!!,
        label = label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.Title) {
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    private val NAMES: List<String> = listOf("color", "label")
  }
