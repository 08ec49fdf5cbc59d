package app.core;

/**
 * A flow that can be fused with a context, a buffer capacity and an overflow policy.
 */
public interface FlowSource {
	/**
	 * capacity and overflow are plain ints; no range is checked here.
	 */
	FusedSource fuse(ExecutionContext context, int capacity, int overflow);
}
