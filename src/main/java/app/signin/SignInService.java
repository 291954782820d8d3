/*
 * Api client that can also disconnect and accept a sign-in callback object of type zae.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.zae;

/**
 * 登录客户端
 */
public interface SignInService extends Api.Client {
    void disconnect();

    void bindCallbacks(zae signInCallbacks);
}
