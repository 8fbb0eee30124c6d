/*
 * Exposes a static init method whose body is empty and has no effect.
 */
package app.norlavo;

public final class TracingHooks {
    public static void init() {}
}
