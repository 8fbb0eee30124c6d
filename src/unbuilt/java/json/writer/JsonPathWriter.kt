package json.writer

import json.core.JsonValue
import json.core.JsonWriter
import json.values.ImageSetEntry

/**
 * Wraps another JsonWriter and forwards every call, so output and path tracking stay the
 * delegate's; each method returns this so chained calls keep reaching the wrapper.
 */
class JsonPathWriter(wrappedWriter: JsonWriter): JsonWriter {
    private val valuesByPath = mutableMapOf<String, ImageSetEntry>()

    private val delegate = wrappedWriter

    override val path: String
        get() = delegate.path

    override fun close() {
        delegate.close()
    }

    override fun writeName(name: String): JsonPathWriter {
        delegate.writeName(name)
        return this
    }

    override fun writeBoolean(value: Boolean): JsonPathWriter {
        delegate.writeBoolean(value)
        return this
    }

    override fun writeString(value: String): JsonPathWriter {
        delegate.writeString(value)
        return this
    }

    override fun writeLong(value: Long): JsonPathWriter {
        delegate.writeLong(value)
        return this
    }

    override fun writeDouble(value: Double): JsonPathWriter {
        delegate.writeDouble(value)
        return this
    }

    override fun writeInt(value: Int): JsonPathWriter {
        delegate.writeInt(value)
        return this
    }

    // Keeps the value under the current path and writes null in its place.
    override fun writeRecordedValue(value: ImageSetEntry): JsonPathWriter {
        // The path is read before writeNull, because writing the value may advance the delegate's
        // path; a second value at the same path replaces the first.
        valuesByPath[delegate.path] = value

        delegate.writeNull()
        return this
    }

    override fun writeNull(): JsonPathWriter {
        delegate.writeNull()
        return this
    }

    override fun writeJsonValue(value: JsonValue): JsonPathWriter {
        delegate.writeJsonValue(value)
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
     * Returns the live map, not a snapshot, so values recorded after this call still show up in
     * it.
     */
    fun collectValues(): Map<String, ImageSetEntry> {
        return valuesByPath
    }
}
