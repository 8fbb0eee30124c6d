/*
 * AdaptiveFilter subclass that declares no members and inherits everything unchanged.
 */
package app.format;

public class BaseHelper extends AdaptiveFilter {
}
