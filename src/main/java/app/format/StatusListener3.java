/*
 * Callback interface receiving status codes with messages, and progress counts against totals.
 */
package app.format;

public interface StatusListener3 {
   void onStatus(int code, String message);

   void onProgress(long current, int total);
}
