package app.norlavo

/**
 * Wrapper class for RecordedEvents and RequestType
 */
private data class WriteQueueMessage(val type: RequestType, val data: RecordedEvent?)
