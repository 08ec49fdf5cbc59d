// Stand-in for androidx.credentials' GetCredentialUnknownException: a sign-in request failed for an unknown reason.
package androidx.credentials.exceptions;

public class GetCredentialUnknownException extends Exception {
    public GetCredentialUnknownException(CharSequence message) {
        super(message == null ? null : message.toString());
    }
}
