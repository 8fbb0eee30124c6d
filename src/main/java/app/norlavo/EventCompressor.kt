/*
 * Turns a RecordedEvent into a quoted JSON string literal that carries deflate-compressed bytes.
 * encode serializes the event with Gson, adds a version field, compresses the resulting text and
 * then quotes the bytes as a JSON string.
 */
package app.norlavo

import com.google.gson.Gson
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater

class EventCompressor {
    private val gson = Gson()

    /**
     * Adds a version field to the [RecordedEvent], compresses it and
     * serializes the result to a JSON string.
     */
    fun encode(event: RecordedEvent): String {
        val jsonObj = JSONObject(gson.toJson(event))
        jsonObj.put("v", "v1")
        val eventStr = jsonObj.toString()
        val compressed = eventStr.compress()
        // ISO-8859-1 maps each byte value 0 to 255 to exactly one character, so every compressed
        // byte survives as one character.
        val encoded = String(compressed, StandardCharsets.ISO_8859_1)
        return gson.toJson(encoded)
    }

    private fun String.compress(): ByteArray {
        val input = this.toByteArray()
        val maxSize = 4 * input.size
        val compressed = ByteArray(maxSize)
        val compressor = Deflater()
        compressor.setInput(input)
        compressor.finish()
        val compressedSize = compressor.deflate(compressed)
        compressor.end()
        return compressed.copyOfRange(0, compressedSize)
    }
}
