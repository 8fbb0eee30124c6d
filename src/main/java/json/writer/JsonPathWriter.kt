/*
 * Wraps another JsonWriter and forwards every write to it, except that Upload values are set aside
 * under the JSON path where they occur and written as null. After serialization, collectValues
 * returns those uploads keyed by path, so they can be handled apart from the JSON text.
 */
package json.writer

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

class JsonPathWriter(wrappedWriter: JsonWriter): JsonWriter {
    /**
     * Keyed by the delegate's path string at the moment each Upload was written.
     */
    private val valuesByPath = mutableMapOf<String, Upload>()

    private val delegate = wrappedWriter

    override val path: String
        get() = delegate.path

    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }

    /**
     * Each method returns this wrapper rather than the delegate, so chained calls keep going
     * through the Upload interception.
     */
    override fun name(name: String): JsonPathWriter {
        delegate.name(name)
        return this
    }

    override fun value(value: Boolean): JsonPathWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: String): JsonPathWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Long): JsonPathWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Double): JsonPathWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Int): JsonPathWriter {
        delegate.value(value)
        return this
    }

    // Keeps the value under the current path and writes null in its place.
    override fun value(value: Upload): JsonPathWriter {
        // The path is read before nullValue, because writing the value may advance the delegate's
        // path; a second value at the same path replaces the first.
        valuesByPath[delegate.path] = value

        delegate.nullValue()
        return this
    }

    override fun nullValue(): JsonPathWriter {
        delegate.nullValue()
        return this
    }

    override fun value(value: JsonNumber): JsonPathWriter {
        delegate.value(value)
        return this
    }

    override fun beginObject(): JsonPathWriter {
        delegate.beginObject()
        return this
    }

    override fun endObject(): JsonPathWriter {
        delegate.endObject()
        return this
    }

    override fun beginArray(): JsonPathWriter {
        delegate.beginArray()
        return this
    }

    override fun endArray(): JsonPathWriter {
        delegate.endArray()
        return this
    }

    /**
     * Returns the backing map itself, so uploads written after this call still show up in it.
     */
    fun collectValues(): Map<String, Upload> {
        return valuesByPath
    }
}
