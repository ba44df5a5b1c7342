/*
 * Drives SuperPlatformer without graphics, acting as its tracker so that every screen and event it
 * reports lands in one list in call order.
 */
package com.boontaran.games.superplatformer;

import static org.junit.Assert.assertEquals;

import com.boontaran.games.superplatformer.tracker.GameTracker;
import java.util.*;
import org.junit.Test;

public class SuperPlatformerTest implements GameTracker {
	private final List<Integer> tracked = new ArrayList<>();
	private final SuperPlatformer game = new SuperPlatformer(this);

	public void trackScreen(int screenId) {
		tracked.add(screenId);
	}

	public void trackEvent(int eventId) {
		tracked.add(eventId);
	}

	// Plays a level for eight seconds, jumping before each of its first gaps.
	private void run(int jumps) {
		game.tap(0, 0);
		for (int i = 0; i < 480; i++) {
			// At frame 105 of each 120, x is 350 + 400k, which is 50 before gap k, and the jump's
			// 167 units of flight clear it.
			if (i % 120 == 105 && i / 120 < jumps) game.tap(0, 0);
			game.update(1 / 60f);
		}
	}

	@Test
	public void levelRules() {
		game.start(0);
		run(1);
		run(0);
		game.tap(130, 240); // VIDEO
		game.onVideoCompleted();
		game.update(0);
		run(2); // level 2 has a third gap
		game.tap(400, 240); // RETRY
		run(2);
		game.tap(660, 240); // EXIT
		// Level 0 is cleared, level 1 ends in a fall, and level 2 ends in a fall at its third gap
		// twice. Each start adds a 1.
		assertEquals(List.of(1, 106, 1, 2, 106, 107, 1, 2, 106, 1, 2, 106, 105), tracked);
	}
}
