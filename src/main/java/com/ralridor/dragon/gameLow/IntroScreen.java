/*
 * Runs the opening screens of the game as a small state machine held in `state`: an animated
 * title, a daily login reward panel, the fight-mode menu and a Bluetooth create/join menu, plus a
 * main-menu state with its own input and drawing. `update` sends each frame's touch events to one
 * per-state handler, which may change `state`, persist `Settings` or replace the screen. `present`
 * draws the matching state and drives the slide, fade and shrink animations, which keep their
 * progress in fields the handlers reset when switching states. `resume` must run before `present`,
 * since it creates the `GLText` fonts that drawing uses.
 */
package com.ralridor.dragon.gameLow;

import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;

import com.ralridor.dragon.framework.FileIO;
import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.Input.TouchEvent;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.GLScreen;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.framework.math.Rectangle;
import com.ralridor.dragon.framework.math.Vector2;
import com.ralridor.dragon.framework.text.GLText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

public class IntroScreen extends GLScreen {
	public static final String TAG = "DRAGON_LOG";
	/**
	 * `backPressed` relies on these values: it steps some states down by one, so `STATE_REWARD`
	 * minus one lands on `STATE_FIGHT`, and `STATE_TITLE` minus one falls below zero.
	 */
	public static final int STATE_TITLE = 0;
	public static final int STATE_MAINMENU = 1;
	public static final int STATE_STORY = 2;
	public static final int STATE_FIGHT = 3;
	public static final int STATE_REWARD = 4;
	public static final int STATE_MULTI_BLUETOOTH = 5;

	/**
	 * Set on touch-down over a button and cleared at the start of the next touch-up.
	 */
	public static final int PRESSED_NOTHING = -1;
	public static final int PRESSED_TITLE = 0;
	public static final int PRESSED_STORY = 1;
	public static final int PRESSED_FIGHT = 2;
	public static final int PRESSED_SETTINGS = 3;
	public static final int PRESSED_PRACTICE = 4;
	public static final int PRESSED_TOURNAMENT = 5;
	public static final int PRESSED_SURVIVAL = 6;
	public static final int PRESSED_NORMALMATCH = 7;
	public static final int PRESSED_MULTIBLUE = 8;
	
	public static final int SETTINGS_HIDE = 0;
	public static final int SETTINGS_SHOW= 1;
	

	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	int state;
	int pressed;
	int settings;
	/**
	 * Alpha shared by the fade-in (`makeVisible`) and the title pulse (`getOpacityValue`);
	 * handlers set it to 0 on a state switch so the next state fades in.
	 */
	float opacity = 0.0f;
	/**
	 * Replaced by plus or minus 0.025 whenever `opacity` reaches 0 or 1, so this starting value
	 * applies only until then.
	 */
	float opacityDirection = 0.05f;
	/**
	 * Timer shared by `getOpacityValue` and every slide and shrink helper; each call adds the
	 * frame time and zeroes it after a step, so helpers called in the same frame share it.
	 */
	float time = 0;
	/**
	 * Separate timer used only by `makeVisible`, so fading does not disturb the movement steps.
	 */
	float time2 = 0;
	
	/**
	 * Starting positions that `present` moves toward the matching `...Final` values: title 20 up
	 * to 150, story button 240 down to 176, fight button 84 up to 148.
	 */
	float titlePosY = 20;
	float storyBtnY = 240;
	float fightBtnY = 84;
	
	/**
	 * The two fight-menu button pairs start at 176 and 304 and both converge on 240, 32 steps of 2
	 * each; handlers reset them to replay the slide.
	 */
	float fightLeftBtnsX = 176;
	float fightRightBtnsX = 304;
	
	/**
	 * Bluetooth rows slide from 340 down to 260 and from 16 up to 96, 40 steps of 2 each.
	 */
	float multiBlueLeftBtnsX = 340;
	float multiBlueRightBtnsX = 16;
	
	
	float titlePosYFinal = 150;
	float storyBtnYFinal = 176;
	float fightBtnYFinal = 148;
	
	/**
	 * Extra size of the newest reward stamp (35, down to 0 in steps of 5) and of the reward panel
	 * (100, down to 0 in steps of 10).
	 */
	int animateReward = 35;
	int animateRewardBackground = 100;
	/**
	 * Makes the streak calculation in `updateReward` run at most once for this screen instance.
	 */
	boolean rewardCal = false;
	
	
	
	Rectangle storyModeBounds;
	Rectangle fightModeBounds;
	Rectangle settingsBounds;
	Rectangle creditsBounds;
	Rectangle soundBounds;
	Rectangle helpBounds;
	Rectangle survivalModeBounds;
	Rectangle normalMatchBounds;
	Rectangle multiBlueModeBounds;
	Rectangle createMultiBlueBounds;
	
	Rectangle joinMultiBlueBounds;
	Rectangle changeButtons;
	
	GLText glText;
	GLText glTextRewardTitle;
	GLText glTextRewards;
	/**
	 * Lines of `credits.txt` in file order; the credits dialog shows all but the first.
	 */
	ArrayList<String> credits;

	/**
	 * Starts at the title with settings hidden, builds the 480x320 camera and all hit rectangles,
	 * and reads the credits asset at once.
	 */
	public IntroScreen(Game game) {
		super(game);
		glGame.CurrentScreen = GLGame.SCREEN_INTRO;
		state = STATE_TITLE;
		pressed = PRESSED_NOTHING;
		settings = SETTINGS_HIDE;
		
		guiCam = new Camera2D(glGraphics, 480, 320);
		touchPoint = new Vector2();
		// The largest batch drawn here, the reward panel with its five slots and five stamps,
		// holds 11 sprites.
		batcher = new SpriteBatcher(glGraphics, 20);
		storyModeBounds = new Rectangle(40, 137, 160, 64);
		fightModeBounds = new Rectangle(292, 110, 148, 66);
		
		
		settingsBounds = new Rectangle(8, 7, 27, 27);
		creditsBounds = new Rectangle(8, 40, 27, 27);
		soundBounds = new Rectangle(8, 70, 27, 27);
		helpBounds = new Rectangle(183, 241, 290, 58);
		survivalModeBounds = new Rectangle(137, 169, 206, 58);
		normalMatchBounds = new Rectangle(74, 97, 332, 58);
		multiBlueModeBounds = new Rectangle(79, 25, 349, 55);
		createMultiBlueBounds = new Rectangle(18, 242, 300, 55);
		joinMultiBlueBounds = new Rectangle(207, 50, 300, 55);
		changeButtons = new Rectangle(10, 270, 70, 40);
		
		
		
		credits = new ArrayList<String>();
		load(glGame.getFileIO(), "credits.txt");
	}

	/**
	 * `STATE_STORY` has no handler, so touches in that state are ignored.
	 */
	@Override
	public void update(float deltaTime) {
		switch (state) {
		case STATE_TITLE:
			updateTitle();
			break;
		case STATE_MAINMENU:
			updateMainMenu();
			break;
		case STATE_STORY:
			break;
		case STATE_FIGHT:
			updateFightMode();
			break;
		case STATE_REWARD:
			updateReward();
			break;
		case STATE_MULTI_BLUETOOTH:
			updateMultiBlue();
			break;
		}
	}

	/**
	 * Key events are fetched and ignored. The first tap while the title is still sliding snaps it
	 * into place; a tap after that leaves the title.
	 */
	private void updateTitle() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				// Once the title is at its final position, `present` switches from the fade-in to
				// the pulsing alpha.
				if(titlePosY!=titlePosYFinal){
					titlePosY = titlePosYFinal;
				}
				else {
					IntroAssets.playSound(IntroAssets.clickSound);
					
					// A stored reward date of today, or a later one after the clock was set back,
					// skips the daily reward and goes straight to the mode buttons.
					if(DateUtils.isToday(Settings.mDate) || glGame.calendar.getTimeInMillis() < Settings.mDate){
						state = STATE_FIGHT;
						opacity = 0;
						storyBtnY = 240;
						fightBtnY = 84;
					} else {
						state = STATE_REWARD;
					}
				}
			}
		}
	}

	/**
	 * Touch-down only records which button is under the finger. Touch-up hit-tests the buttons in
	 * order and returns after the first match, so the rest of this frame's events are not
	 * examined.
	 */
	private void updateMainMenu() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (pressed != PRESSED_NOTHING)
					pressed = PRESSED_NOTHING;
				if (OverlapTester.pointInRectangle(storyModeBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					// An `AlertDialog` has to be shown from the Android UI thread, not the game
					// loop thread that runs `update`, so the dialog is posted with
					// `runOnUiThread`.
					Runnable run = new Runnable() {
						@Override
						public void run() {
					StringBuffer aboutBuffer = new StringBuffer();
					aboutBuffer.append("This mode is not available at the moment");
					showMessage("Locked", aboutBuffer.toString());
						}
					};
					
					glGame.runOnUiThread(run);
					
					return;
				}
				if (OverlapTester.pointInRectangle(fightModeBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					state = STATE_FIGHT;
					// Zero opacity and the reset X positions make the fight menu fade in and slide
					// its buttons toward the centre again.
					opacity = 0;
					fightLeftBtnsX = 176;
					fightRightBtnsX = 304;
					return;
				}
				if (OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					if(settings==SETTINGS_HIDE){
						settings =SETTINGS_SHOW;
					} else if(settings==SETTINGS_SHOW){
						settings =SETTINGS_HIDE;
					}
					return;
				} 
				// The credits and sound buttons are only drawn while settings are shown, so they
				// only respond then.
				if(settings==SETTINGS_SHOW){
					if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
						IntroAssets.playSound(IntroAssets.clickSound);
						if (Settings.soundEnabled) {
							Settings.soundEnabled = false;
							IntroAssets.music.stop();
						} else {
							Settings.soundEnabled = true;
							IntroAssets.music.play();
						}
						// The sound choice is written out at once so it survives a restart.
						Settings.save(glGame.mContext);
						return;
					} else if (OverlapTester.pointInRectangle(creditsBounds, touchPoint)) {
						IntroAssets.playSound(IntroAssets.clickSound);
						Runnable run = new Runnable() {
							@Override
							public void run() {
						StringBuffer aboutBuffer = new StringBuffer();
						// Starting at index 1 leaves out the first line of the credits file.
						for (int j = 1; j < credits.size(); j++) {
							aboutBuffer.append(credits.get(j) + "\n");
						}
						showMessage("Credits", aboutBuffer.toString());
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					} 
				}
			} else if (event.type == TouchEvent.TOUCH_DOWN) {
				// Touching the story button records nothing, but it still stops the checks for the
				// other buttons.
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(storyModeBounds, touchPoint)) {
					return;
				} else if (OverlapTester.pointInRectangle(fightModeBounds, touchPoint)) {
					pressed = PRESSED_FIGHT;
					return;
				} else if (OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
					pressed = PRESSED_SETTINGS;
					return;
				} 
				
			}
		}
	}

	/**
	 * Handles the fight-mode menu with the same settings, sound and credits toggles as the main
	 * menu, plus buttons that open other screens or the Bluetooth submenu. As before, touch-up
	 * acts on the first match and returns.
	 */
	private void updateFightMode() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (pressed != PRESSED_NOTHING)
					pressed = PRESSED_NOTHING;
				if (OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					if(settings==SETTINGS_HIDE){
						settings =SETTINGS_SHOW;
					} else if(settings==SETTINGS_SHOW){
						settings =SETTINGS_HIDE;
					}
					return;
				} 
				if(settings==SETTINGS_SHOW){
					if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
						IntroAssets.playSound(IntroAssets.clickSound);
						if (Settings.soundEnabled) {
							Settings.soundEnabled = false;
							IntroAssets.music.stop();
						} else {
							Settings.soundEnabled = true;
							IntroAssets.music.play();
						}
						Settings.save(glGame.mContext);
						return;
					} else if (OverlapTester.pointInRectangle(creditsBounds, touchPoint)) {
						IntroAssets.playSound(IntroAssets.clickSound);
						Runnable run = new Runnable() {
							@Override
							public void run() {
						StringBuffer aboutBuffer = new StringBuffer();
						for (int j = 1; j < credits.size(); j++) {
							aboutBuffer.append(credits.get(j) + "\n");
						}
						showMessage("Credits", aboutBuffer.toString());
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					} 
				}
				
				// Replacing the screen ends this screen's input handling for the frame; the return
				// keeps later checks from running.
				if (OverlapTester.pointInRectangle(helpBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					game.setScreen(new HelpScreen(game));
					return;
				}
				
				if (OverlapTester.pointInRectangle(survivalModeBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					// `LoadingScreen2` receives the character-select step and the chosen match
					// mode.
					game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARCTER_SELECT, LoadingScreen2.MODE_SUVIVAL_MATCH));
					return;
				} if (OverlapTester.pointInRectangle(normalMatchBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARCTER_SELECT, LoadingScreen2.MODE_NORMAL_MATCH));
					return;
				} if (OverlapTester.pointInRectangle(multiBlueModeBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					// The fight button X positions are reset here so the slide replays when back
					// navigation returns to this menu.
					state = STATE_MULTI_BLUETOOTH;
					fightLeftBtnsX = 176;
					fightRightBtnsX = 304;
					return;
				} if (OverlapTester.pointInRectangle(changeButtons, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					game.setScreen(new ChangeBtnsScreen(game));
					return;
				}
			} else if (event.type == TouchEvent.TOUCH_DOWN) {
				// Touch-down only records the pressed button; actions wait for touch-up.
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(helpBounds, touchPoint)) {
					pressed = PRESSED_TOURNAMENT;
					return;
				} else if (OverlapTester.pointInRectangle(survivalModeBounds, touchPoint)) {
					pressed = PRESSED_SURVIVAL;
					return;
				} else if (OverlapTester.pointInRectangle(normalMatchBounds, touchPoint)) {
					pressed = PRESSED_NORMALMATCH;
					return;
				} else if (OverlapTester.pointInRectangle(multiBlueModeBounds, touchPoint)) {
					pressed = PRESSED_MULTIBLUE;
					return;
				} 
				
			}
		}
	}
	
	/**
	 * Runs every frame of the reward state in three steps: update the streak once, grant the coins
	 * once the panel has finished growing, then leave on a tap once the coins are granted.
	 */
	private void updateReward(){
		
		// Same test as in `updateTitle`. Once `mDate` is set to now below, `isToday` is true, so
		// together with `rewardCal` this block runs once.
		if(!DateUtils.isToday(Settings.mDate) && glGame.calendar.getTimeInMillis() >= Settings.mDate && !rewardCal) {
			
			long now = glGame.calendar.getTimeInMillis();
			TimeZone zone = glGame.calendar.getTimeZone();
			// Days are counted between the local dates, so yesterday evening to this morning is 1
			// day and the day before yesterday is 2, however many hours lie between.
			long daysDiff = TimeUnit.MILLISECONDS.toDays(now + zone.getOffset(now))
					- TimeUnit.MILLISECONDS.toDays(Settings.mDate + zone.getOffset(Settings.mDate));
			
			System.out.println("daysDiff====> " + daysDiff);
			
			// consecutive days continue the streak, any gap restarts it
			if(daysDiff==1){
				Settings.dailyBonusCount = Settings.dailyBonusCount + 1;
			}else {
				Settings.dailyBonusCount = 1;
			}
			
			// Streaks run from day 1 to day 5: a fifth consecutive day followed by a sixth gives
			// 6, which wraps to 1.
			if(Settings.dailyBonusCount>=6){
				Settings.dailyBonusCount = 1;
			}
			
			// The date and count are stored before any coins are granted; `backPressed` waits for
			// the grant.
			Settings.mDate = glGame.calendar.getTimeInMillis();
			Settings.saveDailyBouns(glGame.mContext);
			rewardCal = true;
			
		}
		
		
		// `animateRewardBackground` reaches 0 only after `present` has shrunk it over ten steps,
		// so coins are granted only once the panel is at full size. Counts outside 1 to 5 add
		// nothing.
		if (!Settings.rewardDailyBonus && animateRewardBackground==0  && rewardCal) {
			Settings.rewardDailyBonus=true;
			if(Settings.dailyBonusCount==1) Settings.addCoins(Settings.day1Bonus);
			else if(Settings.dailyBonusCount==2) Settings.addCoins(Settings.day2Bonus);
			else if(Settings.dailyBonusCount==3) Settings.addCoins(Settings.day3Bonus);
			else if(Settings.dailyBonusCount==4) Settings.addCoins(Settings.day4Bonus);
			else if(Settings.dailyBonusCount==5) Settings.addCoins(Settings.day5Bonus);
			Settings.save(glGame.mContext);
		}
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Taps are ignored until the bonus flag is set; the fight menu then fades in.
			if (event.type == TouchEvent.TOUCH_UP && Settings.rewardDailyBonus) {
				IntroAssets.playSound(IntroAssets.clickSound);
				state = STATE_FIGHT;
				opacity = 0;
				storyBtnY = 240;
				fightBtnY = 84;
			} 
		}
	}
	
	/**
	 * Touch-up on the create or join row opens character selection with the matching Bluetooth
	 * match mode; no other touch is handled.
	 */
	private void updateMultiBlue(){
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(createMultiBlueBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARCTER_SELECT, LoadingScreen2.MODE_MULTI_BLUETOOTH_CREATE_MATCH));
					return;
				} if (OverlapTester.pointInRectangle(joinMultiBlueBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
					game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARCTER_SELECT, LoadingScreen2.MODE_MULTI_BLUETOOTH_JOIN_MATCH));
					return;
				}
			} 
		}
	}

	/**
	 * Drawing the animated sprites also advances their animations, so positions and alpha change
	 * only while frames are presented.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(IntroAssets.background);
		// The background is one sprite filling the whole 480x320 camera, drawn before blending is
		// enabled.
		batcher.drawSprite(240, 160, 480, 320, IntroAssets.backgroundRegion);
		batcher.endBatch();
		// Standard alpha blending, so the `glColor4f` alpha below fades the sprites.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		switch (state) {
		case STATE_TITLE:
			batcher.beginBatch(IntroAssets.introTitle);
			// While the title is still below its target it moves up and fades in slowly; after
			// that it pulses.
			if(titlePosYFinal>titlePosY){
				gl.glColor4f(1, 1, 1, makeVisible(deltaTime, true));
				batcher.drawSprite(240, getTitelPos(deltaTime), 320, 147, IntroAssets.animeBattleTitle);
			} else {
				gl.glColor4f(1, 1, 1, getOpacityValue(deltaTime));
				batcher.drawSprite(240, titlePosY, 320, 147, IntroAssets.animeBattleTitle);
			}
			batcher.endBatch();
			break;
		case STATE_MAINMENU:
			batcher.beginBatch(IntroAssets.introItems);
			// Fast fade: 0.05 per 0.05 s, so full opacity after about one second.
			gl.glColor4f(1, 1, 1, makeVisible(deltaTime, false));
			batcher.drawSprite(430, 290, 100, 24, IntroAssets.coinsBackground);
			batcher.drawSprite(120, getStoryBtnPos(deltaTime), 169, 64, IntroAssets.storyBtn);
			batcher.drawSprite(120, storyBtnY, 38, 53, IntroAssets.lock);
			batcher.drawSprite(366, getFightBtnPos(deltaTime), 158, 66, IntroAssets.fightBtn);
			batcher.drawSprite(21, 20, 27, 27, IntroAssets.settingsBtn);
			if(settings==SETTINGS_SHOW){
				batcher.drawSprite(21, 52, 27, 27, IntroAssets.creditsBtn);
				if(Settings.soundEnabled){
					batcher.drawSprite(21, 82, 27, 27, IntroAssets.soundEnabledBtn);
				} else {
					batcher.drawSprite(21, 82, 27, 27, IntroAssets.soundDisabledBtn);
				}
			}
			batcher.endBatch();
			// `glText` is created in `resume`; the coin count fades in together with the sprites.
			glText.begin(1f, 1f, 1f, opacity);
			glText.drawCY(""+Settings.totalCoins, 410, 290);
			glText.end();
			break;
		case STATE_STORY:
			break;
		case STATE_FIGHT:
			batcher.beginBatch(IntroAssets.introItems);
			gl.glColor4f(1, 1, 1, makeVisible(deltaTime, false));
			batcher.drawSprite(430, 290, 100, 24, IntroAssets.coinsBackground);
			
			// Each helper call moves its own field one step, so the help and survival buttons
			// converge on x 240 from the right and from the left.
			batcher.drawSprite(getRightMovement(deltaTime), 270, 115, 66, IntroAssets.helpBtn);
			batcher.drawSprite(getLeftMovement(deltaTime), 198, 206, 58, IntroAssets.survivalBtn);
			// These two reuse the fields the helpers above already moved this frame, so each row
			// pair moves together.
			batcher.drawSprite(fightRightBtnsX, 126, 332, 58, IntroAssets.normalMatchBtn);
			batcher.drawSprite(fightLeftBtnsX, 54, 349, 55, IntroAssets.multBlueTitle);
			
			
			
			batcher.drawSprite(21, 20, 27, 27, IntroAssets.settingsBtn);
			if(settings==SETTINGS_SHOW){
				batcher.drawSprite(21, 52, 27, 27, IntroAssets.creditsBtn);
				if(Settings.soundEnabled){
					batcher.drawSprite(21, 82, 27, 27, IntroAssets.soundEnabledBtn);
				} else {
					batcher.drawSprite(21, 82, 27, 27, IntroAssets.soundDisabledBtn);
				}
			}
			batcher.endBatch();
			glText.begin(1f, 1f, 1f, opacity);
			glText.drawCY(""+Settings.totalCoins, 410, 290);
			glText.drawCY("Edit Controls", 10, 290);
			glText.drawCY("(Beta)", 410, 54);
			
			glText.end();
			break;
		case STATE_MULTI_BLUETOOTH:
			batcher.beginBatch(IntroAssets.introItems);
			// Each row's `matchTitle` sprite stays at a fixed offset (160 or 135) from the moving
			// field, so the two words move together.
			batcher.drawSprite(getMBRightMovement(deltaTime), 269, 156, 55, IntroAssets.createTitle);
			batcher.drawSprite(160f+multiBlueRightBtnsX, 269, 158, 55, IntroAssets.matchTitle);
			
			
			batcher.drawSprite(getMBLeftMovement(deltaTime), 81, 107, 54, IntroAssets.joinTitle);
			batcher.drawSprite(135f+multiBlueLeftBtnsX, 81, 158, 55, IntroAssets.matchTitle);
			
			
			
			
			batcher.endBatch();
			break;
		case STATE_REWARD:
			
			

			// Full alpha so the reward panel is not affected by the faded menu opacity.
			gl.glColor4f(1, 1, 1, 1f);
			
			
			if(!Settings.rewardDailyBonus) {
				batcher.beginBatch(IntroAssets.dailyRewardItems);
				// Java evaluates arguments left to right, so the width call shrinks
				// `animateRewardBackground` before the height reads it: the panel grows from
				// 220x71 to 320x171 in ten steps.
				batcher.drawSprite(240+8, 160, 320-getRewardBackgroundAnimation(deltaTime), 171-animateRewardBackground, IntroAssets.dailyRewardBackground);
				batcher.endBatch();
				
			
			} else {
				// After the grant, the full panel shows five slots 58 units apart, starting at x
				// 122.
				batcher.beginBatch(IntroAssets.dailyRewardItems );
				batcher.drawSprite(240+8, 160, 320, 171, IntroAssets.dailyRewardBackground);
				batcher.drawSprite(122, 159, 52, 68, IntroAssets.dailyRewardBtn);
				batcher.drawSprite(180, 159, 52, 68, IntroAssets.dailyRewardBtn);
				batcher.drawSprite(238, 159, 52, 68, IntroAssets.dailyRewardBtn);
				batcher.drawSprite(296, 159, 52, 68, IntroAssets.dailyRewardBtn);
				batcher.drawSprite(354, 159, 52, 68, IntroAssets.dailyRewardBtn);
				
				// Days before today get a fixed 25x25 stamp. Today's stamp starts at 60x60 and
				// shrinks to 25 in seven steps; the width call updates `animateReward` before the
				// height reads it. The final branch covers day 5.
				if(Settings.dailyBonusCount==1) {
					batcher.drawSprite(132, 172, 25+getRewardAnimation(deltaTime), 25+animateReward, IntroAssets.dailyRewardGot);
				}  else if(Settings.dailyBonusCount==2){
					batcher.drawSprite(132, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(190, 172, 25+getRewardAnimation(deltaTime), 25+animateReward, IntroAssets.dailyRewardGot);
				} else if(Settings.dailyBonusCount==3){
					batcher.drawSprite(132, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(190, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(248, 172, 25+getRewardAnimation(deltaTime), 25+animateReward, IntroAssets.dailyRewardGot);
				} else if(Settings.dailyBonusCount==4){
					batcher.drawSprite(132, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(190, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(248, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(306, 172, 25+getRewardAnimation(deltaTime), 25+animateReward, IntroAssets.dailyRewardGot);
				} else {
					batcher.drawSprite(132, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(190, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(248, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(306, 172, 25, 25, IntroAssets.dailyRewardGot);
					batcher.drawSprite(364, 172, 25+getRewardAnimation(deltaTime), 25+animateReward, IntroAssets.dailyRewardGot);
				} 
				batcher.endBatch();
				
				glTextRewardTitle.begin(1f, 1f, 1f, 1f);
				glTextRewardTitle.drawC("Daily Login Bonus", 240, 224);
				glTextRewardTitle.drawC("Tap Screen", 240, 30);
				glTextRewardTitle.end();
				
				
				glTextRewards.begin(1f, 1f, 1f, 1f);
				glTextRewards.drawC("x100", 122, 134);
				glTextRewards.drawC("x200", 180, 134);
				glTextRewards.drawC("x400", 238, 134);
				glTextRewards.drawC("x500", 296, 134);
				glTextRewards.drawC("x700", 354, 134);
				glTextRewards.end();
				
				glText.begin(1f, 1f, 1f, 1f);
				glText.drawC("Day 1", 122, 112);
				glText.drawC("Day 2", 180, 112);
				glText.drawC("Day 3", 238, 112);
				glText.drawC("Day 4", 296, 112);
				glText.drawC("Day 5", 354, 112);
				glText.end();
				
				
								
			}
			
			
			
			
			break;
		}
		// Blending is switched off again after every frame.
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {

	}

	/**
	 * Creates the three fonts at sizes 20, 28 and 16 from the same asset; `present` uses them, so
	 * `resume` must run before the first frame is drawn.
	 */
	@Override
	public void resume() {
		glText = new GLText(glGraphics.getGL(), glGame.getAssets());
		glText.load("nightmarealley.ttf", 20, 2, 2);
		
		glTextRewardTitle = new GLText(glGraphics.getGL(), glGame.getAssets());
		glTextRewardTitle.load("nightmarealley.ttf", 28, 2, 2);
		
		glTextRewards = new GLText(glGraphics.getGL(), glGame.getAssets());
		glTextRewards.load("nightmarealley.ttf", 16, 2, 2);
	}

	@Override
	public void dispose() {

	}

	/**
	 * Fight and story go back to the title, Bluetooth goes back to the fight menu with its slide
	 * reset, and other states step down by one.
	 */
	@Override
	public void backPressed() {
		// Like taps, back waits on the reward panel until the day's coins, whose date is already
		// saved, are granted.
		if(state==STATE_REWARD && !Settings.rewardDailyBonus)
			return;
		IntroAssets.playSound(IntroAssets.backClickSound);
		if(state==STATE_FIGHT || state==STATE_STORY){
			state = STATE_TITLE;
		} else if(state==STATE_MULTI_BLUETOOTH){
			fightLeftBtnsX = 176;
			fightRightBtnsX = 304;
			state = STATE_FIGHT;
		} else {
			// Title 0 becomes -1, which leaves through `goBack`; main menu 1 becomes the title;
			// reward 4 becomes the fight menu 3.
			state--;
			if (state < 0)
				glGame.goBack();
		}
	}

	/**
	 * Every 0.05 s moves opacity by 0.025 and reverses at 0 and 1, so each direction takes 40
	 * steps, about two seconds.
	 */
	private float getOpacityValue(float deltaTime) {
		time += deltaTime;
		if (time >= 0.05) {
			if (opacity >= 1f) {
				opacityDirection = -0.025f;
			} else if (opacity <= 0f) {
				opacityDirection = 0.025f;
			}
			opacity += opacityDirection;
			time = 0;
		}
		return opacity;
	}
	
	/**
	 * Raises opacity every 0.05 s by 0.025 (slow, 40 steps) or 0.05 (fast, 20 steps) and sets it
	 * to 1 on the step after it reaches 1.
	 */
	private float makeVisible(float deltaTime, boolean slow) {
		time2 += deltaTime;
		if (time2 >= 0.05) {
			if (opacity >= 1f) {
				opacity = 1f;
			} else {
				if(slow) opacity+=0.025f;
				else opacity+=0.05f;
			}
			time2 = 0;
		}
		return opacity;
	}
	
	/**
	 * Moves the title up by 1 per 0.01 s of time gathered in `time`, at most one step per call:
	 * 130 steps from 20 to 150.
	 */
	private float getTitelPos(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(titlePosY!=titlePosYFinal){
				titlePosY+=1;
			}
			time = 0;
		}
		return titlePosY;
	}
	
	/**
	 * 240 down to 176 in 32 steps of 2; the check tests exact equality, which even steps from
	 * these starts reach.
	 */
	private float getStoryBtnPos(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(storyBtnY!=storyBtnYFinal){
				storyBtnY-=2;
			}
			time = 0;
		}
		return storyBtnY;
	}
	
	/**
	 * 84 up to 148 in 32 steps of 2.
	 */
	private float getFightBtnPos(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(fightBtnY!=fightBtnYFinal){
				fightBtnY+=2;
			}
			time = 0;
		}
		return fightBtnY;
	}
	
	/**
	 * 176 up to 240 in 32 steps of 2. If the frame time is at least 0.01 s, for example 0.016 s at
	 * 60 fps, this is one step per frame, about half a second.
	 */
	private float getLeftMovement(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(fightLeftBtnsX!=480/2){
				fightLeftBtnsX+=2;
			}
			time = 0;
		}
		return fightLeftBtnsX;
	}
	
	/**
	 * 304 down to 240 in 32 steps of 2.
	 */
	private float getRightMovement(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(fightRightBtnsX!=480/2){
				fightRightBtnsX-=2;
			}
			time = 0;
		}
		return fightRightBtnsX;
	}
	
	/**
	 * 340 down to 260 in 40 steps of 2.
	 */
	private float getMBLeftMovement(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(multiBlueLeftBtnsX!=520/2){
				multiBlueLeftBtnsX-=2;
			}
			time = 0;
		}
		return multiBlueLeftBtnsX;
	}
	
	/**
	 * 16 up to 96 in 40 steps of 2.
	 */
	private float getMBRightMovement(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(multiBlueRightBtnsX!=192/2){
				multiBlueRightBtnsX+=2;
			}
			time = 0;
		}
		return multiBlueRightBtnsX;
	}
	
	
	/**
	 * 35 down to 0 in steps of 5, seven steps.
	 */
	private float getRewardAnimation(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(animateReward != 0){
				animateReward-=5;
			}
			time = 0;
		}
		return animateReward;
	}
	
	/**
	 * 100 down to 0 in steps of 10, ten steps; `updateReward` waits for 0 before granting the
	 * coins.
	 */
	private float getRewardBackgroundAnimation(float deltaTime){
		time += deltaTime;
		if (time >= 0.01) {
			if(animateRewardBackground != 0){
				animateRewardBackground-=10;
			}
			time = 0;
		}
		return animateRewardBackground;
	}
	
	/**
	 * Builds a cancelable dialog on `glGame.mContext`; callers post this to the UI thread.
	 */
	public void showMessage(String title, String Message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(glGame.mContext);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(Message);
		builder.show();
	}
	
	/**
	 * Appends each line of the asset to `credits`. An empty file leaves the list empty; an
	 * `IOException` is swallowed and keeps the lines read before it.
	 */
	public void load(FileIO files, String filename) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(files.readAsset(filename)));
			do {
				// `readLine` returns null at end of file; that null is appended and ends the loop.
				credits.add(in.readLine());
			} while (credits.get(credits.size() - 1) != null);
			// drop the null that marked the end of the file
			credits.remove(credits.size() - 1);
		} catch (IOException e) {
			
		} catch (NumberFormatException e) {
			
		} finally {
			// The reader is closed even when reading fails; an error while closing is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
