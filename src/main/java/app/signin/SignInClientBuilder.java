package app.signin;

import android.content.Context;
import android.os.Looper;

/**
 * Builder for {@link client.SignInClient}.
 **/
final class SignInClientBuilder extends api.Api.ClientBuilder {
    @Override
    public final api.Api.Client buildClient(Context context, Looper looper, common.ClientSettings settings, Object options, api.ApiClient.ConnectionCallbacks callbacks, api.ApiClient.ConnectionFailedListener listener) {
        // Any options object other than a SignInOptions, or null, fails this cast with
        // ClassCastException.
        SignInOptions signInOptions = (SignInOptions) options;
        // The client options come from the settings through createOptions, not from signInOptions.
        return new client.SignInClient(context, looper, true, settings, client.SignInClient.createOptions(settings), callbacks, listener);
    }
}
