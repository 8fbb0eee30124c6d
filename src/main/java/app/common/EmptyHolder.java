/*
 * Final class that declares no members, so it carries no state.
 */
package app.common;

public final class EmptyHolder {
}
