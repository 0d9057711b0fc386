package com.bralavo.wbekyc.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class APIHelper {
    /**
     * Enqueues the call; when it fails it is sent again, up to retryCount more times, and only the
     * last failure reaches callback.onFailure. A reply of any HTTP status counts as a response.
     */
    public static <T> void enqueueWithRetry(Call<T> call, final int retryCount, final Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            private int attempts = 0;

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (attempts++ < retryCount) {
                    Timber.d("[enqueueWithRetry] retry " + attempts + " of " + retryCount + ": " + t.getMessage());
                    call.clone().enqueue(this);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
