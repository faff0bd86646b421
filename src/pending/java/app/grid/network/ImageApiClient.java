/*
 * Fetches artwork images, artwork categories and templates over HTTP and reports each result to a
 * callback supplied by the caller. Each fetch checks the SDK level on every call. On 21 and above
 * it builds a new client and GridApi proxy for that one request. Below 21 it builds a request
 * object by hand and adds it to the requestQueue made in the constructor. Each outcome path of the
 * two branches ends in an onSuccess or onFailure call on the callback.
 */
package app.grid.network;

import android.content.Context;
import android.os.Build;

import app.grid.core.network.response.ArtworkListResponse;
import app.grid.core.network.response.CategoryItem;
import app.grid.core.network.response.CategoryListResponse;

import com.google.gson.Gson;

import i.a.b.n_2;
import i.a.b.o_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import o.c0;
import o.h0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.d;
import q.f;
import q.t;
import q.u;

public class ImageApiClient {
    private Context context;
    /**
     * Only the pre-21 branches use this queue; the 21+ branches never touch it.
     */
    private o_2 requestQueue;

    public ImageApiClient(Context context) {
        this.context = context;
        // A new instance always sees null here, so every ImageApiClient gets its own requestQueue
        // from the given context.
        if (this.requestQueue == null) {
            this.requestQueue = i.a.b.w.o_2.a(context);
        }
    }

    public void fetchArtworkImages(final ArtworkCallback artworkCallback, int categoryId) {
        // Retrofit on API 21+, Volley below
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // A new builder and client are made on every call, with 30 and 1000 seconds set as
                // its two durations.
                c0.a clientBuilder = new c0.a();
                clientBuilder.c(30L, TimeUnit.SECONDS);
                clientBuilder.H(1000L, TimeUnit.SECONDS);
                c0 client = clientBuilder.a();
                u.b retrofitBuilder = new u.b();
                retrofitBuilder.b("http://api.example/photogrid/api/v2/");
                retrofitBuilder.f(client);
                // This extra builder step appears on the artwork and category paths only;
                // fetchTemplates skips it and declares its body as h0.
                retrofitBuilder.a(q.z.a.a.f());
                retrofitBuilder.d().b(GridApi.class).getArtworkImages("artworkimagelist", categoryId, "android").G(new f<ArtworkListResponse>(){

                    @Override
                    public void a(d<ArtworkListResponse> call, Throwable throwable) {
                        ArtworkCallback target;
                        // When call.l() is true the original throwable is passed on; otherwise it
                        // is replaced with a plain "failed" exception and the cause is lost.
                        if (call.l()) {
                            target = artworkCallback;
                        } else {
                            target = artworkCallback;
                            throwable = new Exception("failed");
                        }
                        target.onFailure(throwable);
                    }

                    @Override
                    public void b(d<ArtworkListResponse> call, t<ArtworkListResponse> response) {
                        // Any non-null body counts as success. On this path the status is always
                        // "success" and the count is always 0, whereas the pre-21 path passes the
                        // server's meta values.
                        if (response.a() != null) {
                            artworkCallback.onSuccess("success", 0, response.a().getData());
                        } else {
                            artworkCallback.onFailure(new Exception("failed"));
                        }
                    }
                });
            }
            catch (Exception exception) {
                artworkCallback.onFailure(exception);
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category_id", categoryId);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // The category id goes in the query string; with id 12 the URL ends in
        // artworkimagelist?category_id=12.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/photogrid/api/v2/artworkimagelist?category_id=");
        stringBuilder.append(categoryId);
        n_2 request = new i.a.b.w.n_2(1, stringBuilder.toString(), response -> {
            // Gson maps the raw string to ArtworkListResponse. A null body, a status other than
            // "success", or any exception while parsing, such as a missing meta object, each end
            // in onFailure.
            if (response != null) {
                try {
                    ArtworkListResponse artworkListResponse = new Gson().fromJson(response, ArtworkListResponse.class);
                    if (artworkListResponse.getMeta().getStatus().equals("success")) {
                        artworkCallback.onSuccess(artworkListResponse.getMeta().getStatus(), artworkListResponse.getMeta().getCount(), artworkListResponse.getData());
                        return;
                    }
                    artworkCallback.onFailure(new Exception("Error:\n" + artworkListResponse.getMeta().getStatus()));
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    artworkCallback.onFailure(new Exception(exception));
                }
                return;
            }
            artworkCallback.onFailure(new Exception("failed"));
        }, artworkCallback::onFailure);
        // Z receives the list URL with the id appended with no separator, so id 12 gives a string
        // ending in artworkimagelist12.
        request.Z("http://api.example/photogrid/api/v2/artworkimagelist" + categoryId);
        this.requestQueue.a(request);
    }

    /**
     * On 21 and above this mirrors fetchArtworkImages, with the same count of 0 on success and the
     * same replaced failure when call.l() is false.
     */
    public void fetchCategories(final CategoryCallback categoryCallback) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                c0.a clientBuilder = new c0.a();
                clientBuilder.c(30L, TimeUnit.SECONDS);
                clientBuilder.H(1000L, TimeUnit.SECONDS);
                c0 client = clientBuilder.a();
                u.b retrofitBuilder = new u.b();
                retrofitBuilder.b("http://api.example/photogrid/api/v2/");
                retrofitBuilder.f(client);
                retrofitBuilder.a(q.z.a.a.f());
                retrofitBuilder.d().b(GridApi.class).getCategories("artworkcategorylist", "android").G(new f<CategoryListResponse>(){

                    @Override
                    public void a(d<CategoryListResponse> call, Throwable throwable) {
                        CategoryCallback target;
                        if (call.l()) {
                            target = categoryCallback;
                        } else {
                            target = categoryCallback;
                            throwable = new Exception("failed");
                        }
                        target.onFailure(throwable);
                    }

                    @Override
                    public void b(d<CategoryListResponse> call, t<CategoryListResponse> response) {
                        if (response.a() != null) {
                            categoryCallback.onSuccess("success", 0, response.a().getData());
                        } else {
                            categoryCallback.onFailure(new Exception("failed"));
                        }
                    }
                });
            }
            catch (Exception exception) {
                categoryCallback.onFailure(exception);
            }
            return;
        }
        // An empty object is sent as the body, since the category list takes no parameters.
        JSONObject jsonObject = new JSONObject();
        n_2<JSONObject> request = new i.a.b.w.k_2(1, "http://api.example/photogrid/api/v2/artworkcategorylist", jsonObject, response -> {
            try {
                // Both meta and data must be present, or a JSONException sends the call to
                // onFailure.
                JSONObject meta = response.getJSONObject("meta");

                JSONArray data = response.getJSONArray("data");
                ArrayList<CategoryItem> categoryItems = new ArrayList<CategoryItem>();

                // Every item is parsed before the status is checked, so one malformed item fails
                // the whole call even when meta reports success.
                for (int i = 0; i < data.length(); ++i) {
                    CategoryItem categoryItem;
                    JSONObject item = data.getJSONObject(i);

                    // get throws when the key is missing, and a JSON null turns into "null"
                    // through toString. Any other value, even false or 0, takes the second branch
                    // and gets 1.
                    String isPaid = item.get("isPaid").toString();

                    // a null "isPaid" marks a free category
                    if (isPaid.equals("null")) {
                        categoryItem = new CategoryItem(item.getInt("id"), item.getString("name"), item.getString("bundleId"), 0, item.getString("thumb"));
                    } else {
                        categoryItem = new CategoryItem(item.getInt("id"), item.getString("name"), item.getString("bundleId"), 1, item.getString("thumb"));
                    }
                    categoryItems.add(categoryItem);
                }

                // On success the count passed on is meta's figure, not categoryItems.size().
                if (meta.getString("status").equals("success")) {
                    categoryCallback.onSuccess(meta.getString("status"), meta.getInt("count"), categoryItems);
                } else {
                    categoryCallback.onFailure(new Exception("Error:\n" + meta.getString("status")));
                }
            }
            catch (JSONException jsonException) {
                jsonException.printStackTrace();
                categoryCallback.onFailure(jsonException);
            }
        }, categoryCallback::onFailure);
        // Unlike the other two methods, this string has nothing appended to it.
        request.Z("http://api.example/photogrid/api/v2/artworkcategorylist");
        this.requestQueue.a(request);
    }

    /**
     * page is passed through unchecked; on the pre-21 path a null page is appended as the text
     * null.
     */
    public void fetchTemplates(final TemplateCallback templateCallback, int categoryId, String page) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                c0.a clientBuilder = new c0.a();
                clientBuilder.c(30L, TimeUnit.SECONDS);
                clientBuilder.H(1000L, TimeUnit.SECONDS);
                c0 client = clientBuilder.a();
                u.b retrofitBuilder = new u.b();
                retrofitBuilder.b("http://api.example/photogrid/api/v2/");
                retrofitBuilder.f(client);
                retrofitBuilder.d().b(GridApi.class).getTemplates("templatelist", categoryId, page, "android").G(new f<h0>(){

                    @Override
                    public void a(d<h0> call, Throwable throwable) {
                        TemplateCallback target;
                        if (call.l()) {
                            target = templateCallback;
                        } else {
                            target = templateCallback;
                            throwable = new Exception("failed");
                        }
                        target.onFailure(throwable);
                    }

                    @Override
                    public void b(d<h0> call, t<h0> response) {
                        if (response.a() != null) {
                            // Success needs both a body and response.d() being true. The two
                            // failure messages tell the cases apart: "Failed" when d() is false
                            // and "Failed : no result" when the body is missing.
                            if (response.d()) {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // The message is always empty on this path, and the body
                                    // string comes from response.a().l(); an IOException goes to
                                    // onFailure.
                                    templateCallback.onSuccess("", response.a().l());
                                }
                                catch (IOException iOException) {
                                    iOException.printStackTrace();
                                    templateCallback.onFailure(iOException);
                                }
                            } else {
                                templateCallback.onFailure(new Exception("Failed"));
                            }
                        } else {
                            templateCallback.onFailure(new Exception("Failed : no result"));
                        }
                    }
                });
            }
            catch (Exception exception) {
                templateCallback.onFailure(exception);
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category_id", categoryId);
            jsonObject.put("page", (Object)page);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // With id 5 and page "2" the URL ends in templatelist?category_id=5&page=2.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/photogrid/api/v2/templatelist?category_id=");
        stringBuilder.append(categoryId);
        stringBuilder.append("&page=");
        stringBuilder.append((Object)page);
        n_2 request = new i.a.b.w.n_2(1, stringBuilder.toString(), response -> {
            if (response != null) {
                // The raw response is passed as both message and body, whereas the 21+ path passes
                // an empty message, so only body means the same thing on both paths.
                templateCallback.onSuccess(response, response);
            } else {
                templateCallback.onFailure(new Exception("failed"));
            }
        }, templateCallback::onFailure);
        // Id and page are joined with no separator: id 5 with page "2" gives templatelist52, the
        // same string as id 52 with an empty page.
        request.Z("http://api.example/photogrid/api/v2/templatelist" + categoryId + page);
        this.requestQueue.a(request);
    }

}
