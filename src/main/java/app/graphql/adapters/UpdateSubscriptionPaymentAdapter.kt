/*
 * Converts the top-level data of UpdateSubscriptionPaymentMutation between JSON and its Data type.
 * The only field, updateSubscriptionPayment, is an object that UpdateSubscriptionPaymentAdapter2
 * handles through obj(). fromJson finds that field and delegates; toJson writes its name and
 * delegates the value the same way.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateSubscriptionPaymentMutation

object UpdateSubscriptionPaymentAdapter : Adapter<UpdateSubscriptionPaymentMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation.Data {
      var updateSubscriptionPayment: UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // The nested object is parsed entirely by UpdateSubscriptionPaymentAdapter2; this
          // loop only selects the field.
          0 -> updateSubscriptionPayment = UpdateSubscriptionPaymentAdapter2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The field is required: if the JSON has no updateSubscriptionPayment key, the local stays
      // null and the !! throws a NullPointerException.
      return UpdateSubscriptionPaymentMutation.Data(
        updateSubscriptionPayment = updateSubscriptionPayment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSubscriptionPaymentMutation.Data) {
      writer.name("updateSubscriptionPayment")
      // There is no nullable() wrapper here, which matches the non-null property that fromJson
      // requires.
      UpdateSubscriptionPaymentAdapter2.obj().toJson(writer, customScalarAdapters, value.updateSubscriptionPayment)
    }

    private val NAMES: List<String> = listOf("updateSubscriptionPayment")
  }
