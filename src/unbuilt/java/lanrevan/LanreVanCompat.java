package lanrevan;

public final class LanreVanCompat {
  /**
   * The cast fails with ClassCastException if the object is not a LanreVanCallback.
   */
  public static android.view.LanreVanCallback asLanreVanCallback(Object obj) {
    return (android.view.LanreVanCallback) obj;
  }
}
