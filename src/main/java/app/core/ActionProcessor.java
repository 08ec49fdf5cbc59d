package app.core;

/** Processes one input and gives a result. */
public interface ActionProcessor {
    Object process(Object input);
}
