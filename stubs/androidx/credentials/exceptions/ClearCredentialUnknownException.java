// Stand-in for androidx.credentials' ClearCredentialUnknownException: clearing the sign-in state failed.
package androidx.credentials.exceptions;

public class ClearCredentialUnknownException extends Exception {
    public ClearCredentialUnknownException(CharSequence message) {
        super(message == null ? null : message.toString());
    }
}
