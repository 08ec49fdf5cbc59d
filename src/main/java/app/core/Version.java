/*
 * Holds a version's parts; toString joins them as major.minor.patch and appends commit with no
 * separator, so 1, 2, 3 and "-abc" give 1.2.3-abc.
 */
package app.core;

public final class Version {
	public final int major;
	public final int minor;
	public final int patch;
	public final String commit;

	public Version(int major, int minor, int patch, String commit) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.commit = commit;
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + patch + commit;
	}
}
