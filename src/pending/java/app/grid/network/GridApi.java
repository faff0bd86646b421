/*
 * Declares the three request methods that ImageApiClient calls for artwork images, categories and
 * templates. Each fills the "{path}" placeholder from its path argument, adds the named
 * category_id, page and device values, and carries the same fixed header-style string.
 * getTemplates returns h0 rather than a typed response.
 */
package app.grid.network;

import app.grid.core.network.response.ArtworkListResponse;
import app.grid.core.network.response.CategoryListResponse;

import o.h0;

import q.a0.o_2;
import q.a0.p_2;
import q.d;

public interface GridApi {
    @q.a0.h_2("Accept-Version:v1,Content-Type:application/text")
    @q.a0.k_2("{path}")
    d<ArtworkListResponse> getArtworkImages(@o_2("path") String path, @p_2("category_id") int categoryId, @p_2("device") String device);

    @q.a0.h_2("Accept-Version:v1,Content-Type:application/text")
    @q.a0.k_2("{path}")
    d<CategoryListResponse> getCategories(@o_2("path") String path, @p_2("device") String device);

    @q.a0.h_2("Accept-Version:v1,Content-Type:application/text")
    @q.a0.k_2("{path}")
    d<h0> getTemplates(@o_2("path") String path, @p_2("category_id") int categoryId,
                       @p_2("page") String page,
                       @p_2("device") String device);
}
