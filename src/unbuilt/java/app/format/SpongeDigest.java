/*
 * Empty subclass of ChainedDecoder; all its behaviour comes from the superclass.
 */
package app.format;

public class SpongeDigest extends ChainedDecoder {
}
