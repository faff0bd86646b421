/*
 * Fetches sticker categories and stickers with Retrofit and Gson, and reports each call's result
 * through a callback interface. Each request builds its own Retrofit service, so the base address
 * is read from the system property again every time.
 */
package api

import model.StickerCategory
import model.StickerItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sticker server: categories, then the stickers of one category. Answers arrive on a
 * background thread. The server's address can be replaced by the "gridpost.sticker.api" system
 * property (runs and tests point it at the local replacement server).
 */
object StickerApi {
    const val BASE_URL_SETTING = "gridpost.sticker.api"
    private const val BASE_URL = "https://api.example/api/gridpost/"

    /**
     * Gson maps the answer's data field into these wrappers; a missing field leaves data null.
     */
    class CategoryList(val data: ArrayList<StickerCategory?>?)
    class StickerList(val data: ArrayList<StickerItem?>?)

    interface Service {
        @GET("sticker/categories")
        fun categories(): Call<CategoryList>

        @GET("sticker/items")
        fun stickers(@Query("category") categoryId: Int): Call<StickerList>
    }

    /**
     * callbackExecutor runs callbacks directly on the thread that finished the call, not on the
     * main thread, so callers must switch threads before touching views.
     */
    private fun service(): Service = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_SETTING) ?: BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { it.run() }
        .build()
        .create(Service::class.java)

    fun getCategories(callback: CategoryCallback) {
        service().categories().enqueue(object : Callback<CategoryList> {
            override fun onResponse(call: Call<CategoryList>, response: Response<CategoryList>) {
                // A successful answer with no body reaches onSuccess as null; any non-2xx code
                // becomes an IllegalStateException naming that code.
                if (response.isSuccessful) callback.onSuccess(response.body()?.data)
                else callback.onError(IllegalStateException("Sticker server answered " + response.code()))
            }

            // Network and parse failures arrive here.
            override fun onFailure(call: Call<CategoryList>, t: Throwable) = callback.onError(t)
        })
    }

    fun getStickers(callback: StickerCallback, categoryId: Int) {
        service().stickers(categoryId).enqueue(object : Callback<StickerList> {
            override fun onResponse(call: Call<StickerList>, response: Response<StickerList>) {
                // Handled the same way as in getCategories.
                if (response.isSuccessful) callback.onSuccess(response.body()?.data)
                else callback.onError(IllegalStateException("Sticker server answered " + response.code()))
            }

            override fun onFailure(call: Call<StickerList>, t: Throwable) = callback.onError(t)
        })
    }
}
