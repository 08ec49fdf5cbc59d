// Stand-in for the credential manager on a device with no sign-in provider: each request fails, answered on the executor.
package app.core;

import androidx.credentials.exceptions.GetCredentialUnknownException;

import java.util.concurrent.Executor;

public final class SignInStandIn {
    public static final String NO_PROVIDER = "No credential provider on this device";

    public void getCredential(ResponseHolder response, Executor executor) {
        executor.execute(new TaskRunnable(response, 12, new GetCredentialUnknownException(NO_PROVIDER)));
    }

    public void clearCredentialState(ResultListener listener, Executor executor) {
        executor.execute(new TaskRunnable(listener, 15, new IllegalStateException(NO_PROVIDER)));
    }
}
