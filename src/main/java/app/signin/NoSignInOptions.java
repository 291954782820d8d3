package app.signin;

import com.google.android.gms.common.api.Api;

 /**
 * Options of the internal sign-in API; equals and hashCode always throw.
 */
public final class NoSignInOptions implements Api.ApiOptions {
  @Override
  public final boolean equals(Object obj) {
    // Throws NullPointerException, so these options cannot be compared or hashed.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
