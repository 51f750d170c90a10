package com.solrino.app;

import android.os.Bundle;

import com.obvora.framework.Screen;
import com.obvora.framework.impl.GLGame;

public class DrDrivingActivity extends GLGame {
	// Car and RecordSlot read the records statically, so one object stands from the program's start.
	public static final Records records = new Records();

	public AchievementList achievementList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null until onCreate; the names come from string resources.
		achievementList = new AchievementList(this);
	}

	@Override
	public Screen getStartScreen() {
		return new GameScreen(this);
	}
}
