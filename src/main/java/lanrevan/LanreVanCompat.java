package lanrevan;

public final class LanreVanCompat {
  /**
   * The cast fails with ClassCastException if the object is not a LanreVanCallback.
   */
  public static android.view.ScrollCaptureCallback asLanreVanCallback(Object obj) {
    return (android.view.ScrollCaptureCallback) obj;
  }
}
