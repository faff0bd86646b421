/*
 * Receives the outcome of an artwork image fetch: a status, a count and the images, or the
 * throwable that ended it.
 */
package app.grid.network;

import app.grid.core.network.response.ArtworkImage;

import java.util.ArrayList;

public interface ArtworkCallback {
    public void onFailure(Throwable throwable);

    public void onSuccess(String status, int count, ArrayList<ArtworkImage> images);
}
