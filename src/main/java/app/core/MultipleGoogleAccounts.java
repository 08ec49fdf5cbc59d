/*
 * Account mode that records whether all accounts are treated as one; equality, hashing and the
 * string form all depend on that flag alone.
 */
package app.core;

public final class MultipleGoogleAccounts extends AccountMode {
    public final boolean treatAllAccountsAsOne;

    public MultipleGoogleAccounts(boolean treatAllAccountsAsOne) {
        this.treatAllAccountsAsOne = treatAllAccountsAsOne;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        // instanceof also rejects null, and because the class is final no subclass can match.
        if (!(other instanceof MultipleGoogleAccounts))
            return false;
        MultipleGoogleAccounts that = (MultipleGoogleAccounts) other;
        return this.treatAllAccountsAsOne == that.treatAllAccountsAsOne;
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode: 1231 for true and 1237 for false.
        return treatAllAccountsAsOne ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return ("MultipleGoogleAccounts(treatAllAccountsAsOne=" + treatAllAccountsAsOne + ")");
    }
}
