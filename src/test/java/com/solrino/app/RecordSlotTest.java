/*
 * Checks RecordSlot against the shared best-score array: only a higher score replaces a stored
 * best, a stored zero counts as no record, and reset clears the slot.
 */
package com.solrino.app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordSlotTest {
	/**
	 * This array is static and shared by every test, so each test first writes the entry it
	 * depends on.
	 */
	final int[] best = DrDrivingActivity.records.bestScores;
	final RecordSlot slot = new RecordSlot();

	@Test
	public void onlyAHigherScoreBeatsAStoredBest() {
		best[2] = 500;
		slot.updateRecord(2, 400);
		assertFalse(slot.isNewRecord);
		assertEquals(500, best[2]);
		slot.updateRecord(2, 600);
		assertTrue(slot.isNewRecord);
		assertEquals(500, slot.previousBest);
		assertEquals(600, best[2]);
	}

	@Test
	public void anyScoreIsARecordWithoutAStoredOne() {
		best[3] = 0;
		slot.updateRecord(3, 0);
		// 0 is not higher than 0, yet it counts as a record, so a stored 0 means there is no
		// record yet.
		assertTrue(slot.isNewRecord);
		slot.reset();
		assertEquals(-1, slot.index);
		assertEquals(-1, slot.score);
		assertFalse(slot.isNewRecord);
	}
}
