/*
 * Client builder that turns the options object into a SignInClientImpl, passing it the looper, the
 * client settings, a Bundle built from those settings, and the connection callbacks.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import android.content.Context;
import android.os.Looper;

/**
 * Builder for the sign-in client, a {@link SignInClientImpl}.
 **/
final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Throws ClassCastException if options is neither null nor a SignInOptions.
        SignInOptions signInOptions = (SignInOptions) options;
        return new SignInClientImpl(context, looper, true, settings, SignInClientImpl.createBundleFromClientSettings(settings), callbacks, listener);
    }
}
