/*
 * Declares nothing of its own; all behavior is inherited from Accumulator.
 */
package app.format;

public class DefaultCipher extends Accumulator {
}
