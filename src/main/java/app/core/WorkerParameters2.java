package app.core;

/**
 * The parameters a background worker was started with.
 */
public final class WorkerParameters2 {
}
