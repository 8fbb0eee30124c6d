/*
 * Decodes each JSON payment instrument by reading its "type" field. An object whose type is
 * exactly "CREDIT_CARD" becomes an ApiCardInstrument. Any other or absent type throws, which stops
 * the surrounding decode.
 */
package dravivia

import app.common.Logger
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.PolymorphicSerializer

object CreditCardSerializer :
    JsonContentPolymorphicSerializer<PaymentInstrument>(PaymentInstrument::class) {

    override val descriptor: SerialDescriptor
        get() = PolymorphicSerializer(PaymentInstrument::class).descriptor

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PaymentInstrument> {
        // Logs every key of each instrument before choosing a deserializer.
        Logger.info("PaymentPlatformLogs element.jsonObject keys: ${element.jsonObject.keys}")
        // A missing "type" key gives null, which goes to the throwing branch. The match is
        // case-sensitive, so "credit_card" also throws.
        return when ("CREDIT_CARD" == element.jsonObject["type"]?.jsonPrimitive?.content) {
            true -> ApiCardInstrument.serializer()
            else -> throw Exception("ERROR: No Serializer found. Serialization failed.")
        }
    }
}
