/*
 * Empty interface with no methods; implementing it adds only this type.
 */
package app.text.utf8;

public interface MarkerOne {
}
