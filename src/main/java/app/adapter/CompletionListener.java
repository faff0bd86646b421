/*
 * Callback interface with one no-argument method that signals something has finished.
 */
package app.adapter;

public interface CompletionListener {
    void onDone();
}
