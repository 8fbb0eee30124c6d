package core;

/** Intent extras of the full-screen video player. */
public final class IntentKeys {
    /** The VideoData to play. */
    public static final String EXTRA_VIDEO_DATA = "extra_video_data";
    /** The VideoData handed back, with the position reached. */
    public static final String EXTRA_VIDEO_RESULT = "extra_video_result";

    private IntentKeys() {
    }
}
