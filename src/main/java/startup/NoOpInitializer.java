/*
 * Supplies an initialize entry point that performs no work when called.
 */
package startup;

public final class NoOpInitializer {
  public static void initialize() {
    // do nothing
  }
}
