package app.core;

/**
 * A command shell process: status 1 is a root shell, 0 a plain one, negative a dead one.
 */
public final class Shell {
	public final Process process;
	public int status;

	public Shell(Process process, int status) {
		this.process = process;
		this.status = status;
	}
}
