// Stand-in for libsu's Shell (libsu is not served on Maven Central): a started shell process and whether it is root.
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
