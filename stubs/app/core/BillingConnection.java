// Stand-in for the Play Billing client's service connection: keeps the failures reported to it.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class BillingConnection {
    /** Each failure as {response code, operation}. */
    public final List<int[]> failures = new ArrayList<>();

    public synchronized void reportFailure(int responseCode, int operation, BillingOutcome outcome) {
        failures.add(new int[] {responseCode, operation});
    }
}
