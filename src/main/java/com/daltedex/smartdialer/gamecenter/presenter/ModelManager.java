/*
 * Fetches server data: get builds an observable that reads the JSON reply for the configured base
 * URL plus a path on an io thread, decodes it with Gson and delivers it on the main thread.
 * Nothing runs until subscription, and each subscription sends a new request. fetchBenefitData
 * subscribes to the benefit_center reply and reports it, with the caller's part names, to a
 * listener.
 */
package com.daltedex.smartdialer.gamecenter.presenter;

import com.daltedex.dialer.base.baseutil.LazyLog;
import com.daltedex.dialer.base.pref.PrefUtil;
import com.daltedex.smartdialer.init.InitApp;
import com.game.baseutil.withdraw.model.BenefitCenterDataBean;
import com.game.matrix_topplayer.R;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelManager {
    /**
     * One Gson instance serves every call; Gson is thread-safe, so concurrent io requests can
     * share it.
     */
    private static final Gson GSON = new Gson();

    /**
     * fetchPart carries back the part names given to fetchBenefitData, so the listener can tell
     * which parts asked for the data.
     */
    public interface IGameInfoFetchListener {
        void onSuccess(BenefitCenterDataBean data, String... fetchPart);

        void onFailed();
    }

    /**
     * Reads the server's answer to path as type, off the main thread, and answers on it. The
     * server's base URL is the setting "server_base_url", R.string.server_base_url by default.
     */
    public static <T> Observable<T> get(String path, Class<T> type) {
        return Observable.fromCallable(() -> {
            // Read on each request, so a change to the setting takes effect on the next
            // subscription.
            String base = PrefUtil.getKeyString("server_base_url", InitApp.getAppContext().getString(R.string.server_base_url));
            // The path is appended as is, so the base URL must end where a path can follow, for
            // example with a slash.
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            // An error status makes getInputStream throw, and fromCallable turns that into
            // onError.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, type);
            } finally {
                // Runs after the reader closes, on success or failure, so the connection is
                // released either way.
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Subscription fetchBenefitData(IGameInfoFetchListener listener, String... parts) {
        // Errors are logged and then reported through onFailed; the returned subscription lets the
        // caller cancel before the reply arrives.
        return get("benefit_center", BenefitCenterDataBean.class).subscribe(
                data -> listener.onSuccess(data, parts),
                error -> {
                    LazyLog.print(error);
                    listener.onFailed();
                });
    }
}
