package app.norlavo;

/**
 * The static helper that PointerType holds; callers read the enum's values directly, so it has no
 * members, like NodeTypeHelper.
 */
public final class PointerTypeCompanion {}
