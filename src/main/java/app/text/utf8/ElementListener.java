/*
 * Callback that receives the qualified name of a completed element.
 */
package app.text.utf8;

public interface ElementListener {
    void onCompleteElement(String elementQName);
}
