package app.signin;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Scope;

/**
 * Client keys, builders, scopes and APIs of sign-in.
 * 登录所用的常量
 */
public final class SignInConstants {

    /**
     * The client keys of the sign-in APIs.
     */
    public static final Api.ClientKey API_CLIENT_KEY = new Api.ClientKey<>();
    /**
     * Each API gets its own key instance, one for the public API and one for the internal API.
     */
    public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey<>();

    /**
     * The client builder for the sign-in client.
     */
    public static final Api.AbstractClientBuilder API_CLIENT_BUILDER = new SignInClientBuilder();
    /**
     * The client builder for the internal sign-in client.
     */
    static final Api.AbstractClientBuilder INTERNAL_CLIENT_BUILDER = new SignInFallbackBuilder();

    /**
     * Scope for viewing the user's basic profile.
     */
    public static final Scope PROFILE_SCOPE = new Scope("profile");

    /**
     * Scope to request an email address from the user.
     */
    public static final Scope EMAIL_SCOPE = new Scope("email");

    /**
     * Specify the API names and which builder and client key to use.
     * 指定API名称及其使用的生成器和客户端键
     */
    public static final Api SIGN_IN_API = new Api<>("SignIn.API", API_CLIENT_BUILDER, API_CLIENT_KEY);
    /**
     * Building a client for this API always throws, because its builder never returns a client.
     */
    public static final Api SIGN_IN_INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
