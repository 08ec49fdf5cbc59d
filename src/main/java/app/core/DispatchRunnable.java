package app.core;

/**
 * Delivers a ShortcutHelper callback on the thread that runs it; kind 2 reports progress.
 */
public final class DispatchRunnable implements Runnable {
	public final int value;
	public final int kind;
	public final ShortcutHelper helper;

	public DispatchRunnable(int value, int kind, ShortcutHelper helper) {
		this.value = value;
		this.kind = kind;
		this.helper = helper;
	}

	@Override
	public void run() {
		// Kinds other than 2 do nothing. value goes to onProgress as it is.
		if (kind == 2) {
			helper.onProgress(value);
		}
	}
}
