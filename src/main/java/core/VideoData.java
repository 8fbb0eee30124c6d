package core;

import java.io.Serializable;

/**
 * A video handed to a player: where it is (a remote URL or, once downloaded, a local path), whether
 * it plays inline, and the position in milliseconds to play from.
 */
public class VideoData implements Serializable {
    public String url;
    public boolean isInline;
    public long seekPosition;
}
