package app.core;

/**
 * Resumes a suspended collection.
 */
public interface ResumeHandle {
}
