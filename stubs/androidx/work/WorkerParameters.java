// Stand-in for WorkManager's WorkerParameters (Android archive): the parameters a background worker was started with.
package androidx.work;

public final class WorkerParameters {
}
