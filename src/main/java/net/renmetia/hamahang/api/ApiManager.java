/*
 * Builds one Retrofit client on first use and hands the same one to every caller. Its Gson
 * converter parses JSON bodies.
 */
package net.renmetia.hamahang.api;

import android.os.Handler;
import android.os.Looper;

import net.renmetia.hamahang.callback.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
