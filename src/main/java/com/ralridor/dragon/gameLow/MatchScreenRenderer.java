/*
 * Draws each frame of a two-fighter match in a 480 by 320 view. It reads positions, actions,
 * gauges and flags from the shared MatchScreenWorld and writes a few back: frame numbers, entrance
 * flags, introDone and the one-time score calculation. render is the only entry point and draws,
 * in order, the background, the fighters or their walk-in entrance, the gauges, the buttons, the
 * combo counter, the win or lose titles or the score screen, and then the intro, pause, confirm or
 * combo-list overlay. Each fighter is drawn by a FightingAnimation picked from the roster and
 * transformation level; the constructor builds it and resume builds it again after reloading
 * assets. Titles, menus and the score box grow or shrink in fixed steps, and each call takes at
 * most one step, once at least 0.01 seconds have built up.
 */
package com.ralridor.dragon.gameLow;

import android.util.Log;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.GLGraphics;
import com.ralridor.dragon.framework.text.GLText;
import com.ralridor.dragon.gameLow.fightingAssets.ByakuyaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.ErzaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.Frieza1Animation;
import com.ralridor.dragon.gameLow.fightingAssets.FriezaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.GenosAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.GohanAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.Goku1Animation;
import com.ralridor.dragon.gameLow.fightingAssets.Goku2Animation;
import com.ralridor.dragon.gameLow.fightingAssets.Goku3Animation;
import com.ralridor.dragon.gameLow.fightingAssets.GokuAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.GonAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.GrayAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.HisokaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.Ichigo1Animation;
import com.ralridor.dragon.gameLow.fightingAssets.Ichigo2Animation;
import com.ralridor.dragon.gameLow.fightingAssets.IchigoAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.ItachiAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.KatsukiAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.KilluaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.KurapikaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.LocationAbandonedPlace;
import com.ralridor.dragon.gameLow.fightingAssets.LocationAbandonedPort;
import com.ralridor.dragon.gameLow.fightingAssets.LocationAssets;
import com.ralridor.dragon.gameLow.fightingAssets.LocationDragonDen;
import com.ralridor.dragon.gameLow.fightingAssets.LocationNightCamp;
import com.ralridor.dragon.gameLow.fightingAssets.LocationWaterfall;
import com.ralridor.dragon.gameLow.fightingAssets.LuffyAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.MadaraAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;
import com.ralridor.dragon.gameLow.fightingAssets.MidoryaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.NamiAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.Naruto3Animation;
import com.ralridor.dragon.gameLow.fightingAssets.NarutoAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.NatsuAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.RenjiAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.SaitamaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.SanjiAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.Sasuke1Animation;
import com.ralridor.dragon.gameLow.fightingAssets.SasukeAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.ToshiroAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.Vegeta1Animation;
import com.ralridor.dragon.gameLow.fightingAssets.Vegeta2Animation;
import com.ralridor.dragon.gameLow.fightingAssets.VegetaAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.ZoroAnimation;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the fonts, the fighter animations and the counters for the menu and title animations; all
 * match state lives in the world and is read again on every frame.
 */
public class MatchScreenRenderer {
	/**
	 * 480 by 320 are the camera's world units; the full-screen sprites centred at 240,160 and
	 * every gauge and button coordinate below use this space.
	 */
	static final float FRUSTUM_WIDTH = 480;
	static final float FRUSTUM_HEIGHT = 320;
	/**
	 * There is one GLText for each size of lettering; setGlText creates them all, both at
	 * construction and again on resume.
	 */
	GLText glText, glText2, glTextScoreTitle, glTextScoreInfo, glTextCombo, glTextUltimate;
	/**
	 * These are saved on every unpaused frame. While paused, render writes them back into the
	 * world players, so each animation holds the frame it showed when pause was pressed.
	 */
	int player1OldframeNumber = 0, player2OldframeNumber = 0;
	/**
	 * Starts at 0.1 instead of 0 because renderIntro draws only when entranceTime is exactly 0.0.
	 * renderEntrance sets that value once both fighters finish entering, so the non-zero start
	 * keeps Ready/Go from showing before then.
	 */
	float entranceTime = 0.1f;
	GLGraphics glGraphics;
	MatchScreenWorld world;
	Camera2D cam;
	SpriteBatcher batcher;
	int player1Width, player2Width, player1Height, player2Height;
	/**
	 * time is shared by the intro, the win/lose titles and the pause, confirm and score
	 * animations. The pause, confirm and score steps reset it to 0 each time they advance.
	 * amountToIncrease is added to both sides of a title sprite; titleAnimation raises it from -80
	 * by 1 per step until it reaches 0.
	 */
	float time = 0.0f, animationTime = 0.0f, amountToIncrease = -80;
	/**
	 * Offsets added to the 300 by 170 pause box. It opens at 200 by 90, and adding 10 and 8 per
	 * step brings both offsets to exactly 0 after 10 steps, when the menu text appears.
	 */
	float pauseMenuWidth = -100, pauseMenuHeight = -80;
	/**
	 * Offsets added to the 180 by 100 confirm box, so it starts at 300 by 170, the size of the
	 * pause box. Subtracting 12 and 7 per step brings both offsets to 0 after 10 steps.
	 */
	float areYouSureWidth = 120, areYouSureHeight = 70;
	/**
	 * Offsets for the 420 by 240 score box. It opens at 120 by 60, and adding 20 and 12 per step
	 * brings both offsets to 0 together after 15 steps.
	 */
	float scoreWidth = -300, scoreHeight = -180;
	/**
	 * Values for scorePage: the match details, then the stored high score and coin totals, then
	 * the Continue or Restart and Return choices.
	 */
	public static final int SCORE_DETAILS = 0;
	public static final int SCORE_TOTALS = 1;
	public static final int SCORE_EXIT = 2;
	/**
	 * Set by renderWin or renderLose once time passes 4 seconds. From then on, render draws the
	 * score screen in place of the titles.
	 */
	public boolean renderScore = false;
	int scorePage = SCORE_DETAILS;
	int moveScore = 0;
	int scoreCalculated = 0;
	/**
	 * Animations that draw the two fighters; setPlayerAssets returns null for a roster value
	 * outside its cases.
	 */
	FightingAnimation player1, player2;
	PlayerData playerData;
	GLGame glGame;

	/**
	 * batcher and world must be stored before setPlayerAssets runs, because each animation is
	 * built from this.batcher and this.world. playerData is read from the world, so the world's
	 * playerData must already be set.
	 */
	public MatchScreenRenderer(GLGraphics glGraphics, SpriteBatcher batcher,
			MatchScreenWorld world, GLGame glGame) {
		this.glGraphics = glGraphics;
		this.glGame = glGame;
		this.world = world;
		playerData = world.playerData;
		this.cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.batcher = batcher;
		player1Width = playerData.getPlayer1Width();
		player2Width = playerData.getPlayer2Width();
		player1Height = playerData.getPlayer1Height();
		player2Height = playerData.getPlayer2Height();
		setGlText();
		// Each animation is tied to its world player and that player's transformation level; how a
		// level with no case is handled is traced at setPlayerAssets.
		player1 = setPlayerAssets(world.player1, world.playerData.getPlayer1transformationLevel(), world.playerData.getPlayer1());
		player2 = setPlayerAssets(world.player2, world.playerData.getPlayer2transformationLevel(), world.playerData.getPlayer2());
	}

	/**
	 * Replaces the animation that render uses for player1 from the next frame on; dispose releases
	 * whichever animation is set at that time.
	 */
	public void setPlayer1(FightingAnimation player1) {
		this.player1 = player1;
	}

	public void setPlayer2(FightingAnimation player2) {
		this.player2 = player2;
	}

	/**
	 * Later layers cover earlier ones: location, fighters or entrance, gauges and portraits,
	 * buttons, combo counter, then the end-of-match titles or the score screen, and last the
	 * overlay chosen from the world's pause flags.
	 */
	public void render(GL10 gl) {

		renderBackground();
		// While paused, the saved frame numbers are written back before each fighter is drawn, so
		// the animations repeat the frame shown just before pausing instead of advancing.
		if (world.pausePressed){
			world.player1.frameNumber = player1OldframeNumber;
			renderPlayer1();
			world.player2.frameNumber = player2OldframeNumber;
			renderPlayer2(gl);
		}
		else if (world.introDone) {
			// Saving before drawing keeps the last unpaused frame number for the pause branch
			// above.
			player1OldframeNumber = world.player1.frameNumber;
			renderPlayer1();
			player2OldframeNumber = world.player2.frameNumber;
			renderPlayer2(gl);
		} else {
			// Until introDone is set, only the entrance sequence draws the fighters.
			renderEntrance(world.deltaTime);
		}

		renderLifeGauge();
		renderButtons();
		renderCombo();
		// player1 at condition 1 shows the lose titles and player2 at condition 1 shows the win
		// titles. Both checks run, so on a frame where both hold, both title sets draw and both
		// add deltaTime to time.
		if (!renderScore){
		if (world.player1.condition == 1)
			renderLose(world.deltaTime);
		if (world.player2.condition == 1)
			renderWin(world.deltaTime);
		// scoreCalculated ensures calculateScoreCoins runs only once, on the frame that sets
		// renderScore, before any touch on the score screen can bank the score or turn its page.
		if (renderScore && scoreCalculated == 0){
			world.calculateScoreCoins();
			scoreCalculated++;
		}
		}
		else renderScore(world.deltaTime);
		// Each overlay resets the offsets of the box it replaces. Going back to the pause menu, or
		// into the confirm box, therefore replays that box's animation from the start.
		if (!world.pausePressed){
			// Reset while unpaused so that the next pause grows the box again over 10 steps.
			if (pauseMenuWidth != -100){
			pauseMenuWidth = -100;
			pauseMenuHeight = -80;
			}
			// renderIntro itself waits until renderEntrance has brought entranceTime to 0.
			if (!world.introDone) 
			renderIntro(world.deltaTime);
		}
		else if (world.areYouSure){
			// Resetting the pause box here means that leaving the confirm prompt for the pause
			// menu grows the box again from 200 by 90.
			if (pauseMenuWidth != -100){
			pauseMenuWidth = -100;
			pauseMenuHeight = -80;
			}
			renderAreYouSure(world.deltaTime);
		}
		else if (world.comboList)
			renderComboList();
		else{
			// The confirm offsets return to 120 and 70, so the next confirm prompt shrinks in
			// again from the pause box size.
			if (areYouSureWidth != 120){
			areYouSureWidth = 120;
			areYouSureHeight = 70;
			}
		renderPauseMenu(world.deltaTime);
		}
	}

	/**
	 * The location animation is timed by player1.stateTime, so the background advances with
	 * player1's state clock.
	 */
	private void renderBackground() {
		batcher.beginBatch(world.locationAssets.locationTexture);
		TextureRegion keyFrame = world.locationAssets.locationAnimation
				.getLoopingFrame(world.player1.stateTime);
		batcher.drawSprite(240, 160, 480, 320, keyFrame);
		batcher.endBatch();
		
		// Game mode 1 draws the charge particles of the two multiplayer AI objects; any other mode
		// draws those of player1AI and computerAI3. A batch on itemsTexture opens only when at
		// least one list has entries.
		if (playerData.getGameMode() == 1){
			if (world.multiBluePlayerAI.chargeAnimationList.size() > 0 || world.multiBlueRecieveAI.chargeAnimationList.size() > 0){
				batcher.beginBatch(MatchAssets.itemsTexture);
				for (int i = 0; i < world.multiBluePlayerAI.chargeAnimationList.size(); i++){
					keyFrame = MatchAssets.chaticPoint.getLoopingFrame(world.multiPlayer().stateTime);
					// chargePos and chargeAnimationList are read with the same index, so chargePos
					// needs an entry for every charge animation. Each particle is a square whose
					// side is its diameter.
					batcher.drawSprite(world.multiBluePlayerAI.chargePos.get(i).x, world.multiBluePlayerAI.chargePos.get(i).y, world.multiBluePlayerAI.chargeAnimationList.get(i).diameter, world.multiBluePlayerAI.chargeAnimationList.get(i).diameter, keyFrame);
				}
				for (int i = 0; i < world.multiBlueRecieveAI.chargeAnimationList.size(); i++){
					keyFrame = MatchAssets.chaticPoint.getLoopingFrame(world.multiPlayer().stateTime);
					batcher.drawSprite(world.multiBlueRecieveAI.chargePos.get(i).x, world.multiBlueRecieveAI.chargePos.get(i).y, world.multiBlueRecieveAI.chargeAnimationList.get(i).diameter, world.multiBlueRecieveAI.chargeAnimationList.get(i).diameter, keyFrame);
				}
				batcher.endBatch();
			}
		}
		else{
			if (world.player1AI.chargeAnimationList.size() > 0 || world.computerAI3.chargeAnimationList.size() > 0){
				batcher.beginBatch(MatchAssets.itemsTexture);
				// Outside mode 1, each list's particle frame follows its own player's stateTime,
				// whereas mode 1 uses multiPlayer() for both lists.
				for (int i = 0; i < world.player1AI.chargeAnimationList.size(); i++){
					keyFrame = MatchAssets.chaticPoint.getLoopingFrame(world.player1.stateTime);
					batcher.drawSprite(world.player1AI.chargePos.get(i).x, world.player1AI.chargePos.get(i).y, world.player1AI.chargeAnimationList.get(i).diameter, world.player1AI.chargeAnimationList.get(i).diameter, keyFrame);
				}
				for (int i = 0; i < world.computerAI3.chargeAnimationList.size(); i++){
					keyFrame = MatchAssets.chaticPoint.getLoopingFrame(world.player2.stateTime);
					batcher.drawSprite(world.computerAI3.chargePos.get(i).x, world.computerAI3.chargePos.get(i).y, world.computerAI3.chargeAnimationList.get(i).diameter, world.computerAI3.chargeAnimationList.get(i).diameter, keyFrame);
				}
				batcher.endBatch();
			}
		}
	}

	/**
	 * In game mode 1 the buttons follow multiPlayer(), otherwise player1, because the guard,
	 * special and ultimate buttons depend on that player's state.
	 */
	private void renderButtons() {
		
		if (world.playerData.getGameMode() == 1){
			renderBtns(world.multiPlayer());
		}
		else renderBtns(world.player1);
	}

	/**
	 * Draws both players' gauge frames, teleport slots, life, red damage, chatic and teleport
	 * points in one batch on lifeBar, then the two portraits. Player2's half mirrors player1's,
	 * using the -1 argument and x positions counted down from the right.
	 */
	private void renderLifeGauge() {
		batcher.beginBatch(MatchAssets.lifeBar);
		batcher.drawSprite(118, 280, 206, 64, MatchAssets.lifeGauge);
		batcher.drawSprite(118, 280, 206, 64, MatchAssets.lifeGauge);
		batcher.drawSprite(118, 280, 206, 64, MatchAssets.lifeGauge);
		batcher.drawSprite(92, 280, 24, 24, MatchAssets.teleportGauge);
		batcher.drawSprite(108, 280, 24, 24, MatchAssets.teleportGauge);
		batcher.drawSprite(124, 280, 24, 24, MatchAssets.teleportGauge);
		batcher.drawSprite(140, 280, 24, 24, MatchAssets.teleportGauge);
		// A life bar is 114 one-unit steps, each step a 13 by 12 sprite overlapping the next.
		// Points above 114 form a second layer, drawn in green from the left over the yellow.
		int damage2firstbar, damage2secondbar;

		// Example: lifePoints 150 gives damage2firstbar 36, so green covers x 92 to 127 and yellow
		// covers x 128 to 205. The 114-step bar stays full, with the excess shown in green.
		if (world.player1.lifePoints >= 114) {
			damage2firstbar = world.player1.lifePoints - 114;
			for (int i = 0; i != 114 - damage2firstbar; i++) {
				batcher.drawSprite(92 + damage2firstbar + i, 300, 13, 12,
						MatchAssets.lifeGaugeYellowPoint);
			}
			for (int i = 0; i != world.player1.lifePoints - 114; i++) {
				batcher.drawSprite(92 + i, 300, 13, 12,
						MatchAssets.lifeGaugeGreenPoint);
			}
		} else {
			for (int i = 0; i != world.player1.lifePoints; i++) {
				batcher.drawSprite(92 + i, 300, 13, 12,
						MatchAssets.lifeGaugeYellowPoint);
			}
		}

		// damageAnimation is the recently lost life still shown in red, placed directly after the
		// current life on the bar.
		if (world.player1.damageAnimation > 0) {

			// Crossing case, example lifePoints 100 and damageAnimation 30: damage2firstbar is 16
			// and damage2secondbar is 14. Red then fills steps 100 to 113 at the end of the yellow
			// layer and steps 0 to 15, where the green used to be.
			if ((world.player1.lifePoints + world.player1.damageAnimation) > 114) {
				if (world.player1.lifePoints < 114) {
					damage2firstbar = world.player1.lifePoints
							+ world.player1.damageAnimation - 114;
					damage2secondbar = world.player1.damageAnimation
							- damage2firstbar;
					for (int i = world.player1.lifePoints; i < world.player1.lifePoints
							+ damage2secondbar; i++) {
						batcher.drawSprite(92 + i, 300, 13, 12,
								MatchAssets.lifeGaugeRedPoint);

					}
					for (int i = 0; i < damage2firstbar; i++) {
						batcher.drawSprite(92 + i, 300, 13, 12,
								MatchAssets.lifeGaugeRedPoint);

					}
				} else {
					// Life is still at or above 114, so every lost point was green and the red
					// starts at the current green length.
					for (int i = world.player1.lifePoints - 114; i < world.player1.damageAnimation
							+ (world.player1.lifePoints - 114); i++) {
						batcher.drawSprite(92 + i, 300, 13, 12,
								MatchAssets.lifeGaugeRedPoint);

					}
				}
			} else {
				// Example lifePoints 50, damageAnimation 20: red covers steps 50 to 69, which is x
				// 142 to 161.
				for (int i = world.player1.lifePoints; i < world.player1.damageAnimation
						+ world.player1.lifePoints; i++) {
					batcher.drawSprite(92 + i, 300, 13, 12,
							MatchAssets.lifeGaugeRedPoint);

				}
			}

		}

		// One 13 by 12 sprite per chatic point, one unit apart from x 87. Teleport points are 16
		// apart from x 91, next to the slots drawn at 92, 108, 124 and 140.
		for (int i = 0; i != world.player1.chaticPoints; i++) {
			batcher.drawSprite(87 + i, 268, 13, 12,
					MatchAssets.chaticGaugePoint);
		}
		for (int i = 0; i != world.player1.teleportPoints; i++) {
			batcher.drawSprite(91 + i * 16, 284, 9, 9,
					MatchAssets.teleportGaugePoint);
		}

		// Player2's frame and slots use the -1 argument at mirrored positions: 360 for the frame
		// and 341 to 389 for the four slots.
		batcher.drawSprite(360, 280, 206, 64, -1, MatchAssets.lifeGauge);
		batcher.drawSprite(360, 280, 206, 64, -1, MatchAssets.lifeGauge);
		batcher.drawSprite(360, 280, 206, 64, -1, MatchAssets.lifeGauge);
		batcher.drawSprite(341, 280, 24, 24, -1, MatchAssets.teleportGauge);
		batcher.drawSprite(357, 280, 24, 24, -1, MatchAssets.teleportGauge);
		batcher.drawSprite(373, 280, 24, 24, -1, MatchAssets.teleportGauge);
		batcher.drawSprite(389, 280, 24, 24, -1, MatchAssets.teleportGauge);

		// The rule is the same as for player1, but step i sits at x 386 - i, so the bar fills from
		// right to left.
		if (world.player2.lifePoints >= 114) {

			damage2firstbar = world.player2.lifePoints - 114;
			for (int i = 0; i != 114 - damage2firstbar; i++) {
				batcher.drawSprite(386 - damage2firstbar - i, 300, 13, 12, -1,
						MatchAssets.lifeGaugeYellowPoint);
			}
			for (int i = 0; i != world.player2.lifePoints - 114; i++) {
				batcher.drawSprite(386 - i, 300, 13, 12, -1,
						MatchAssets.lifeGaugeGreenPoint);
			}
		} else {
			for (int i = 0; i != world.player2.lifePoints; i++) {
				batcher.drawSprite(386 - i, 300, 13, 12, -1,
						MatchAssets.lifeGaugeYellowPoint);
			}
		}

		if (world.player2.damageAnimation > 0) {

			if ((world.player2.lifePoints + world.player2.damageAnimation) > 114) {
				if (world.player2.lifePoints < 114) {
					damage2firstbar = world.player2.lifePoints
							+ world.player2.damageAnimation - 114;
					// 114 - lifePoints gives the same value as player1's damageAnimation -
					// damage2firstbar. Both red loops below start one index earlier, though.
					// Example lifePoints 100, damageAnimation 30: steps 99 to 113 and -1 to 15,
					// which is x 287 down to 273 and 387 down to 371.
					damage2secondbar = 114 - world.player2.lifePoints;
					for (int i = world.player2.lifePoints - 1; i < world.player2.lifePoints
							+ damage2secondbar; i++) {
						batcher.drawSprite(386 - i, 300, 13, 12, -1,
								MatchAssets.lifeGaugeRedPoint);
					}
					for (int i = -1; i < damage2firstbar; i++) {
						batcher.drawSprite(386 - i, 300, 13, 12, -1,
								MatchAssets.lifeGaugeRedPoint);

					}
				} else {
					for (int i = world.player2.lifePoints - 114 - 1; i < world.player2.damageAnimation
							+ (world.player2.lifePoints - 114); i++) {
						batcher.drawSprite(386 - i, 300, 13, 12, -1,
								MatchAssets.lifeGaugeRedPoint);

					}
				}
			} else {
				for (int i = world.player2.lifePoints - 1; i < world.player2.damageAnimation
						+ world.player2.lifePoints; i++) {
					batcher.drawSprite(386 - i, 300, 13, 12, -1,
							MatchAssets.lifeGaugeRedPoint);

				}
			}
		}

		// Player2's chatic points run left from x 391, and its teleport points run left from x 390
		// in steps of 16.
		for (int i = 0; i != world.player2.chaticPoints; i++) {
			batcher.drawSprite(391 - i, 268, 13, 12, -1,
					MatchAssets.chaticGaugePoint);
		}
		for (int i = 0; i != world.player2.teleportPoints; i++) {
			batcher.drawSprite(390 - i * 16, 284, 9, 9, -1,
					MatchAssets.teleportGaugePoint);
		}

		// The gauge batch is closed before the portraits, because each FightingAnimation opens its
		// own batch through beginBatch.
		batcher.endBatch();

		player1.beginBatch();
		// The portraits sit at the gauges' height: x 48 facing 1 for player1 and x 431 facing -1
		// for player2.
		player1.playerImage(48, 284, 1);
		player1.endBatch();

		player2.beginBatch();
		player2.playerImage(431, 284, -1);
		player2.endBatch();

	}

	/**
	 * Mode 1 shows multiPlayer()'s combo, any other mode shows player1's; nothing is drawn while
	 * the combo is 0.
	 */
	private void renderCombo() {
		if (world.playerData.getGameMode() == 1){
			if (world.multiPlayer().combo > 0) {
				glTextCombo.begin(1.0f, 0.97f, 0.0f, 1.0f);
				if (world.multiPlayer().combo == 1) {
					glTextCombo.draw("Hit", 90, 175);
				} else {
					glTextCombo.draw("Hits!", 90, 180);
				}
				glTextCombo.end();
				// The green channel falls by 0.03 per hit, so the number turns from yellow toward
				// red: 10 hits gives 0.7, and it reaches 0 just above 33. The y position follows
				// comboAnimation: at 0 the number is drawn at y 170.
				glTextUltimate.begin(1.0f, 1 - ((float) world.multiPlayer().combo / 100) * 3, 0.0f, 1.0f);
				glTextUltimate.drawRight(world.multiPlayer().combo + "", 85,
						320 - (world.multiPlayer().comboAnimation + 150));
				glTextUltimate.end();
			}
		}
		else{
			if (world.player1.combo > 0) {
				glTextCombo.begin(1.0f, 0.97f, 0.0f, 1.0f);
				if (world.player1.combo == 1) {
					glTextCombo.draw("Hit", 90, 175);
				} else {
					glTextCombo.draw("Hits!", 90, 180);
				}
				glTextCombo.end();
				glTextUltimate.begin(1.0f, 1 - ((float) world.player1.combo / 100) * 3, 0.0f, 1.0f);
				glTextUltimate.drawRight(world.player1.combo + "", 85,
						320 - (world.player1.comboAnimation + 150));
				glTextUltimate.end();
			}
		}
	}

	/**
	 * Only the growing box is drawn until pauseMenuWidth is exactly 0. The equality test holds
	 * because -100 plus ten steps of 10 lands on 0 without rounding.
	 */
	private void renderPauseMenu(float deltaTime) {
		pauseMenuAnimation(deltaTime);
		if (pauseMenuWidth != 0) {
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 300 + pauseMenuWidth, 170 + pauseMenuHeight,
					MatchAssets.pauseMenu);
			batcher.endBatch();
		} else {
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 300, 170, MatchAssets.pauseMenu);
			batcher.endBatch();

			// draw text
			glText.begin(1, 1, 1, 1);
			glText.drawCX("Pause Menu:", 240, 210);
			glText.drawCX("Player Combo List", 240, 165);

			// Survival has no "Restart Match" entry in the pause menu.
			if (CharacterSelectScreen3.mode != CharacterSelectScreen3.MODE_SUVIVAL_MATCH)
				glText.drawCX("Restart Match", 240, 125);
			glText.drawCX("Return To Character Select", 240, 85);

			// finish up
			glText.end();
		}
	}

	/**
	 * At most one step per call, even when a frame is longer than 0.01 seconds, so the growth
	 * takes at least 10 calls whatever the frame time.
	 */
	private void pauseMenuAnimation(float deltaTime) {
		time += deltaTime;
		if (time >= 0.01) {
			time = 0.0f;
			if (pauseMenuWidth != 0) {
				pauseMenuWidth += 10;
				pauseMenuHeight += 8;
			}
		}
	}

	/**
	 * The prompt shrinks from the pause box size before the text is shown, with Yes at x 200 and
	 * No at x 280.
	 */
	private void renderAreYouSure(float deltaTime) {
		areYouSureAnimation(deltaTime);
		if (areYouSureWidth != 0) {
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 180 + areYouSureWidth, 100 + areYouSureHeight,
					MatchAssets.pauseMenu);
			batcher.endBatch();
		} else {
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 180, 100, MatchAssets.pauseMenu);
			batcher.endBatch();

			// draw text
			glText.begin(1, 1, 1, 1);
			glText.drawCX("Are you sure?", 240, 160);
			glText.drawCX("Yes", 200, 125);
			glText.drawCX("No", 280, 125);

			// finish up
			glText.end();
		}
	}

	/**
	 * Steps like pauseMenuAnimation but shrinks, and it also resets the shared time field on each
	 * step.
	 */
	private void areYouSureAnimation(float deltaTime) {
		time += deltaTime;
		if (time >= 0.01) {
			time = 0.0f;
			if (areYouSureWidth != 0) {
				areYouSureWidth -= 12;
				areYouSureHeight -= 7;
			}
		}
	}

	/**
	 * The two combo inputs are fixed text; there is no grow animation, and it is drawn on every
	 * frame that comboList is set while paused.
	 */
	private void renderComboList() {
		batcher.beginBatch(MatchAssets.fightingTitle);
		batcher.drawSprite(240, 160, 300, 170, MatchAssets.pauseMenu);
		batcher.endBatch();

		// draw text
		glText.begin(1, 1, 1, 1);
		glText.drawCX("Player Combo List:", 240, 210);
		glText.end();

		glText2.begin(1, 1, 1, 1);
		glText2.draw("Combo 1:", 100, 185);
		glText2.draw("Attack, Attack, Right, Attack, Attack", 95, 155);
		glText2.draw("Combo 2:", 100, 120);
		glText2.draw("Attack, Attack, Left, Attack, Attack", 95, 90);

		// finish up
		glText2.end();

	}

	/**
	 * Runs only after renderEntrance has made entranceTime exactly 0. Ready shows while time is up
	 * to 1.6 seconds and Go up to 2.6. amountToIncrease keeps growing across both, so Go does not
	 * start small again.
	 */
	private void renderIntro(float deltaTime) {

		if (entranceTime == 0.0f) {
			time += deltaTime;

			titleAnimation(deltaTime);
			if (time <= 1.6f) {
				batcher.beginBatch(MatchAssets.fightingTitle);
				batcher.drawSprite(240, 160, 192 + amountToIncrease, 62 + amountToIncrease,
						MatchAssets.ready);
				batcher.endBatch();
			} else if (time <= 2.6f) {
				batcher.beginBatch(MatchAssets.fightingTitle);
				batcher.drawSprite(240, 160, 99 + amountToIncrease, 57 + amountToIncrease,
						MatchAssets.go);
				batcher.endBatch();
			} else {
				// End of the intro. time and the title offset go back to their start values, so
				// the win/lose titles begin at 0 seconds and 80 units smaller. The entrance flags
				// are cleared on both players.
				time = 0.0f;
				world.introDone = true;
				world.player1.entranceStartStanding = false;
				world.player1.entranceDiffMove = false;
				world.player1.entranceDiffIdle = false;
				world.player2.entranceStartStanding = false;
				world.player2.entranceDiffMove = false;
				world.player2.entranceDiffIdle = false;
				amountToIncrease = -80;

			}
		}

	}

	/**
	 * Walks player1 in and plays its entrance, then does the same for player2 only after
	 * player1.entranceDone is set. The walk moves 3 units per call, so its speed follows the frame
	 * rate.
	 */
	private void renderEntrance(float deltaTime) {
		entranceTime += deltaTime;

		if (world.player1.entranceX < world.player1.position.x) {
			player1.beginBatch();
			player1.moveRight(world.player1.entranceX, world.player1.position.y);
			player1.endBatch();
			// Without entranceMove, the fighter jumps straight to its position instead of walking.
			if (world.player1.entranceMove)
				world.player1.entranceX += 3;
			else
				world.player1.entranceX = world.player1.position.x;
		}

		else if (!world.player1.entranceDone) {
			// Standing idle is drawn only before the entrance starts. Once entranceTime passes 1
			// second, the entrance animation plays even if the fighter never walked.
			if (world.player1.entranceStartStanding
					&& !world.player1.entranceMove) {
				player1.beginBatch();
				player1.idle(world.player1.position.x, world.player1.position.y);
				player1.endBatch();
			}

			if (!world.player1.entranceMove && entranceTime > 1.0f) {
				world.player1.entranceStartStanding = false;
				player1.beginBatch();
				player1.entrance(world.player1.position.x,
						world.player1.position.y);
				player1.endBatch();
			}

			else if (world.player1.entranceMove) {
				player1.beginBatch();
				player1.entrance(world.player1.position.x,
						world.player1.position.y);
				player1.endBatch();
			}
		}

		else {
			// After player1's entrance, every frame clears its diff flags and sets frameNumber
			// back to 0 while it idles and waits for player2.
			player1.beginBatch();
			player1.idle(world.player1.position.x, world.player1.position.y);
			player1.endBatch();
			world.player1.entranceDiffMove = false;
			world.player1.entranceDiffIdle = false;
			world.player1.frameNumber = 0;
		}

		// player2 stands idle during player1's entrance, if it was set to start standing.
		if (world.player2.entranceStartStanding && !world.player1.entranceDone) {
			player2.beginBatch();
			player2.idle(world.player2.position.x, world.player2.position.y);
			player2.endBatch();
		}

		if (world.player1.entranceDone) {
			if (world.player2.entranceX > world.player2.position.x) {
				player2.beginBatch();
				player2.moveLeft(world.player2.entranceX, world.player2.position.y);
				player2.endBatch();
				if (world.player2.entranceMove)
					world.player2.entranceX -= 3;
				else
					world.player2.entranceX = world.player2.position.x;
			}

			else if (!world.player2.entranceDone) {
				// Clearing entranceStartStanding stops the idle pose above from being drawn under
				// player2's entrance.
				world.player2.entranceStartStanding = false;
				player2.beginBatch();
				player2.entrance(world.player2.position.x,
						world.player2.position.y);
				player2.endBatch();
			} else {
				player2.beginBatch();
				player2.idle(world.player2.position.x, world.player2.position.y);
				player2.endBatch();
				// Setting entranceTime to 0 here, after the increment at the top, lets renderIntro
				// see exactly 0 later in the same render call and start Ready/Go.
				entranceTime = 0.0f;
				world.player2.entranceDiffMove = false;
				world.player2.entranceDiffIdle = false;
				world.player2.frameNumber = 0;
			}
		}

	}

	/**
	 * Adds 1 per call once 0.01 seconds have built up. From -80 it takes 80 steps to reach full
	 * size, and then it stays at 0.
	 */
	private void titleAnimation(float deltaTime) {
		animationTime += deltaTime;
		if (animationTime >= 0.01) {
			if (amountToIncrease != 0)
				amountToIncrease++;
			animationTime = 0.0f;
		}
	}

	/**
	 * renderWin and renderLose share one flow: That's Enough until time 2, the result title until
	 * time 4, then renderScore. time carries on from its last value, which renderIntro left at 0
	 * and which the pause, confirm and score steps also reset.
	 */
	private void renderWin(float deltaTime) {
		time += deltaTime;
		titleAnimation(deltaTime);
		if (time <= 2) {
			batcher.beginBatch(MatchAssets.fightingTitle);
			// Both sides grow with amountToIncrease, which renderIntro reset to -80, so each title
			// starts 80 units smaller in width and height.
			batcher.drawSprite(240, 160, 393 + amountToIncrease, 73 + amountToIncrease,
					MatchAssets.thatsEnough);
			batcher.endBatch();
		} else if (time <= 4) {
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 232 + amountToIncrease, 63 + amountToIncrease,
					MatchAssets.youWin);
			batcher.endBatch();
		} else
			renderScore = true;
	}

	private void renderLose(float deltaTime) {
		time += deltaTime;
		titleAnimation(deltaTime);
		if (time <= 2) {
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 393 + amountToIncrease, 73 + amountToIncrease,
					MatchAssets.thatsEnough);
			batcher.endBatch();
		} else if (time <= 4) {
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 256 + amountToIncrease, 65 + amountToIncrease,
					MatchAssets.youLose);
			batcher.endBatch();
		} else
			renderScore = true;
	}

	/**
	 * Draws the full-screen score background, then the box growing through scoreAnimation. Page
	 * contents appear only once scoreWidth is exactly 0, after 15 steps.
	 */
	private void renderScore(float deltaTime) {
		scoreAnimation(deltaTime);
		// draw background
		batcher.beginBatch(MatchAssets.scoreItems);
		batcher.drawSprite(240, 160, 480, 320, MatchAssets.scoreBackground);
		batcher.endBatch();
		
		if (scoreWidth != 0){
			batcher.beginBatch(MatchAssets.fightingTitle);
			batcher.drawSprite(240, 160, 420 + scoreWidth, 240 + scoreHeight,
					MatchAssets.pauseMenu);
			batcher.endBatch();
		}
		else{
			if (scorePage == SCORE_DETAILS){
				batcher.beginBatch(MatchAssets.fightingTitle);
				batcher.drawSprite(240, 160, 420, 240, MatchAssets.pauseMenu);
				batcher.endBatch();
				// Mode 1 reports multiPlayer()'s statistics with a flat 100 added for the rank
				// bonus. Other modes report player1 and add 150 when difficulty is 1.
				if (world.playerData.getGameMode() == 1){
					glTextScoreTitle.begin(1, 1, 1, 1);
					glTextScoreTitle.draw("Score:", 69, 239);
					glTextScoreTitle.draw(world.multiPlayer().score + "", 156, 239);
					glTextScoreTitle.draw("Coins:", 250, 239);
					glTextScoreTitle.draw(world.multiPlayer().coins + "", 336, 239);
					glTextScoreTitle.end();
					glTextScoreInfo.begin(1, 1, 1, 1);
					glTextScoreInfo.draw("Health:", 41, 215);
					// Health is life as a percentage of Player.MAX_LIFE, truncated to a whole
					// number when printed. For life at half of MAX_LIFE it prints 50% and a Rank
					// Bonus of 150%.
					float health = ((float) world.multiPlayer().lifePoints / Player.MAX_LIFE) * 100;
					glTextScoreInfo.drawRight((int) health + "%", 430, 215);
					glTextScoreInfo.draw("Teleport Used:", 41, 188);
					glTextScoreInfo.drawRight(world.multiPlayer().teleportCount + "", 430, 188);
					glTextScoreInfo.draw("Attacks Used:", 41, 161);
					glTextScoreInfo.drawRight(world.multiPlayer().attackCount + "", 430, 161);
					glTextScoreInfo.draw("Super Attacks Used:", 41, 134);
					glTextScoreInfo.drawRight(world.multiPlayer().superAttackCount + "", 430, 134);
					glTextScoreInfo.draw("Ultimate Used:", 41, 107);
					glTextScoreInfo.drawRight(world.multiPlayer().ultimateAttackCount + "", 430, 107);
					glTextScoreInfo.draw("Highest Combo:", 41, 80);
					glTextScoreInfo.drawRight(world.highestCombo + "", 430, 80);
					glTextScoreInfo.draw("Rank Bonus:", 41, 53);
					health += 100;
					glTextScoreInfo.drawRight((int) health + "%", 430, 53);
					glTextScoreInfo.end();

					// draw arrows
					batcher.beginBatch(MatchAssets.scoreItems);
					batcher.drawSprite(440, 38, 35, 40, MatchAssets.scoreNext);
					batcher.endBatch();
				}
				else{
					glTextScoreTitle.begin(1, 1, 1, 1);
					glTextScoreTitle.draw("Score:", 69, 239);
					glTextScoreTitle.draw(world.player1.score + "", 156, 239);
					glTextScoreTitle.draw("Coins:", 250, 239);
					glTextScoreTitle.draw(world.player1.coins + "", 336, 239);
					glTextScoreTitle.end();
					glTextScoreInfo.begin(1, 1, 1, 1);
					glTextScoreInfo.draw("Health:", 41, 215);
					float health = ((float) world.player1.lifePoints / Player.MAX_LIFE) * 100;
					glTextScoreInfo.drawRight((int) health + "%", 430, 215);
					glTextScoreInfo.draw("Teleport Used:", 41, 188);
					glTextScoreInfo.drawRight(world.player1.teleportCount + "", 430, 188);
					glTextScoreInfo.draw("Attacks Used:", 41, 161);
					glTextScoreInfo.drawRight(world.player1.attackCount + "", 430, 161);
					glTextScoreInfo.draw("Super Attacks Used:", 41, 134);
					glTextScoreInfo.drawRight(world.player1.superAttackCount + "", 430, 134);
					glTextScoreInfo.draw("Ultimate Used:", 41, 107);
					glTextScoreInfo.drawRight(world.player1.ultimateAttackCount + "", 430, 107);
					glTextScoreInfo.draw("Highest Combo:", 41, 80);
					glTextScoreInfo.drawRight(world.highestCombo + "", 430, 80);
					glTextScoreInfo.draw("Rank Bonus:", 41, 53);
					// Example: half life at difficulty 1 prints a Rank Bonus of 200%; any other
					// difficulty prints 150%.
					if (world.difficulty == 1)
						health += 150;
					else
						health += 100;
					glTextScoreInfo.drawRight((int) health + "%", 430, 53);
					glTextScoreInfo.end();

					// draw arrows
					batcher.beginBatch(MatchAssets.scoreItems);
					batcher.drawSprite(440, 38, 35, 40, MatchAssets.scoreNext);
					batcher.endBatch();

				}
			}
			else if (scorePage == SCORE_TOTALS) {
				batcher.beginBatch(MatchAssets.fightingTitle);
				batcher.drawSprite(240, 160, 420, 240, MatchAssets.pauseMenu);
				batcher.endBatch();
				glTextScoreTitle.begin(1, 1, 1, 1);
				glTextScoreTitle.draw("High Score:", 57, 200);
				glTextScoreTitle.draw(Settings.highScore + "", 137, 160);
				glTextScoreTitle.draw("Total Coins:", 57, 100);
				glTextScoreTitle.draw(Settings.totalCoins + "", 137, 60);
				glTextScoreTitle.end();

				// draw arrows
				batcher.beginBatch(MatchAssets.scoreItems);
				batcher.drawSprite(440, 38, 35, 40, MatchAssets.scoreNext);
				batcher.endBatch();
			} 
			else {
				// The last page uses a smaller 380 by 170 box and carries only the choices.
				batcher.beginBatch(MatchAssets.fightingTitle);
				batcher.drawSprite(240, 160, 380, 170, MatchAssets.pauseMenu);
				batcher.endBatch();

				// draw text
				glTextScoreTitle.begin(1, 1, 1, 1);
				// In survival, "Continue" appears only when player 2 has condition 1. Other modes
				// always offer "Restart Match".
				if (CharacterSelectScreen3.mode == CharacterSelectScreen3.MODE_SUVIVAL_MATCH){
				if (world.player2.condition == 1)
					glTextScoreTitle.drawCX("Continue", 240, 175);
				}
				else
					glTextScoreTitle.drawCX("Restart Match", 240, 175);
				glTextScoreTitle.drawCX("Return To Character Select", 240, 110);
				glTextScoreTitle.end();
			}
		}
	}
	
	/**
	 * Grows the box from 120 by 60 to 420 by 240 in 15 steps, at most one step per call.
	 */
	private void scoreAnimation(float deltaTime) {
		time += deltaTime;
		if (time >= 0.01) {
			time = 0.0f;
			if (scoreWidth != 0) {
				scoreWidth += 20;
				scoreHeight += 12;
			}
		}
	}

	/**
	 * Pauses or resumes player1's projectile on every frame from pausePressed. It then draws the
	 * idle(..., 2, 2) call and the action's animation in one batch, followed by the guard and
	 * teleport effects in their own batches.
	 */
	private void renderPlayer1() {
		
if (world.player1.projectileAttack != null){
	if (world.pausePressed) world.player1.projectileAttack.pauseMovement();
	else world.player1.projectileAttack.resumeMovement();
}
		player1.beginBatch();
		player1.idle(world.player1.position.x, world.player1.position.y, 2, 2);
		// Action codes: 0 idle, 1 and 2 moves, 3 to 7 attacks, 8 charge, 9 guard, 10 guard broken,
		// 11 to 17 hit reactions, 18 rebound, 19 super, 20 ultimate, 21 teleport; any other value
		// draws idle.
		switch (world.player1.action) {
		case 0:
			player1.idle(world.player1.position.x, world.player1.position.y);
			break;
		case 1:
			player1.moveLeft(world.player1.position.x, world.player1.position.y);
			break;
		case 2:
			player1.moveRight(world.player1.position.x,
					world.player1.position.y);
			break;
		case 3:
			player1.attack1(world.player1.position.x, world.player1.position.y);
			break;
		case 4:
			player1.attack2(world.player1.position.x, world.player1.position.y);
			break;
		case 5:
			player1.attack3(world.player1.position.x, world.player1.position.y);
			break;
		case 6:
			player1.attack4(world.player1.position.x, world.player1.position.y);
			break;
		case 7:
			player1.attack5(world.player1.position.x, world.player1.position.y);
			break;
		case 8:
			player1.charge(world.player1.position.x, world.player1.position.y);
			break;
		case 9:
			player1.guard(world.player1.position.x, world.player1.position.y);
			break;
		case 10:
			player1.guardBroken(world.player1.position.x,
					world.player1.position.y);
			break;
		case 11:
			player1.hit1(world.player1.position.x, world.player1.position.y);
			break;
		case 12:
			player1.hit2(world.player1.position.x, world.player1.position.y);
			break;
		case 13:
			player1.hit3(world.player1.position.x, world.player1.position.y);
			break;
		case 14:
			player1.hit4(world.player1.position.x, world.player1.position.y);
			break;
		case 15:
			player1.hitFly(world.player1.position.x, world.player1.position.y);
			break;
		case 16:
			player1.hitFall(world.player1.position.x, world.player1.position.y);
			break;
		case 17:
			player1.hitGround(world.player1.position.x,
					world.player1.position.y);
			break;
		case 18:
			player1.rebound(world.player1.position.x, world.player1.position.y);
			break;
		case 19:
			player1.superAttack(world.player1.position.x,
					world.player1.position.y);
			break;
		case 20:
			player1.ultimateAttack(world.player1.position.x,
					world.player1.position.y);
			break;
		case 21:
			player1.teleport2(world.player1.position.x,
					world.player1.position.y);
			break;
		default:
			player1.idle(world.player1.position.x, world.player1.position.y);

		}
		player1.endBatch();

		// guard effect
		if (world.player1.action == 9) {
			TextureRegion keyframe;
			// Fewer guard points pick a later effect: up to 11 gives guard4, up to 22 guard3, up
			// to 33 guard2, and anything higher guard1.
			if (world.player1.guardPoints <= 11)
				keyframe = MatchAssets.guard4
						.getLoopingFrame(world.player1.stateTime);
			else if (world.player1.guardPoints <= 22)
				keyframe = MatchAssets.guard3
						.getLoopingFrame(world.player1.stateTime);
			else if (world.player1.guardPoints <= 33)
				keyframe = MatchAssets.guard2
						.getLoopingFrame(world.player1.stateTime);
			else
				keyframe = MatchAssets.guard1
						.getLoopingFrame(world.player1.stateTime);
			
				batcher.beginBatch(MatchAssets.guardEffects);

				// Multiplying the 60 width by direction flips the shield to the side the fighter
				// faces and shifts it 15 units that way, 13 units above position.y.
				batcher.drawSprite(world.player1.position.x
						+ (world.player1.direction * 15),
						world.player1.position.y + 13, world.player1.direction
								* 60, 120, keyframe);

				batcher.endBatch();	
		}

		// teleport effect
		if (world.player1.action == 21) {
			batcher.beginBatch(MatchAssets.playerTeleportTexture);
			if (world.player1.getState() == 12) {
				player1.teleport(world.player1.previousPostionX,
						world.player1.position.y);
			} else {
				player1.teleportGround(world.player1.previousPostionX,
						world.player1.position.y);

			}
			batcher.endBatch();

		}

	}

	private void renderPlayer2(GL10 gl) {
		
		if (world.player2.projectileAttack != null){
			if (world.pausePressed) world.player2.projectileAttack.pauseMovement();
			else world.player2.projectileAttack.resumeMovement();
		}

		// Player2 is tinted to 65% brightness when both sides use the same fighter at the same
		// transformation level, so the two can be told apart.
		player2.beginBatch();
		// darken the mirror match opponent
		if (world.playerData.getPlayer2() == world.playerData.getPlayer1()
				&& world.playerData.getPlayer1transformationLevel() == world.playerData
						.getPlayer2transformationLevel()) {
			gl.glColor4f(0.65f, 0.65f, 0.65f, 1.0f);
		}
		player2.idle(world.player2.position.x, world.player2.position.y, 2, 2);
		switch (world.player2.action) {
		case 0:
			player2.idle(world.player2.position.x, world.player2.position.y);
			break;
		case 1:
			player2.moveLeft(world.player2.position.x, world.player2.position.y);
			break;
		case 2:
			player2.moveRight(world.player2.position.x,
					world.player2.position.y);
			break;
		case 3:
			player2.attack1(world.player2.position.x, world.player2.position.y);
			break;
		case 4:
			player2.attack2(world.player2.position.x, world.player2.position.y);
			break;
		case 5:
			player2.attack3(world.player2.position.x, world.player2.position.y);
			break;
		case 6:
			player2.attack4(world.player2.position.x, world.player2.position.y);
			break;
		case 7:
			player2.attack5(world.player2.position.x, world.player2.position.y);
			break;
		case 8:
			player2.charge(world.player2.position.x, world.player2.position.y);
			break;
		case 9:
			player2.guard(world.player2.position.x, world.player2.position.y);
			break;
		case 10:
			player2.guardBroken(world.player2.position.x,
					world.player2.position.y);
			break;
		case 11:
			player2.hit1(world.player2.position.x, world.player2.position.y);
			break;
		case 12:
			player2.hit2(world.player2.position.x, world.player2.position.y);
			break;
		case 13:
			player2.hit3(world.player2.position.x, world.player2.position.y);
			break;
		case 14:
			player2.hit4(world.player2.position.x, world.player2.position.y);
			break;
		case 15:
			player2.hitFly(world.player2.position.x, world.player2.position.y);
			break;
		case 16:
			player2.hitFall(world.player2.position.x, world.player2.position.y);
			break;
		case 17:
			player2.hitGround(world.player2.position.x,
					world.player2.position.y);
			break;
		case 18:
			player2.rebound(world.player2.position.x, world.player2.position.y);
			break;
		case 19:
			player2.superAttack(world.player2.position.x,
					world.player2.position.y);
			break;
		case 20:
			player2.ultimateAttack(world.player2.position.x,
					world.player2.position.y);
			break;
		case 21:
			player2.teleport2(world.player2.position.x,
					world.player2.position.y);
			break;
		default:
			player2.idle(world.player2.position.x, world.player2.position.y);

		}
		player2.endBatch();
		// Colour goes back to white so that the tint does not reach the effects and later layers.
		gl.glColor4f(1, 1, 1, 1);

		// guard effect
		if (world.player2.action == 9) {

			TextureRegion keyframe;
			if (world.player2.guardPoints <= 11)
				keyframe = MatchAssets.guard4
						.getLoopingFrame(world.player2.stateTime);
			else if (world.player2.guardPoints <= 22)
				keyframe = MatchAssets.guard3
						.getLoopingFrame(world.player2.stateTime);
			else if (world.player2.guardPoints <= 33)
				keyframe = MatchAssets.guard2
						.getLoopingFrame(world.player2.stateTime);
			else
				keyframe = MatchAssets.guard1
						.getLoopingFrame(world.player2.stateTime);

			batcher.beginBatch(MatchAssets.guardEffects);

			batcher.drawSprite(world.player2.position.x
					+ (world.player2.direction * 15),
					world.player2.position.y + 13, world.player2.direction * 60,
					120, keyframe);

			batcher.endBatch();
		}

		// teleport effect
		if (world.player2.action == 21) {
			batcher.beginBatch(MatchAssets.playerTeleportTexture);
			if (world.player2.getState() == 12)
				player2.teleport(world.player2.previousPostionX,
						world.player2.position.y);
			else {
				player2.teleportGround(world.player2.previousPostionX,
						world.player2.position.y);
			}

			batcher.endBatch();
		}

	}

	/**
	 * Reloads what this renderer uses: the location assets for the chosen location, the fonts,
	 * both players' assets and then new animations. The player assets go into the world before the
	 * animations are rebuilt.
	 */
	public void resume() {
		MatchAssets matchAssets = new MatchAssets();

		switch (playerData.getLocation()) {
		case DragonDen:
			world.locationAssets = matchAssets.loadLocationAssets(
					new LocationDragonDen(glGame), new LocationAssets());
			break;
		case NightCamp:
			world.locationAssets = matchAssets.loadLocationAssets(
					new LocationNightCamp(glGame), new LocationAssets());
			break;
		case Waterfall:
			world.locationAssets = matchAssets.loadLocationAssets(
					new LocationWaterfall(glGame), new LocationAssets());
			break;
		case AbandonedPlace:
			world.locationAssets = matchAssets.loadLocationAssets(
					new LocationAbandonedPlace(glGame), new LocationAssets());
			break;
		case AbandonedPort:
			world.locationAssets = matchAssets.loadLocationAssets(
					new LocationAbandonedPort(glGame), new LocationAssets());
			break;
		// A location with no case leaves world.locationAssets as it was.
		default:
			break;
		}
		setGlText();

		world.player1.assets = matchAssets.loadPlayer(playerData.getPlayer1(),
				playerData.getPlayer1transformationLevel());
		world.player2.assets = matchAssets.loadPlayer(playerData.getPlayer2(),
				playerData.getPlayer2transformationLevel());

		player1 = setPlayerAssets(world.player1, world.playerData.getPlayer1transformationLevel(), world.playerData.getPlayer1());
		player2 = setPlayerAssets(world.player2, world.playerData.getPlayer2transformationLevel(), world.playerData.getPlayer2());
	}

	/**
	 * Releases the location texture and both fighter animations.
	 */
	public void dispose() {
		world.locationAssets.locationTexture.dispose();
		player1.dispose();
		player2.dispose();

	}

	/**
	 * One GLText per lettering size, all from the same font asset: 30 for menus, 20 for the combo
	 * list, 36 and 26 for the score titles and lines, 30 for the combo word and 90 for the combo
	 * count.
	 */
	private void setGlText() {
		glText = new GLText(glGraphics.getGL(), glGame.getAssets());
		glText.load("nightmarealley.ttf", 30, 2, 2);
		glText2 = new GLText(glGraphics.getGL(), glGame.getAssets());
		glText2.load("nightmarealley.ttf", 20, 2, 2);
		glTextScoreTitle = new GLText(glGraphics.getGL(), glGame.getAssets());
		glTextScoreTitle.load("nightmarealley.ttf", 36, 2, 2);
		glTextScoreInfo = new GLText(glGraphics.getGL(), glGame.getAssets());
		glTextScoreInfo.load("nightmarealley.ttf", 26, 2, 2);
		glTextCombo = new GLText(glGraphics.getGL(), glGame.getAssets());
		glTextCombo.load("nightmarealley.ttf", 30, 3, 3);
		glTextUltimate = new GLText(glGraphics.getGL(), glGame.getAssets());
		glTextUltimate.load("nightmarealley.ttf", 90, 3, 3);
		
	}
	
	// An unmatched transformation level falls through to the next case
	private FightingAnimation setPlayerAssets(Player wPlayer, int transLevel, PlayerData.Players player){
		FightingAnimation fightingAnimation = null;
		Log.i("tgs", "TransLeve = " + transLevel);
		// Examples of falling through: GOKU at level 4 gets LuffyAnimation and ICHIGO at level 3
		// gets ZoroAnimation. SASUKE at level 2 runs into FREIZA, matches neither level there, and
		// ends with MadaraAnimation. Roster values without a case return null.
		switch (player){

		case GOKU:
		if (transLevel == 0) {
		fightingAnimation = new GokuAnimation(batcher, world, wPlayer); break;
		}
		if (transLevel == 1) {
		fightingAnimation = new Goku1Animation(batcher, world, wPlayer); break;
		}
		if (transLevel == 2) {
		fightingAnimation = new Goku2Animation(batcher, world, wPlayer); break;
		}
		if (transLevel == 3) {
		fightingAnimation = new Goku3Animation(batcher, world, wPlayer); break;
		}

		case LUFFY: fightingAnimation = new LuffyAnimation(batcher, world, wPlayer); break;

		case ICHIGO:
		if (transLevel == 0) {
		fightingAnimation = new IchigoAnimation(batcher, world, wPlayer); break;
		}
		if (transLevel == 1) {
		fightingAnimation = new Ichigo1Animation(batcher, world, wPlayer); break;
		}
		if (transLevel == 2) {
		fightingAnimation = new Ichigo2Animation(batcher, world, wPlayer); break;
		}

		case ZORO: fightingAnimation = new ZoroAnimation(batcher, world, wPlayer); break;

		case NARUTO:
		if (transLevel == 0) {
		fightingAnimation = new NarutoAnimation(batcher, world, wPlayer); break;
		}
		if (transLevel == 1) {
		fightingAnimation = new Naruto3Animation(batcher, world, wPlayer); break;
		}

		case GON: fightingAnimation = new GonAnimation(batcher, world, wPlayer); break;

		case SANJI: fightingAnimation = new SanjiAnimation(batcher, world, wPlayer); break;

		case VEGETA:
		if (transLevel == 0) {
		fightingAnimation = new VegetaAnimation(batcher, world, wPlayer); break;
		}
		if (transLevel == 1) {
		fightingAnimation = new Vegeta1Animation(batcher, world, wPlayer); break;
		}
		if (transLevel == 2) {
		fightingAnimation = new Vegeta2Animation(batcher, world, wPlayer); break;
		}

		case SASUKE:
		if (transLevel == 0) {
		fightingAnimation = new SasukeAnimation(batcher, world, wPlayer); break;
		}
		if (transLevel == 1) {
		fightingAnimation = new Sasuke1Animation(batcher, world, wPlayer); break;
		}

		case FREIZA:
		if (transLevel == 0) {
		fightingAnimation = new FriezaAnimation(batcher, world, wPlayer); break;
		}
		if (transLevel == 1) {
		fightingAnimation = new Frieza1Animation(batcher, world, wPlayer); break;
		}

		case MADARA: fightingAnimation = new MadaraAnimation(batcher, world, wPlayer); break;
		case KILLUA: fightingAnimation = new KilluaAnimation(batcher, world, wPlayer); break;
		case HISOKA: fightingAnimation = new HisokaAnimation(batcher, world, wPlayer); break;
		case RENJI: fightingAnimation = new RenjiAnimation(batcher, world, wPlayer); break;
		case TOSHIRO:   fightingAnimation = new ToshiroAnimation(batcher, world, wPlayer); break;
		case NATSU: fightingAnimation = new NatsuAnimation(batcher, world, wPlayer); break;
		case GRAY: fightingAnimation = new GrayAnimation(batcher, world, wPlayer); break;

		case ERZA: fightingAnimation = new ErzaAnimation(batcher, world, wPlayer); break;

		case MIDORIYA:   fightingAnimation = new MidoryaAnimation(batcher, world, wPlayer); break;
		case KATSUKI:  fightingAnimation = new KatsukiAnimation(batcher, world, wPlayer); break;
		case SAITAMA:    fightingAnimation = new SaitamaAnimation(batcher, world, wPlayer); break;

		case GENOS:  fightingAnimation = new GenosAnimation(batcher, world, wPlayer); break;

		case NAMI:     fightingAnimation = new NamiAnimation(batcher, world, wPlayer); break;
		case GOHAN:     fightingAnimation = new GohanAnimation(batcher, world, wPlayer); break;
		case KURAPIKA:    fightingAnimation = new KurapikaAnimation(batcher, world, wPlayer); break;
		case BYAKUYA:    fightingAnimation = new ByakuyaAnimation(batcher, world, wPlayer); break;
		case ITACHI:   fightingAnimation = new ItachiAnimation(batcher, world, wPlayer); break;
		default:    fightingAnimation = null; break;
		}

		return fightingAnimation;
	}

	/**
	 * The pause button is always drawn at top centre. btnsSet 0 uses buttonsTexture with 64 by 32
	 * buttons (up stays 32 by 32); any other value uses buttons2Texture with square 32 by 32
	 * buttons. Every size is scaled by that button's size setting.
	 */
	private void renderBtns(Player player){

		batcher.beginBatch(MatchAssets.buttonsTexture);
		batcher.drawSprite(240, 284, 32, 32, MatchAssets.pauseBtn);
		batcher.endBatch();
		if (Settings.btnsSet == 0){
			batcher.beginBatch(MatchAssets.buttonsTexture);
			batcher.drawSprite(Settings.leftBtnX, Settings.leftBtnY, Settings.leftBtnSize*64,
					Settings.leftBtnSize*32, MatchAssets.leftBtn);
			batcher.drawSprite(Settings.upBtnX, Settings.upBtnY, Settings.upBtnSize*32,
					Settings.upBtnSize*32, MatchAssets.upBtn);
			batcher.drawSprite(Settings.rightBtnX, Settings.rightBtnY, Settings.rightBtnSize*64,
					Settings.rightBtnSize*32, MatchAssets.rightBtn);	
			// Guard appears only while isGuardAvalible is true. Ultimate needs 70 chatic points
			// and special needs 40, so from 40 to 69 points only special is drawn.
			if (player.isGuardAvalible)	batcher.drawSprite(Settings.gBtnX, Settings.gBtnY, Settings.gBtnSize*64,
					Settings.gBtnSize*32, MatchAssets.guardBtn);
			batcher.drawSprite(Settings.cBtnX, Settings.cBtnY, Settings.cBtnSize*64,
					Settings.cBtnSize*32, MatchAssets.chargeBtn);
			batcher.drawSprite(Settings.aBtnX, Settings.aBtnY, Settings.aBtnSize*64,
					Settings.aBtnSize*32, MatchAssets.attackBtn);
			if (player.chaticPoints >= 70)	batcher.drawSprite(Settings.uBtnX, Settings.uBtnY, Settings.uBtnSize*64,
					Settings.uBtnSize*32, MatchAssets.ultimateBtn);
			if (player.chaticPoints >= 40)	batcher.drawSprite(Settings.sBtnX, Settings.sBtnY, Settings.sBtnSize*64,
					Settings.sBtnSize*32, MatchAssets.specialBtn);
			batcher.endBatch();
		}
		else{
			batcher.beginBatch(MatchAssets.buttons2Texture);
			batcher.drawSprite(Settings.leftBtnX, Settings.leftBtnY, Settings.leftBtnSize*32,
					Settings.leftBtnSize*32, MatchAssets.leftBtn);
			batcher.drawSprite(Settings.upBtnX, Settings.upBtnY, Settings.upBtnSize*32,
					Settings.upBtnSize*32, MatchAssets.upBtn);
			batcher.drawSprite(Settings.rightBtnX, Settings.rightBtnY, Settings.rightBtnSize*32,
					Settings.rightBtnSize*32, MatchAssets.rightBtn);	
			if (player.isGuardAvalible) batcher.drawSprite(Settings.gBtnX, Settings.gBtnY, Settings.gBtnSize*32,
					Settings.gBtnSize*32, MatchAssets.guardBtn);
			batcher.drawSprite(Settings.cBtnX, Settings.cBtnY, Settings.cBtnSize*32,
					Settings.cBtnSize*32, MatchAssets.chargeBtn);
			batcher.drawSprite(Settings.aBtnX, Settings.aBtnY, Settings.aBtnSize*32,
					Settings.aBtnSize*32, MatchAssets.attackBtn);
			if (player.chaticPoints >= 70)	batcher.drawSprite(Settings.uBtnX, Settings.uBtnY, Settings.uBtnSize*32,
					Settings.uBtnSize*32, MatchAssets.ultimateBtn);
			if (player.chaticPoints >= 40)	batcher.drawSprite(Settings.sBtnX, Settings.sBtnY, Settings.sBtnSize*32,
					Settings.sBtnSize*32, MatchAssets.specialBtn);
			batcher.endBatch();	
		}
	}

}
