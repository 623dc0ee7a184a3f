package com.dm.helpview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** the frame showID opened for the title, closed as a user closes it */
	private static Frame takeFrame(String title) {
		Frame found = null;
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable() && title.equals(f.getTitle())) {
				found = f;
				f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			}
		}
		return found;
	}

	@Test
	public void opensABookByJarOrBareName() {
		HelpConstant.showID("dm_user.jar");
		Frame user = takeFrame("User Guide (stand-in)");
		assertNotNull(user);
		assertEquals(750, user.getWidth());
		// closing it disposes the window and leaves this JVM running
		assertFalse(user.isDisplayable());

		HelpConstant.showID("dm_pg");
		assertNotNull(takeFrame("Programming Guide (stand-in)"));
	}

	/** getHelpDirectory gives paths as Tool makes them, without the leading slash */
	private static String relative(File dir) throws Exception {
		return dir.getCanonicalPath().substring(1);
	}

	@Test
	public void helpDirectoryIsAboveClassesOrBesideTheJar() throws Exception {
		assertEquals(relative(new File("target")), Tool.getHelpDirectory(HelpConstant.class));

		URL junit = Test.class.getProtectionDomain().getCodeSource().getLocation();
		assertEquals(new File(junit.toURI()).getParentFile().getCanonicalPath(),
				Tool.getHelpDirectory(Test.class));

		// a folder whose name is escaped in the class's URL, holding classes or another class folder
		File home = tmp.newFolder("help home");
		for (String folder : new String[] {"classes", "bin"}) {
			Path copy = home.toPath().resolve(folder + "/com/dm/lucence/Position.class");
			Files.createDirectories(copy.getParent());
			Files.copy(new File("target/classes/com/dm/lucence/Position.class").toPath(), copy);
			try (URLClassLoader loader = new URLClassLoader(
					new URL[] {new File(home, folder).toURI().toURL()}, null)) {
				Class<?> moved = loader.loadClass("com.dm.lucence.Position");
				assertEquals(relative(home), Tool.getHelpDirectory(moved));
			}
		}
	}
}
