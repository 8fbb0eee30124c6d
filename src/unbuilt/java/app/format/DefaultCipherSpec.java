/*
 * Concrete BaseAsnStructure subclass adding no fields or methods.
 */
package app.format;

public class DefaultCipherSpec extends BaseAsnStructure {
}
