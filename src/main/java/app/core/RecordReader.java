package app.core;

/** Reads the stored records on a worker. */
public interface RecordReader {
    /**
     * The read runs on the given worker, and its outcome arrives through the returned task.
     */
    PendingTask read(TaskWorker worker, Object options);
}
