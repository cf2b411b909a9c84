/*
 * Exercises the zip controller directly on files in a JUnit temporary folder, and once through the
 * extension's function map. A helper builds a small tree with one top-level file and one file two
 * folders down, which the tests zip and unzip. The tests check that a round trip keeps the bytes,
 * that an existing target is left alone unless the replace flag is true, and that a missing source
 * gives false rather than throwing.
 */
package com.elsarix.extension.ziputils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Air.call;

import com.adobe.fre.FREContext;
import com.elsarix.extension.ziputils.controller.ZipUtilsController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import support.Air;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
	/**
	 * The rule makes a fresh folder for each test and deletes it afterwards, so one test's
	 * tree.zip and out folders never meet another test's.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private final ZipUtilsController controller = new ZipUtilsController();

	/**
	 * Each call creates the "tree" folder anew, and TemporaryFolder.newFolder throws if that name
	 * already exists, so a test may call this only once.
	 */
	private File tree() throws Exception {
		File root = temp.newFolder("tree");
		new File(root, "a/b").mkdirs();
		Files.write(new File(root, "top.txt").toPath(), "top".getBytes());
		Files.write(new File(root, "a/b/deep.txt").toPath(), "deep".getBytes());
		return root;
	}

	@Test
	public void functionsAnswerFalseBehindTheLicenceFlag() throws Exception {
		// Unlike the other tests, this goes through the extension's function map; the calls answer
		// false and write no archive, the behaviour the test name ties to a licence flag.
		FREContext context = Air.start(new ZipUtilsExtension());
		File zip = new File(temp.getRoot(), "out.zip");
		assertFalse(call(context, "zip", tree().getPath(), zip.getPath(), true).getAsBool());
		assertFalse(zip.exists());
		assertFalse(call(context, "unzip", zip.getPath(), temp.getRoot().getPath(), true).getAsBool());
	}

	@Test
	public void folderTreeRoundTrip() throws Exception {
		File zip = new File(temp.getRoot(), "tree.zip");
		// Replace is false here, but the target does not yet exist, so a false answer would mean
		// the zip failed rather than a refusal.
		assertTrue(controller.zip(tree().getPath(), zip.getPath(), false));
		File out = new File(temp.getRoot(), "out");
		assertTrue(controller.unzip(zip.getPath(), out.getPath(), false));
		assertArrayEquals("top".getBytes(), Files.readAllBytes(new File(out, "top.txt").toPath()));
		assertArrayEquals("deep".getBytes(), Files.readAllBytes(new File(out, "a/b/deep.txt").toPath()));

		// The second half zips a single file rather than a folder; it must unzip to top.txt
		// directly under the target, with no parent folder name.
		File single = new File(temp.getRoot(), "single.zip");
		assertTrue(controller.zip(new File(out, "top.txt").getPath(), single.getPath(), false));
		assertTrue(controller.unzip(single.getPath(), new File(temp.getRoot(), "one").getPath(), false));
		assertEquals("top", new String(Files.readAllBytes(new File(temp.getRoot(), "one/top.txt").toPath())));
	}

	@Test
	public void existingFilesAreOverwrittenOnlyWithReplace() throws Exception {
		File source = tree();
		File zip = new File(temp.getRoot(), "tree.zip");
		Files.write(zip.toPath(), "old".getBytes());
		// With replace false an existing target is refused and its bytes "old" stay untouched;
		// only the call with true overwrites it.
		assertFalse(controller.zip(source.getPath(), zip.getPath(), false));
		assertArrayEquals("old".getBytes(), Files.readAllBytes(zip.toPath()));
		assertTrue(controller.zip(source.getPath(), zip.getPath(), true));

		File out = temp.newFolder("out");
		Files.write(new File(out, "top.txt").toPath(), "mine".getBytes());
		assertFalse(controller.unzip(zip.getPath(), out.getPath(), false));
		assertEquals("mine", new String(Files.readAllBytes(new File(out, "top.txt").toPath())));
		assertTrue(controller.unzip(zip.getPath(), out.getPath(), true));
		assertEquals("top", new String(Files.readAllBytes(new File(out, "top.txt").toPath())));
	}

	@Test
	public void missingSourceAnswersFalse() {
		File missing = new File(temp.getRoot(), "missing");
		assertFalse(controller.zip(missing.getPath(), new File(temp.getRoot(), "x.zip").getPath(), true));
		// The same missing path, used as an archive, also makes unzip answer false.
		assertFalse(controller.unzip(missing.getPath(), temp.getRoot().getPath(), true));
	}
}
