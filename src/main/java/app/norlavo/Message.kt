package app.norlavo

/** A log message of the session replay, built only when the logger writes it. */
typealias Message = () -> Any
