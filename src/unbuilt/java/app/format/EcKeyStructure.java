/*
 * Declares an empty subclass of BaseAsnStructure, adding no members.
 */
package app.format;

public class EcKeyStructure extends BaseAsnStructure {

}
