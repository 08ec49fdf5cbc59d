/*
 * Checks that SyncedFileOutputStream writes both byte-array and single-byte data to its file,
 * survives a second close and refuses writes once closed.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class SyncedFileOutputStreamTest {
	@Test
	public void writesSyncsAndClosesOnce() throws IOException {
		File file = File.createTempFile("synced", ".txt");
		SyncedFileOutputStream out = new SyncedFileOutputStream(file);
		out.write("ab".getBytes());
		out.write('c');
		out.close();
		// A repeated close must do nothing rather than throw.
		out.close();
		assertEquals("abc", new String(Files.readAllBytes(file.toPath())));
		try {
			out.write('d');
			fail();
		} catch (IOException expected) {
		}
	}
}
