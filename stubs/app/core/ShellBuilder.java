// Stand-in for libsu's Shell.Builder (libsu is not served on Maven Central): starts su, else sh, and caches the shell.
package app.core;

import com.topjohnwu.superuser.NoShellException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Starts the main shell: su when the device grants it, else sh. The built shell becomes the
 * cached one that AppUtils.getCachedShell hands out.
 */
public final class ShellBuilder {
	public long timeout = 20L;

	public Shell build() {
		Shell shell = start("su", 1);
		if (shell == null) {
			shell = start("sh", 0);
		}
		if (shell == null) {
			throw new NoShellException("Unable to create a shell!");
		}
		synchronized (AppUtils.cachedShells) {
			AppUtils.cachedShells[0] = shell;
		}
		return shell;
	}

	// The shell must answer a probe within timeout seconds; "uid=0" tells a root shell.
	private Shell start(String command, int status) {
		Process process;
		try {
			process = new ProcessBuilder(command).redirectErrorStream(true).start();
			process.getOutputStream().write("id\n".getBytes(StandardCharsets.UTF_8));
			process.getOutputStream().flush();
			StringBuilder answer = new StringBuilder();
			InputStream in = process.getInputStream();
			long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeout);
			while (answer.indexOf("\n") < 0 && System.nanoTime() < end && process.isAlive()) {
				if (in.available() > 0) {
					answer.append((char) in.read());
				} else {
					Thread.sleep(5);
				}
			}
			if (answer.indexOf("uid=") < 0 || (status == 1 && !answer.toString().contains("uid=0"))) {
				process.destroy();
				return null;
			}
		} catch (IOException | InterruptedException e) {
			return null;
		}
		return new Shell(process, status);
	}
}
