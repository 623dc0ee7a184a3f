/*
 * Tests the highlight spans HighFactory finds in content, and the help folder and index name that
 * DMHelpConstant takes from a book URL.
 */
package com.dm.lucence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Vector;

import org.junit.Test;

public class HelpSearchTest {

	/**
	 * Lists each Position as start-end, separated by spaces, in the vector's order.
	 */
	private static String spans(Vector positions) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < positions.size(); i++) {
			Position po = (Position) positions.get(i);
			buffer.append(po.getStart()).append('-').append(po.getEnd()).append(' ');
		}
		return buffer.toString().trim();
	}

	@Test
	public void marksEveryCaseInsensitiveMatchOfEachWord() {
		String content = "A Table has an INDEX; tables too.";
		// Words split at the comma and quotes are dropped. "table" matches in any case at 2-7 and
		// 22-27, and then "index" at 15-20, so spans are grouped by word and the end is exclusive.
		// An empty query gives no spans.
		assertEquals("2-7 22-27 15-20", spans(HighFactory.getPositions("table, \"index\"", content)));
		assertEquals("", spans(HighFactory.getPositions("", content)));
	}

	@Test
	public void parsesTheHelpFolderAndIndexNameOfABookUrl() throws Exception {
		// Backslashes become slashes. The folder is the jar's directory, and the index name is the
		// jar name without .jar.
		DMHelpConstant.setHelpDirectory(new URL("jar:file:/opt/help\\books\\dm_pg.jar!/dm_pg.hs"));
		assertEquals("/opt/help/books", DMHelpConstant.getHelpDir());
		assertEquals("dm_pg", DMHelpConstant.getIndexName());
		// %20 is decoded to a space while + is kept as it is.
		DMHelpConstant.setHelpDirectory(new URL("jar:file:/opt/my%20help+1/dm_pg.jar!/dm_pg.hs"));
		assertEquals("/opt/my help+1", DMHelpConstant.getHelpDir());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture what main prints and is restored in finally, so later
		// output still reaches the console.
		System.setOut(new PrintStream(printed));
		try {
			DMHelpConstant.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("//d:/help"));
		assertTrue(printed.toString().contains("dm_dba"));
	}
}
