/*
 * Callback interface that reports a single integer progress value to implementers.
 */
package app.format;

public interface ProgressListener {
	public void onProgress(int progress);
}
