/*
 * Lazily supplies the log text for remote config that has no sampling section.
 */
package app.norlavo

val MissingSamplingConfigMessage: () -> String = {
    "Missing sampling config in remote config"
}
