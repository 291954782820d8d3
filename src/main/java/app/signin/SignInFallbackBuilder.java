package app.signin;

import android.content.Context;
import android.os.Looper;

/** Builder for the internal sign-in API; always throws. **/
final class SignInFallbackBuilder extends api.Api.ClientBuilder {
    @Override
    public final api.Api.Client buildClient(Context context, Looper looper, common.ClientSettings settings, Object options, api.ApiClient.ConnectionCallbacks callbacks, api.ApiClient.ConnectionFailedListener listener) {
        // This cast runs first, so other options types fail with ClassCastException.
        NoSignInOptions noSignInOptions = (NoSignInOptions) options;
        int clientVersion = client.SignInClient.CLIENT_VERSION;
        // throw null raises NullPointerException, so no client is ever returned.
        throw null;
    }
}
