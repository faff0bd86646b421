/*
 * Receives a template fetch as a message and raw body string, or the failure that ended it.
 */
package app.grid.network;

public interface TemplateCallback {
    public void onFailure(Throwable throwable);

    public void onSuccess(String message, String body);
}
