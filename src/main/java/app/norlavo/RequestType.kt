package app.norlavo

/** What a message on the recorder's write queue asks for. */
internal enum class RequestType {
    FLUSH,
}
