/*
 * Receives a category fetch result, made up of a status, a count and the category list, or the
 * throwable that ended it.
 */
package app.grid.network;

import app.grid.core.network.response.CategoryItem;

import java.util.ArrayList;

public interface CategoryCallback {
    public void onFailure(Throwable throwable);

    public void onSuccess(String status, int count, ArrayList<CategoryItem> categories);
}
