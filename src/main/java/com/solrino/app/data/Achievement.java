/*
 * Immutable entry for one achievement: a number, a stat and a goal, a reward, and a display name
 * and title.
 */
package com.solrino.app.data;

public class Achievement {
	public final int number, stat, goal, reward;
	public final String name, title;

	public Achievement(int number, int stat, int goal, int reward, String name, String title) {
		this.number = number;
		this.stat = stat;
		this.goal = goal;
		this.reward = reward;
		this.name = name;
		this.title = title;
	}
}
