/*
 * Runs the survival-mode fight screen. Each update turns touch-downs into 480 by 320 camera points
 * and routes them by screen state: the score pages when renderer.renderScore is set, the pause
 * menu and its confirm dialog when world.pausePressed is set, and otherwise the fight buttons,
 * which set world.btnPressed. In game mode 1 it then exchanges data over Bluetooth, and it always
 * ends by calling world.update. The constructor loads an interstitial ad on the UI thread, and
 * touches on the score screen show it. Leaving goes through LoadingScreen2, either to the next
 * survival match or back to character select.
 */
package com.ralridor.dragon.gameLow;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.Input;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.GLScreen;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.framework.math.Rectangle;
import com.ralridor.dragon.framework.math.Vector2;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class SurvivalScreen extends GLScreen {

	Camera2D guiCam;
	SpriteBatcher batcher;
	MatchScreenWorld world;
	MatchScreenRenderer renderer;
	private static final int PAUSE_RESTART = 1;
	private static final int PAUSE_RETURN = 2;
	/**
	 * Records which pause-menu action the yes button confirms; it stays 0 until the return or
	 * restart button is touched.
	 */
	int pauseOption = 0;

	Vector2 touchPoint;
	/**
	 * Tested on every touch-down after the state-specific buttons, whether or not the game is
	 * paused or scoring.
	 */
	Rectangle pauseBtnBounds = new Rectangle(224, 268, 32, 32);
	// The fight buttons answer where MatchScreenRenderer.renderBtns draws them, as Edit Controls
	// left them when the match screen was made.
	Rectangle leftBtnBounds = btnBounds(Settings.leftBtnX, Settings.leftBtnY, Settings.leftBtnSize, 64);
	Rectangle upBtnBounds = btnBounds(Settings.upBtnX, Settings.upBtnY, Settings.upBtnSize, 32);
	Rectangle rightBtnBounds = btnBounds(Settings.rightBtnX, Settings.rightBtnY, Settings.rightBtnSize, 64);
	Rectangle guardBtnBounds = btnBounds(Settings.gBtnX, Settings.gBtnY, Settings.gBtnSize, 64);
	Rectangle chargeBtnBounds = btnBounds(Settings.cBtnX, Settings.cBtnY, Settings.cBtnSize, 64);
	Rectangle attackBtnBounds = btnBounds(Settings.aBtnX, Settings.aBtnY, Settings.aBtnSize, 64);
	Rectangle ultimateBtnBounds = btnBounds(Settings.uBtnX, Settings.uBtnY, Settings.uBtnSize, 64);
	Rectangle superBtnBounds = btnBounds(Settings.sBtnX, Settings.sBtnY, Settings.sBtnSize, 64);
	/**
	 * The fixed menu rectangles use the same 480 by 320 guiCam coordinates that touchToWorld
	 * produces.
	 */
	Rectangle comboBtnBounds = new Rectangle(145, 165, 186, 30);
	Rectangle returnBtnBounds = new Rectangle(94, 85, 292, 30);
	Rectangle yesBtnBounds = new Rectangle(184, 125, 32, 30);
	Rectangle noBtnBounds = new Rectangle(267, 125, 25, 30);
	Rectangle scoreNextBtnBounds = new Rectangle(423, 17, 40, 35);
	Rectangle finContinueBtnBounds = new Rectangle(146, 157, 188, 36);
	Rectangle finReturnBtnBounds = new Rectangle(63, 92, 354, 36);
	/** Only MatchScreen2 sets it: survival and Bluetooth matches restart nothing. */
	Rectangle restartBtnBounds;
	/**
	 * Stays 0 until the first touch on the score screen, so the result is banked and saved only
	 * once per screen.
	 */
	int calculateScore = 0;

	private InterstitialAd interstitial;

	public SurvivalScreen(Game game, MatchScreenWorld world) {
		super(game);
		glGame.CurrentScreen = GLGame.SCREEN_MATCH;

		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 1200);
		touchPoint = new Vector2();
		this.world = world;
		renderer = new MatchScreenRenderer(glGraphics, batcher, world, glGame);

		Runnable run = new Runnable() {
			@Override
			public void run() {
				interstitial = new InterstitialAd(glGame);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				AdRequest adRequest = new AdRequest.Builder().build(); 
				interstitial.loadAd(adRequest); 
			}
		};
		// The ad object is built and loaded on the UI thread, because update and the constructor
		// run on the game's rendering side.
		glGame.runOnUiThread(run);

		if (Settings.soundEnabled) {
			MatchAssets.music.play();
		}
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read and dropped each frame; only touches drive this screen.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				// Converts the raw screen pixel into guiCam space so that it can be compared with
				// the bounds fields.
				guiCam.touchToWorld(touchPoint);
				if (renderer.renderScore) {
					Runnable run = new Runnable() { 
						@Override 
						public void run() { 
							if (interstitial.isLoaded()) { 
								interstitial.show(); 
							} 
						} 
					};

					// Every touch-down on the score screen asks the UI thread to show the ad,
					// which happens only once it has loaded.
					glGame.runOnUiThread(run);
					if (calculateScore == 0) {
						Settings.addScore(world.player1.score);
						Settings.addCoins(world.player1.coins);
						Settings.save(glGame);
						calculateScore += 1;
					}
					// The next button steps scorePage from the details to the totals to the exit
					// page. Only the exit page takes the continue and return buttons.
					if (renderer.scorePage != MatchScreenRenderer.SCORE_EXIT) {
						if (OverlapTester.pointInRectangle(scoreNextBtnBounds,
								touchPoint)) {
							if (renderer.scorePage == MatchScreenRenderer.SCORE_DETAILS) {
								renderer.scorePage = MatchScreenRenderer.SCORE_TOTALS;
							} else if (renderer.scorePage == MatchScreenRenderer.SCORE_TOTALS) {
								renderer.scorePage = MatchScreenRenderer.SCORE_EXIT;
							}
						}
					} else {
						if (OverlapTester.pointInRectangle(finContinueBtnBounds, touchPoint) && canContinue()) {
							if (Settings.soundEnabled) {
								MatchAssets.music.stop();
							}
							nextMatch();
						}
						if (OverlapTester.pointInRectangle(finReturnBtnBounds,
								touchPoint)) {
							if (Settings.soundEnabled) {
								MatchAssets.music.stop();
							}
							returnToSelect();
						}
					}
				} else if (world.pausePressed) {
					if (world.areYouSure == false) {

						if (OverlapTester.pointInRectangle(comboBtnBounds,
								touchPoint)) {
							world.comboList = true;

						}

						if (OverlapTester.pointInRectangle(returnBtnBounds,
								touchPoint)) {
							world.areYouSure = true;
							pauseOption = PAUSE_RETURN;
						}

						if (restartBtnBounds != null && OverlapTester.pointInRectangle(restartBtnBounds,
								touchPoint)) {
							world.areYouSure = true;
							pauseOption = PAUSE_RESTART;
						}
					} else {
						if (OverlapTester.pointInRectangle(yesBtnBounds,
								touchPoint)) {
							if (Settings.soundEnabled) {
								MatchAssets.music.stop();
							}
							// Any pauseOption other than PAUSE_RESTART, including 0, returns to
							// select. Restart reuses nextMatch, so it also counts a win and
							// carries life over.
							if (pauseOption == PAUSE_RESTART)
								nextMatch();
							else
								returnToSelect();
						}
						if (OverlapTester
								.pointInRectangle(noBtnBounds, touchPoint)) {
							world.areYouSure = false;
						}
					}
				} else {

					// Where moved fight buttons overlap, the last one tested sets btnPressed.
					if (OverlapTester.pointInRectangle(leftBtnBounds,
							touchPoint)) {
						// btnPressed codes: left 1, right 2, charge 3, guard 4, attack 5, super 6,
						// ultimate 7, up 10; 0 means no button.
						world.btnPressed = 1;
					}

					if (OverlapTester.pointInRectangle(upBtnBounds,
							touchPoint)) {
						world.btnPressed = 10;
					}

					if (OverlapTester.pointInRectangle(rightBtnBounds,
							touchPoint)) {
						world.btnPressed = 2;
					}

					if (OverlapTester.pointInRectangle(guardBtnBounds,
							touchPoint)) {
						world.btnPressed = 4;
					}

					if (OverlapTester.pointInRectangle(chargeBtnBounds,
							touchPoint)) {
						world.btnPressed = 3;
					}

					if (OverlapTester.pointInRectangle(attackBtnBounds,
							touchPoint)) {
						world.btnPressed = 5;
					}

					if (OverlapTester.pointInRectangle(ultimateBtnBounds,
							touchPoint)) {
						world.btnPressed = 7;
					}
					if (OverlapTester.pointInRectangle(superBtnBounds,
							touchPoint)) {
						world.btnPressed = 6;
					}
				}

				// Worked cases: running becomes paused; paused becomes running. With the combo
				// list open, the first block clears it and unpauses, then the next block pauses
				// again, so the menu stays up. With the confirm dialog open, the game ends up
				// unpaused.
				if (OverlapTester.pointInRectangle(pauseBtnBounds, touchPoint)) {
					Log.i("TAG2", "pauseBtnPressed");
					if (world.comboList == true) {
						world.comboList = false;
						world.pausePressed = false;
						world.pauseAvailable = true;
					}
					if (world.pausePressed == true) {
						world.pausePressed = false;
						world.pauseAvailable = true;
					} else {
						world.pausePressed = true;
					}
					if (world.areYouSure == true) {
						world.areYouSure = false;
						world.pausePressed = false;
						world.pauseAvailable = true;
					}

				}
			}

			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// A touch-up from any pointer clears btnPressed, so the held action ends as soon
				// as any finger lifts.
				world.btnPressed = 0;
			}

		}

		// In game mode 1 the state exchange runs before world.update, so each frame simulates with
		// the latest received data.
		if (world.playerData.getGameMode() == 1)
			MultiBluetoothScreen.exchange(game, world);
		world.update(deltaTime);
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending lets the renderer's sprites draw their transparent edges over
		// what is already drawn; both states are switched off again afterwards.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		renderer.render(gl);
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void pause() {
		// An interrupted fight reopens on the pause menu with pauseAvailable false. A score screen
		// is left as it is.
		if (!renderer.renderScore) {
			world.pausePressed = true;
			world.pauseAvailable = false;
		}
		// Pairs with renderer.resume in resume below.
		renderer.dispose();
		if (Settings.soundEnabled) {
			MatchAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		renderer.resume();
	}

	@Override
	public void dispose() {
		// Releases every player sound slot that was filled, skipping null entries.
		for (int i = 0; i < MatchAssets.playerSound.length; i++) {
			if (MatchAssets.playerSound[i] != null) {
				MatchAssets.disposeSound(MatchAssets.playerSound[i]);
			}
		}
		if (!renderer.renderScore) {
			world.pausePressed = true;
			world.pauseAvailable = false;
		}
		renderer.dispose();
	}

	/** A button centred at x, y: width by 32 in set 0, 32 by 32 in set 1, times its size. */
	private static Rectangle btnBounds(float x, float y, float size, float width) {
		if (Settings.btnsSet != 0)
			width = 32;
		// Worked example in set 0 with size 1.5, width 64, x 400 and y 60: the rectangle starts at
		// 352, 36 and is 96 by 48, centred on x, y.
		return new Rectangle(x - size * width / 2, y - size * 16, size * width, size * 32);
	}

	/**
	 * Continuing needs player2.condition == 1. A Bluetooth match has no next opponent to load.
	 */
	boolean canContinue() {
		// Reads player2.condition at the moment of the touch, so the continue button does nothing
		// until it is 1.
		return world.player2.condition == 1 && world.playerData.getGameMode() != 1;
	}

	/**
	 * Carries player 1's remaining life points into the next survival match, and counts the win.
	 */
	void nextMatch() {
		Settings.survivalCount++;
		// The remaining life points go into playerData, which LoadingScreen2 receives to set up
		// the next match.
		world.playerData.setPlayer1HealthSurvivial(world.player1.lifePoints);
		game.setScreen(new LoadingScreen2(game, LoadingScreen2.SURVIVAL_SCREEN_CONTINUE, world.playerData));
	}

	void returnToSelect() {
		// Leaving the run resets the win count before loading character select in survival mode.
		Settings.survivalCount = 0;
		game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARCTER_SELECT, LoadingScreen2.MODE_SUVIVAL_MATCH));
	}

	@Override
	public void backPressed() {
		// Back does nothing on the score screen. Otherwise: running pauses and paused resumes.
		// With the combo list open, the list closes and the game unpauses. With the confirm dialog
		// open, the dialog closes and the pause menu stays up.
		if (!renderer.renderScore) {
			if (world.comboList == true) {
				world.comboList = false;
				world.pausePressed = true;
				world.pauseAvailable = false;
			}
			if (world.pausePressed == true) {
				world.pausePressed = false;
				world.pauseAvailable = true;
			} else {
				world.pausePressed = true;
			}
			if (world.areYouSure == true) {
				world.areYouSure = false;
				world.pausePressed = true;
				world.pauseAvailable = false;
			}
		}

	}

}
