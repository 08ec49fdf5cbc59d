package app.core;

/**
 * A request to load content, by kind.
 */
public class LoadRequest {
	public final int kind;

	public LoadRequest(int kind) {
		this.kind = kind;
	}
}
