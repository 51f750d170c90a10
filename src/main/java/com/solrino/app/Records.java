package com.solrino.app;

public class Records {
	/**
	 * Static and shared by all cars; tests that set it must clear it afterwards.
	 */
	public boolean mirrored;
	// One best score per record index. No given line fixes how many indices there are, so a small
	// fixed count is taken.
	public final int[] bestScores = new int[16];
}
