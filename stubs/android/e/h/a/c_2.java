// Stand-in for the obfuscated HTTP client e.h.a (not served by the registry): sends the request with OkHttp 3, calls back on the main thread.
package e.h.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import e.h.a.b.e_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class c_2 {
    static final OkHttpClient client = new OkHttpClient();
    static final Handler main = new Handler(Looper.getMainLooper());

    /** POST request */
    public static Builder f(String url) {
        return new Builder(url, true);
    }

    /** GET request, params in the query string */
    public static Builder c(String url) {
        return new Builder(url, false);
    }

    public static class Builder {
        final String url;
        final boolean post;
        Object tag;
        boolean multipart;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<String> fileKeys = new ArrayList<>();
        final List<File> files = new ArrayList<>();

        Builder(String url, boolean post) {
            this.url = url;
            this.post = post;
        }

        /** tag */
        public Builder a(Object tag) {
            this.tag = tag;
            return this;
        }

        /** isMultipart */
        public Builder a(boolean multipart) {
            this.multipart = multipart;
            return this;
        }

        /** params(map, isReplace) */
        public Builder a(Map<String, String> map, boolean replace) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (replace || !params.containsKey(e.getKey())) params.put(e.getKey(), e.getValue());
            }
            return this;
        }

        /** params(key, file) */
        public Builder a(String key, File file) {
            fileKeys.add(key);
            files.add(file);
            return this;
        }

        /** addFileParams(key, files) */
        public Builder a(String key, List<File> list) {
            for (File file : list) a(key, file);
            return this;
        }

        /** execute(callback): asynchronous, results on the main thread */
        public void a(final e_2 callback) {
            Request.Builder rb = new Request.Builder().tag(tag);
            if (!post) {
                HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) ub.addQueryParameter(e.getKey(), e.getValue());
                rb.url(ub.build()).get();
            } else if (multipart || !files.isEmpty()) {
                MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    mb.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
                }
                rb.url(url).post(mb.build());
            } else {
                FormBody.Builder fb = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                rb.url(url).post(fb.build());
            }
            client.newCall(rb.build()).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(() -> callback.a(call, null, e));
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    final String body = response.body() == null ? "" : response.body().string();
                    main.post(() -> {
                        if (response.isSuccessful()) callback.a(body, call, response);
                        else callback.a(call, response, new IOException("HTTP " + response.code()));
                    });
                }
            });
        }
    }
}
