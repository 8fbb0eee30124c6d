package app.norlavo;

/**
 * Produces a string from a view snapshot cache.
 */
public interface NodeSerializer {
    /**
     * Implementations receive the snapshot cache and a logger and return a string.
     */
    String serialize(ViewSnapshotCache cache, Logger logger);
}
