/*
 * Declares an empty public class in app.format with no fields or methods.
 */
package app.format;

public class ReservedHolder {}
