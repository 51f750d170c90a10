/*
 * Builds a fixed table of achievement definitions from the activity it is given. Each Achievement
 * gets its own array index, a second number shared by related entries, two more numbers, a
 * localized title looked up through the activity's string resources and a fixed English label. The
 * constructor is the only code here, so the table is complete once it returns.
 */
package com.solrino.app;

import com.solrino.app.data.Achievement;

// List of achievements

public class AchievementList {


/**
 * Entry i is created with i as its first argument, so the array index and that value match.
 */
public final Achievement[] achievements;
	
	// Constructor
	public AchievementList(DrDrivingActivity ma)
	{
		// The array holds 32 slots but only indices 0 to 23 are filled, so slots 24 to 31 stay
		// null and code that walks the whole array must skip nulls.
		achievements = new Achievement[32];
		// Entries that share the second argument form a ladder with rising third values, such as 0
		// and 1 (10000 then 100000). ma must be able to resolve string resources when this runs.
		achievements[0] = new Achievement(0, 0, 10000, 200, ma.getString(R.string.ach_travel10), "Travel Distance 10+ km");
		achievements[1] = new Achievement(1, 0, 100000, 500, ma.getString(R.string.ach_travel100), "Travel Distance 100+ km");
		achievements[2] = new Achievement(2, 1, 1000, 200, ma.getString(R.string.ach_drift1), "Drift Length 1+ km");
        achievements[3] = new Achievement(3, 1, 10000, 1000, ma.getString(R.string.ach_drift10), "Drift Length 10+ km");
        achievements[4] = new Achievement(4, 2, 10, 200, ma.getString(R.string.ach_mission10), "Mission Clear 10+");
        achievements[5] = new Achievement(5, 2, 100, 500, ma.getString(R.string.ach_mission100), "Mission Clear 100+");
        achievements[6] = new Achievement(6, 3, 10, 200, ma.getString(R.string.ach_mission_speed10), "Speed Mission Clear 10+");
        achievements[7] = new Achievement(7, 4, 10, 200, ma.getString(R.string.ach_mission_highway10), "Highway Mission Clear 10+");
        achievements[8] = new Achievement(8, 5, 10, 200, ma.getString(R.string.ach_mission_drift10), "Drift Mission Clear 10+");
        achievements[9] = new Achievement(9, 6, 10, 200, ma.getString(R.string.ach_mission_fuel10), "Fuel Efficiency Mission Clear 10+");
        achievements[10] = new Achievement(10, 7, 10, 200, ma.getString(R.string.ach_mission_vip10), "VIP Escort Mission Clear 10+");
        achievements[11] = new Achievement(11, 8, 10, 200, ma.getString(R.string.ach_mission_parking10), "Speed Parking Mission Clear 10+");
        achievements[12] = new Achievement(12, 9, 10, 200, ma.getString(R.string.ach_submission10), "Lane Submission Clear 10+");
        achievements[13] = new Achievement(13, 9, 100, 500, ma.getString(R.string.ach_submission100), "Lane Submission Clear 100+");
        achievements[14] = new Achievement(14, 10, 10, 200, ma.getString(R.string.ach_perfectturn10), "Perfect Turn 10+");
        achievements[15] = new Achievement(15, 10, 100, 500, ma.getString(R.string.ach_perfectturn100), "Perfect Turn 100+");
        achievements[16] = new Achievement(16, 11, 100, 200, ma.getString(R.string.ach_maxspeed100), "Maximum Speed 100+ km/h");
        achievements[17] = new Achievement(17, 12, 10, 1000, ma.getString(R.string.ach_driverlevel10), "Driver Level 10");
        // Entries 18 to 20 share 13 and step 1, 10, 100; this is the only group with three
        // entries.
        achievements[18] = new Achievement(18, 13, 1, 200, ma.getString(R.string.ach_multiwin1), "Multiplayer First Win");
        achievements[19] = new Achievement(19, 13, 10, 500, ma.getString(R.string.ach_multiwin10), "Multiplayer Win 10+");
        achievements[20] = new Achievement(20, 13, 100, 1000, ma.getString(R.string.ach_multiwin100), "Multiplayer Win 100+");
        achievements[21] = new Achievement(21, 14, 10, 200, ma.getString(R.string.ach_mission_brake10), "Broken Brake Mission Clear 10+");
        achievements[22] = new Achievement(22, 15, 10, 200, ma.getString(R.string.ach_mission_truck10), "Truck Mission Clear 10+");
        achievements[23] = new Achievement(23, 16, 10, 200, ma.getString(R.string.ach_mission_lane10), "Lane Mission Clear 10+");
    }
}
