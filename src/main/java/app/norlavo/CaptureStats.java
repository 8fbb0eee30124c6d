/*
 * Accumulates capture counts, durations and error text; only the per-capture milliseconds and
 * error messages reach Gson output.
 */
package app.norlavo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Simple statistics for capture operations.
 */
public final class CaptureStats {
    public transient int count;
    public transient long totalNanos;
    @com.google.gson.annotations.SerializedName("captureMs")
    public List<Long> captureMs = new ArrayList<>();
    /**
     * LinkedHashSet keeps first-seen order and drops repeated messages.
     */
    @com.google.gson.annotations.SerializedName("errorMessages")
    public Set<String> errorMessages = new LinkedHashSet<>();
}
