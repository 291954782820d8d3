/*
 * Paired with NoSignInOptions: buildClient casts the options to that type and reads the Play
 * services version constant before it throws, so no client object is ever returned.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.content.Context;
import android.os.Looper;

/** Builder for the internal sign-in API; always throws. **/
final class SignInFallbackBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        NoSignInOptions noSignInOptions = (NoSignInOptions) options;
        int clientVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // throw null raises a NullPointerException, which reaches whatever code asked for the
        // client.
        throw null;
    }
}
