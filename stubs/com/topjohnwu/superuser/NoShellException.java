// Stand-in for libsu's NoShellException (libsu is not served on Maven Central).
package com.topjohnwu.superuser;

public class NoShellException extends RuntimeException {
    public NoShellException(String message) {
        super(message);
    }
}
