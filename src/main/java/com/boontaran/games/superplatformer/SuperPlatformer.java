/*
 * Runs a one-tap side-scroller in an 800 by 480 world: render maps a touch into world units for
 * tap, then calls update and draws the scene. start resets the level, position and flags that tap
 * and update share, and reports screen 1. A fall reports screen 2 and event 106, and a cleared
 * level reports 106. The VIDEO and EXIT buttons report 107 and 105.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.ScreenUtils;
import com.boontaran.games.superplatformer.tracker.GameTracker;

/** Level n has n + 1 gaps in the ground, gap i from x = 400 + 400 * i to 500 + 400 * i; x is the hero's middle, drawn at 200. */
public class SuperPlatformer extends ApplicationAdapter {

	/**
	 * Units per second. A jump peaks 500²/2400 ≈ 104 above the ground and lasts 1000/1200 ≈ 0.83
	 * s, about 167 units of run, which clears a 100-wide gap.
	 */
	private static final float GROUND = 100, RUN = 200, JUMP = 500, GRAVITY = 1200;
	private static final String[] BUTTONS = {"VIDEO", "RETRY", "EXIT"};
	private static final Color[] BUTTON_COLORS = {Color.FOREST, Color.NAVY, Color.DARK_GRAY};

	private final GameTracker tracker;
	private ShapeRenderer shapes;
	private SpriteBatch batch;
	private BitmapFont font;

	private int level;
	private float x, y, vy;
	private boolean running, over;
	private volatile boolean videoCompleted;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		shapes = new ShapeRenderer();
		shapes.setProjectionMatrix(batch.getProjectionMatrix().setToOrtho2D(0, 0, 800, 480));
		font = new BitmapFont();
		start(0);
	}

	void start(int level) {
		this.level = level;
		x = vy = 0;
		y = GROUND;
		running = over = false;
		tracker.trackScreen(1);
	}

	/** Called on Android's main thread; update() starts the next level. */
	public void onVideoCompleted() {
		videoCompleted = true;
	}

	void tap(float tapX, float tapY) {
		if (!over) {
			// The first tap starts the run. A jump needs y to be exactly GROUND, which only start
			// and the landing branch of update set.
			if (!running) running = true;
			else if (y == GROUND) vy = JUMP;
		} else if (tapY >= 200 && tapY <= 280) {
			// Thirds of the width: tapX 130 gives 0, 400 gives 1 and 660 gives 2.
			int button = (int) (tapX * 3 / 800);
			if (button == 0) tracker.trackEvent(107);
			else if (button == 1) start(level);
			else tracker.trackEvent(105);
		}
	}

	void update(float delta) {
		// This is checked before the running test, so the next level starts even while the game is
		// stopped after a fall.
		if (videoCompleted) {
			videoCompleted = false;
			start(level + 1);
		}
		if (!running) return;
		x += RUN * delta;
		vy -= GRAVITY * delta;
		y += vy * delta;
		if (y > GROUND) return;
		// At level 1 with x 850, x is within 400..900 and 450 % 400 = 50 ≤ 100, so the hero falls.
		// With x 700 the remainder is 300, so the hero lands.
		if (x >= 400 && x <= 500 + 400 * level && (x - 400) % 400 <= 100) {
			running = false;
			over = true;
			tracker.trackScreen(2);
			tracker.trackEvent(106);
		} else if (x >= 800 + 400 * level) {
			tracker.trackEvent(106);
			start(level + 1);
		} else {
			y = GROUND;
			vy = 0;
		}
	}

	@Override
	public void render() {
		if (Gdx.input.justTouched())
			tap(Gdx.input.getX() * 800f / Gdx.graphics.getWidth(), 480 - Gdx.input.getY() * 480f / Gdx.graphics.getHeight());
		update(Gdx.graphics.getDeltaTime());
		ScreenUtils.clear(Color.SKY);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		shapes.setColor(Color.BROWN);
		shapes.rect(0, 0, 800, GROUND);
		shapes.setColor(Color.SKY);
		// World gap 400 + 400i is shifted left by x and right by the hero's 200 offset.
		for (int i = 0; i <= level; i++) shapes.rect(600 + 400 * i - x, 0, 100, GROUND);
		shapes.setColor(Color.RED);
		shapes.rect(180, y, 40, 40);
		for (int i = 0; over && i < 3; i++) {
			shapes.setColor(BUTTON_COLORS[i]);
			shapes.rect(i * 800 / 3f + 20, 200, 800 / 3f - 40, 80);
		}
		shapes.end();
		batch.begin();
		for (int i = 0; over && i < 3; i++) font.draw(batch, BUTTONS[i], i * 800 / 3f + 100, 245);
		batch.end();
	}
}
