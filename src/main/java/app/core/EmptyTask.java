/*
 * Declares a final BaseTask subclass that adds no members of its own.
 */
package app.core;

public final class EmptyTask extends BaseTask {
}
