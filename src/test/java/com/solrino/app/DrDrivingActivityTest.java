/*
 * Checks the activity after setup. Its content holds a FrameLayout whose first child is a
 * GLSurfaceView with immersive-sticky and hidden-navigation flags, and the graphics, file and
 * input getters return objects. The achievement list has 24 entries named from resources, followed
 * by null slots up to index 31.
 */
package com.solrino.app;

import static org.junit.Assert.*;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrino.app.data.Achievement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrDrivingActivityTest {
	final DrDrivingActivity activity = Robolectric.buildActivity(DrDrivingActivity.class).setup().get();

	@Test
	public void startShowsTheGlViewImmersive() {
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		View glView = ((FrameLayout) content).getChildAt(0);
		assertTrue(glView instanceof GLSurfaceView);
		int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		// Masking keeps only these two flags, so other system UI bits on the view cannot fail the
		// check.
		assertEquals(flags, glView.getSystemUiVisibility() & flags);
		assertNotNull(activity.getGLGraphics());
		assertNotNull(activity.getFileIO());
		assertNotNull(activity.getInput());
	}

	@Test
	public void achievementsTakeTheirNamesFromResources() {
		Achievement[] achievements = activity.achievementList.achievements;
		// Only the first entry is checked against a specific string; the loop then requires each
		// number to match its index and each name its title.
		assertEquals(activity.getString(R.string.ach_travel10), achievements[0].name);
		for (int i = 0; i < 24; i++) {
			assertEquals(i, achievements[i].number);
			assertEquals(achievements[i].title, achievements[i].name);
		}
		// Slots 24 to 31 must exist yet stay empty, so the array holds at least 32.
		for (int i = 24; i < 32; i++)
			assertNull(achievements[i]);
	}
}
