/*
 * Reads and writes BureauLogOfferSentEventMutation.Error by reading __typename itself and passing
 * the same JSON object to MessageAdapter for the rest. fromJson makes two passes over the object:
 * it first scans for __typename, then rewinds so MessageAdapter reads from the beginning. toJson
 * writes __typename and then lets MessageAdapter add its output to the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BureauLogOfferSentEventMutation
import app.graphql2.MessageAdapter
import app.graphql2.RefFragment

object TypenameValueAdapter2 :
    Adapter<BureauLogOfferSentEventMutation.Error> {

    /**
     * Only __typename is selected in the first pass. The remaining keys are read by MessageAdapter
     * after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BureauLogOfferSentEventMutation.Error {

        var typename: String? = null
        var errorModel: RefFragment? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Go back to the start of the object so the fragment adapter reads it again
        reader.rewind()
        errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required. If the first pass never found it, typename!! throws a
        // NullPointerException.
        return BureauLogOfferSentEventMutation.Error(
            __typename = typename!!,
            errorModel = errorModel
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BureauLogOfferSentEventMutation.Error
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

       // MessageAdapter writes into the object that already holds __typename, so the caller's
       // surrounding object must still be open at this point.
       MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }

}
