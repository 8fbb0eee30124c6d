/*
 * Empty subclass of BaseAsnStructure, adding no fields or behaviour.
 */
package app.format;

public class DerivedStructure extends BaseAsnStructure {
}
