// Stand-in for the obfuscated HTTP client's string callback e.h.a.b (not served by the registry).
package e.h.a.b;

import okhttp3.Call;
import okhttp3.Response;

public abstract class e_2 {
    /** onSuccess(body, call, response) */
    public abstract void a(String body, Call call, Response response);

    /** onError(call, response, exception) */
    public void a(Call call, Response response, Exception e) {
    }

    /** upProgress(currentSize, totalSize, progress, networkSpeed) */
    public void b(long currentSize, long totalSize, float progress, long speed) {
    }
}
