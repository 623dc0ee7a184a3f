package com.dm.lucence;

/**
 * Start and end index of a word to highlight in the content.
 */
public class Position {
	private int start;
	private int end;

	public Position(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
