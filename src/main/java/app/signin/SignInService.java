package app.signin;

/**
 * 登录客户端
 */
public interface SignInService extends api.Api.Client {
    /**
     * Adds disconnect and callback binding to the base API client for sign-in.
     */
    void disconnect();

    void bindCallbacks(client.SignInCallbacks signInCallbacks);
}
