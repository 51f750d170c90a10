/*
 * Holds one result slot and compares a new score with the stored best in
 * DrDrivingActivity.records, writing the score back when it wins.
 */
package com.solrino.app;

public class RecordSlot {
	public int index, count, score, position, bestIndex, total;
	public int previousBest, bestPosition, previousRank, rank;
	public boolean isNewRecord;
	public boolean isSaved;
	
	public void reset() {
		index = -1;
		previousBest = -1;
		score = -1;
		bestIndex = -1;
		isNewRecord = false;
		isSaved = false;
	}
	
	public void updateRecord(int idx, int sc) {
		index = idx;
		previousBest = DrDrivingActivity.records.bestScores[index];
		score = sc;
		
		// A stored best of zero or less counts as none, so any score is new; a score equal to the
		// best is not.
		if(previousBest > 0)
			isNewRecord = score > previousBest;
		else isNewRecord = true;
		
		if(isNewRecord) DrDrivingActivity.records.bestScores[index] = score;
	}
}
