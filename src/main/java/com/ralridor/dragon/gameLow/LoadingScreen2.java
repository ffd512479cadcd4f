/*
 * Shows an animated "Now loading" caption while it prepares assets for the screen picked by the
 * state code, then replaces itself through game.setScreen. update branches on state. The
 * character-select path spreads its asset loads over time windows read from waitingCounter. The
 * MATCH_SCREEN and survival paths build a MatchScreenWorld with its location and fighter assets
 * from playerData once, and the intro and Bluetooth lobby paths switch at once. waitingCounter
 * serves as both a load schedule and a minimum display time, and pause, resume and dispose stop
 * and start it; present draws only the caption, whose dots textAnimation advances each frame.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.Counter;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.impl.GLScreen;
import com.ralridor.dragon.framework.math.Vector2;
import com.ralridor.dragon.framework.text.GLText;
import com.ralridor.dragon.gameLow.fightingAssets.LocationAbandonedPlace;
import com.ralridor.dragon.gameLow.fightingAssets.LocationAbandonedPort;
import com.ralridor.dragon.gameLow.fightingAssets.LocationAssets;
import com.ralridor.dragon.gameLow.fightingAssets.LocationDragonDen;
import com.ralridor.dragon.gameLow.fightingAssets.LocationNightCamp;
import com.ralridor.dragon.gameLow.fightingAssets.LocationWaterfall;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

import java.security.SecureRandom;

import javax.microedition.khronos.opengles.GL10;

/**
 * Each update call acts on the current state code; update never changes state, it only decides
 * when to hand over to the next screen.
 */
public class LoadingScreen2 extends GLScreen{
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	GLText glText;
	/**
	 * Time since startCounter; character select reads it as a load schedule, and the match paths
	 * wait until it reaches 2 before leaving.
	 */
	Counter waitingCounter;
	/**
	 * One of the screen codes below, set by the constructor; it selects the branch update runs.
	 */
	public int state = 0;
	/**
	 * One of the MODE_ codes, read only when character select finishes, to pick the
	 * CharacterSelectScreen3 mode; the first two constructors leave it at 0, normal match.
	 */
	public int mode = 0;
	/**
	 * Screen codes accepted as state; update has branches for INTRO_SCREEN, CHARCTER_SELECT,
	 * MATCH_SCREEN, both survival codes and the three Bluetooth codes.
	 */
	public static final int INTRO_SCREEN = 0;
	public static final int CHARCTER_SELECT = 1;
	public static final int MATCH_SCREEN = 3;
	public static final int SURVIVAL_SCREEN = 4;
	public static final int SURVIVAL_SCREEN_CONTINUE = 5;
	public static final int GAME_MODE_CUTSCENE = 6;
	public static final int STORY_MENU = 7;
	public static final int MULTI_BLUETOOTH_MATCH = 8;
	public static final int MULTI_BLUETOOTH_CREATE_MATCH = 9;
	public static final int MULTI_BLUETOOTH_JOIN_MATCH = 10;
	
	/**
	 * Mode codes passed unchanged to CharacterSelectScreen3.
	 */
	public static final int MODE_NORMAL_MATCH = 0;
	public static final int MODE_SUVIVAL_MATCH = 1;
	public static final int MODE_MULTI_BLUETOOTH_CREATE_MATCH = 2;
	public static final int MODE_MULTI_BLUETOOTH_JOIN_MATCH = 3;
	
	
	/**
	 * Dots appended to the caption by textAnimation; time and dotCount below pace them.
	 */
	String textPresent = "";
	float time = 0.0f;
	int dotCount = 0;
	public PlayerData playerData;
	
	//MatchScreen Assets
	MatchAssets matchAssets;
	MatchScreenWorld world;
	/**
	 * Raised to 1 after the one-time load in the MATCH_SCREEN and survival branches, so later
	 * frames only wait on the counter instead of rebuilding the world.
	 */
	int matchAssetsLoaded = 0;
	int sceneAssetsLoaded = 0;
	/**
	 * Picks the background variant and the survival opponent's transformation level.
	 */
	SecureRandom random;
		
	/**
	 * Used for match loading, with playerData supplying fighters and location; the counter starts
	 * here only when state is MATCH_SCREEN, and for other states only resume() starts it.
	 */
	public LoadingScreen2(Game game, int state, PlayerData playerData) {
		super(game);
		random = new SecureRandom();
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 5);
		touchPoint = new Vector2();
		waitingCounter = new Counter();
		glText = new GLText(glGraphics.getGL(), glGame.getAssets());
		glText.load("nightmarealley.ttf", 30, 2, 2);
		this.state = state;
		this.playerData = playerData;
		if(state == MATCH_SCREEN){
			waitingCounter.startCounter();
		}
		
	}
	/**
	 * Leaves playerData null, so only states whose branches here do not read it, such as
	 * INTRO_SCREEN or CHARCTER_SELECT, fit this form; the counter starts only for character
	 * select.
	 */
	public LoadingScreen2(Game game, int state){
		super(game);
		random = new SecureRandom();
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 5);
		touchPoint = new Vector2();
		glText = new GLText(glGraphics.getGL(), glGame.getAssets());
		glText.load("nightmarealley.ttf", 30, 2, 2);
		waitingCounter = new Counter();
		this.state = state;
		if(state == CHARCTER_SELECT){
		waitingCounter.startCounter();
		}
	}
	/**
	 * Same as the two-argument form but also records mode, which decides the
	 * CharacterSelectScreen3 opened after loading.
	 */
	public LoadingScreen2(Game game, int state, int mode) {
		super(game);
		random = new SecureRandom();
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 5);
		touchPoint = new Vector2();
		glText = new GLText(glGraphics.getGL(), glGame.getAssets());
		glText.load("nightmarealley.ttf", 30, 2, 2);
		waitingCounter = new Counter();
		this.state = state;
		this.mode = mode;
		if(state == CHARCTER_SELECT){
		waitingCounter.startCounter();
		}
	}

	@Override
	public void update(float deltaTime) {
		// Switches on the first frame without loading anything.
		if(state == INTRO_SCREEN){
			
			
				game.setScreen(new IntroScreen(game));
		}
		else if(state == CHARCTER_SELECT){
			// The counter value picks one load batch per frame: up to 0.6 the base assets, to 1.2
			// the buttons, to 1.5 the first idles, then 0.2-wide windows of idles up to 2.9, and
			// to 3.5 the last idles with the location background. A batch is called on every frame
			// whose time lies in its window, so at 60 frames per second a 0.2 window runs its
			// calls about 12 times, and a batch runs only if some frame's time lands inside its
			// window.
			waitingCounter.updateCounter(deltaTime);
			if(waitingCounter.getCounterTime() <= .6)
			{
			CharacterSelectAssets.load(glGame);
			}
			else if(waitingCounter.getCounterTime() <= 1.2)
			{
			CharacterSelectAssets.loadBtns();
			}
			else if(waitingCounter.getCounterTime() <= 1.5)
			{
				
			//Load luffy
			CharacterSelectAssets.loadLuffyIdeal();
			//Load goku
			CharacterSelectAssets.loadGokuIdeal();
			CharacterSelectAssets.loadGoku1Ideal();
			CharacterSelectAssets.loadGoku2Ideal();
			CharacterSelectAssets.loadGoku3Ideal();
			}
			else if(waitingCounter.getCounterTime() <= 1.7)
			{
			//Load ichigo
			CharacterSelectAssets.loadIchigoIdeal();
			CharacterSelectAssets.loadIchigo1Ideal();
			CharacterSelectAssets.loadIchigo2Ideal();
			//Load Naruto
			CharacterSelectAssets.loadNarutoIdeal();
			CharacterSelectAssets.loadNaruto3Ideal();
			}
			else if(waitingCounter.getCounterTime() <= 1.9)
			{
			//Load Gon
			CharacterSelectAssets.loadGonIdeal();
			//Load Zoro
			CharacterSelectAssets.loadZoroIdeal();
			//Load Sanji
			CharacterSelectAssets.loadSanjiIdeal();
			//Load Vegeta
			CharacterSelectAssets.loadVegetaIdeal();
			}
			else if(waitingCounter.getCounterTime() <= 2.1)
			{
			CharacterSelectAssets.loadVegeta1Ideal();
			CharacterSelectAssets.loadVegeta2Ideal();
			//Load Frieza
			CharacterSelectAssets.loadFriezaIdeal();
			CharacterSelectAssets.loadFrieza1Ideal();
			}
			else if(waitingCounter.getCounterTime() <= 2.3)
			{
			//Load Sasuke
			CharacterSelectAssets.loadSasukeIdeal();
			CharacterSelectAssets.loadSasuke1Ideal();
			//Load Madara
			CharacterSelectAssets.loadMadaraIdeal();
			//Load Killua
			CharacterSelectAssets.loadKilluaIdeal();
			}
			else if(waitingCounter.getCounterTime() <= 2.5)
			{
			//Load Hisoka
			CharacterSelectAssets.loadHisokaIdeal();
			//Load Renji
			CharacterSelectAssets.loadRenjiIdeal();
			//Load Toshiro
			CharacterSelectAssets.loadToshiroIdeal();
			//Load Natsu
			CharacterSelectAssets.loadNatsuIdeal();
			}
			else if(waitingCounter.getCounterTime() <= 2.7)
			{
			//Load Gray
			CharacterSelectAssets.loadGrayIdeal();
			//Load Erza
			CharacterSelectAssets.loadErzaIdeal();
			//Load Midoriya
			CharacterSelectAssets.loadMidoriyaIdeal();
			//Load Katsuki
			CharacterSelectAssets.loadKatsukiIdeal();
			}
			else if(waitingCounter.getCounterTime() <= 2.9)
			{
			//Load Saitama
			CharacterSelectAssets.loadSaitamaIdeal();
			//Load Genos
			CharacterSelectAssets.loadGenosIdeal();
			//Load Nami
			CharacterSelectAssets.loadNamiIdeal();
			//Load Locations
			CharacterSelectAssets.loadLocationItems();
			}
			else if(waitingCounter.getCounterTime() <= 3.5)
			{
			//Load Gohan
			CharacterSelectAssets.loadGohanIdeal();
			//Load Kurapika
			CharacterSelectAssets.loadKurapikaIdeal();
			//Load Byakuya
			CharacterSelectAssets.loadByakuyaIdeal();
			//Load Itachi
			CharacterSelectAssets.loadItachiIdeal();
			//Load Location's Background
			CharacterSelectAssets.loadLocationBackground();
			}
			else
			{	
				// Past 3.5 seconds each mode code opens CharacterSelectScreen3 with that same
				// mode; a mode outside 0 to 3 opens nothing, so the screen stays and this branch
				// runs again every frame.
				if(mode == MODE_NORMAL_MATCH)
				{
				game.setScreen(new CharacterSelectScreen3(game, MODE_NORMAL_MATCH));
				}
				if(mode == MODE_SUVIVAL_MATCH)
				{
					game.setScreen(new CharacterSelectScreen3(game, MODE_SUVIVAL_MATCH));
				}
				if(mode == MODE_MULTI_BLUETOOTH_CREATE_MATCH)
				{
					game.setScreen(new CharacterSelectScreen3(game, MODE_MULTI_BLUETOOTH_CREATE_MATCH));
				}
				if(mode == MODE_MULTI_BLUETOOTH_JOIN_MATCH)
				{
					game.setScreen(new CharacterSelectScreen3(game, MODE_MULTI_BLUETOOTH_JOIN_MATCH));
				}
			
			}
				
		}
		else if(state == MATCH_SCREEN){
			waitingCounter.updateCounter(deltaTime);
			// Loads on the first frame and then only waits, so the caption shows for at least 2
			// seconds of counter time even when loading is quick.
			if(matchAssetsLoaded == 0){
				matchAssets = new MatchAssets();
				world = new MatchScreenWorld(playerData);
				
				// random.nextInt(3) yields 0, 1 or 2, choosing one of three background item sets.
				MatchAssets.loadBackgroundItems(glGame, random.nextInt(3));
				// Each location gets its own Location class, loaded by loadLocationAssets into a
				// fresh LocationAssets; a location not listed leaves world.locationAssets
				// unassigned here.
				switch(playerData.getLocation()){
				case DragonDen:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationDragonDen(glGame), new LocationAssets());
					break;
				case NightCamp:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationNightCamp(glGame), new LocationAssets());
					break;
				case Waterfall:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationWaterfall(glGame), new LocationAssets());
					break;
				case AbandonedPlace:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPlace(glGame), new LocationAssets());
					break;
				case AbandonedPort:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPort(glGame), new LocationAssets());
					break;
				}
				// Each fighter's assets come from its character and transformation level in
				// playerData.
				world.player1.assets = matchAssets.loadPlayer(playerData.getPlayer1(), playerData.getPlayer1transformationLevel());
				world.player2.assets = matchAssets.loadPlayer(playerData.getPlayer2(), playerData.getPlayer2transformationLevel());
				matchAssetsLoaded++;
				}
			// Checked every frame after loading; at 2 seconds the prepared world is handed to
			// MatchScreen2.
			if(waitingCounter.getCounterTime() >= 2){
				
				game.setScreen(new MatchScreen2(game, world));
			}
		}
		else if(state == SURVIVAL_SCREEN_CONTINUE){
			waitingCounter.updateCounter(deltaTime);			
			if(matchAssetsLoaded == 0){
				// random.nextInt(1) always returns 0, so the opponent gets transformation level 0;
				// a random opponent then replaces player2 before the world and fighter assets are
				// built from playerData.
				playerData.setPlayer2transformationLevel(random.nextInt(1));
				playerData.setPlayer2(playerData.anyPlayer());
				matchAssets = new MatchAssets();
				MatchAssets.loadBackgroundItems(glGame, random.nextInt(3));
				world = new MatchScreenWorld(playerData);
				switch(playerData.getLocation()){
				case DragonDen:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationDragonDen(glGame), new LocationAssets());
					break;
				case NightCamp:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationNightCamp(glGame), new LocationAssets());
					break;
				case Waterfall:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationWaterfall(glGame), new LocationAssets());
					break;
				case AbandonedPlace:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPlace(glGame), new LocationAssets());
					break;
				case AbandonedPort:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPort(glGame), new LocationAssets());
					break;
				}
				world.player1.assets = matchAssets.loadPlayer(playerData.getPlayer1(), playerData.getPlayer1transformationLevel());
				world.player2.assets = matchAssets.loadPlayer(playerData.getPlayer2(), playerData.getPlayer2transformationLevel());
				matchAssetsLoaded++;
				}
			if(waitingCounter.getCounterTime() >= 2){
				// Continue and a new survival run both end in SurvivalScreen with the new world;
				// the two branches differ only in loading background items before or after the
				// world is created.
				game.setScreen(new SurvivalScreen(game, world));
			}
		}else if(state == SURVIVAL_SCREEN){
			waitingCounter.updateCounter(deltaTime);			
			if(matchAssetsLoaded == 0){
				playerData.setPlayer2transformationLevel(random.nextInt(1));
				playerData.setPlayer2(playerData.anyPlayer());
				matchAssets = new MatchAssets();
				world = new MatchScreenWorld(playerData);
				MatchAssets.loadBackgroundItems(glGame, random.nextInt(3));
				switch(playerData.getLocation()){
				case DragonDen:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationDragonDen(glGame), new LocationAssets());
					break;
				case NightCamp:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationNightCamp(glGame), new LocationAssets());
					break;
				case Waterfall:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationWaterfall(glGame), new LocationAssets());
					break;
				case AbandonedPlace:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPlace(glGame), new LocationAssets());
					break;
				case AbandonedPort:
					world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPort(glGame), new LocationAssets());
					break;
				}
				world.player1.assets = matchAssets.loadPlayer(playerData.getPlayer1(), playerData.getPlayer1transformationLevel());
				world.player2.assets = matchAssets.loadPlayer(playerData.getPlayer2(), playerData.getPlayer2transformationLevel());
				matchAssetsLoaded++;
				}
			if(waitingCounter.getCounterTime() >= 2){
				game.setScreen(new SurvivalScreen(game, world));
			}
		}else if(state == MULTI_BLUETOOTH_CREATE_MATCH){
			// Bluetooth create and join open MultiBluetoothScreen at once, passing 1 for
			// MULTI_BLUETOOTH_CREATE_MATCH and -1 for MULTI_BLUETOOTH_JOIN_MATCH.
			game.setScreen(new MultiBluetoothScreen(game, 1, playerData));
		}else if(state == MULTI_BLUETOOTH_JOIN_MATCH){
			game.setScreen(new MultiBluetoothScreen(game, -1, playerData));
		}else if(state == MULTI_BLUETOOTH_MATCH){
			// This block has no matchAssetsLoaded check, so it builds a new world and reloads
			// location and fighter assets on every frame until the counter reaches 2 seconds; the
			// world built on that last frame is the one passed on.
			waitingCounter.updateCounter(deltaTime);			
			matchAssets = new MatchAssets();
			world = new MatchScreenWorld(playerData);
			MatchAssets.loadBackgroundItems(glGame, random.nextInt(3));
			switch(playerData.getLocation()){
			case DragonDen:
				world.locationAssets = matchAssets.loadLocationAssets(new LocationDragonDen(glGame), new LocationAssets());
				break;
			case NightCamp:
				world.locationAssets = matchAssets.loadLocationAssets(new LocationNightCamp(glGame), new LocationAssets());
				break;
			case Waterfall:
				world.locationAssets = matchAssets.loadLocationAssets(new LocationWaterfall(glGame), new LocationAssets());
				break;
			case AbandonedPlace:
				world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPlace(glGame), new LocationAssets());
				break;
			case AbandonedPort:
				world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPort(glGame), new LocationAssets());
				break;
			}
			world.player1.assets = matchAssets.loadPlayer(playerData.getPlayer1(), playerData.getPlayer1transformationLevel());
			world.player2.assets = matchAssets.loadPlayer(playerData.getPlayer2(), playerData.getPlayer2transformationLevel());
			matchAssetsLoaded++;

		// A Bluetooth match also ends in SurvivalScreen, not MatchScreen2.
		if(waitingCounter.getCounterTime() >= 2){
			game.setScreen(new SurvivalScreen(game, world));
		}
	}
	}
	
	
	
	

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		// Clears the frame, maps the 480 by 320 camera space to the viewport, and enables alpha
		// blending so the font's transparent pixels blend over the cleared background.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
		
		// Dots are advanced before drawing so the caption reflects this frame's time.
		textAnimation(deltaTime);
		glText.begin(1f, 1f, 1f, 1f);
		// Drawn in white at x 290, y 10 in camera units.
		glText.draw("Now loading"+textPresent, 290, 10);
		glText.end();
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		// Stops waitingCounter while paused; resume starts it again.
		waitingCounter.stopCounter();
	}

	@Override
	public void resume() {
		// The font is rebuilt in the GL context current at resume, then the counter restarted.
		glText = new GLText(glGraphics.getGL(), glGame.getAssets());
		glText.load("nightmarealley.ttf", 30, 2, 2);
		waitingCounter.startCounter();
	}

	@Override
	public void dispose() {
		waitingCounter.stopCounter();
	}

	@Override
	public void backPressed() {
		glGame.goBack();
	}
	private void textAnimation(float deltaTime){
	// Each time the accumulated time passes 0.6 seconds a dot is added and the clock reset;
	// dotCount 0 to 3 each add one, so up to four dots.
	time += deltaTime;
	if (time > .6){
	if(dotCount <= 3)
	{
		textPresent = textPresent + ".";
		time = 0;
		dotCount++;
	}
	else
	{
		// With four dots the text is cleared but time is not reset, so on the next frame time is
		// still above 0.6 and a dot is added at once. Trace: dots at about 0.6, 1.2, 1.8 and 2.4
		// seconds, one empty frame after about 3.0, then "." again.
		textPresent = "";
		dotCount = 0;
	}
	
	
	}
	
	}
	/**
	 * Returns true for an empty array, since the loop finds no false; a null array throws
	 * NullPointerException.
	 */
	public static boolean areAllTrue(boolean[] array)
	    {
	        for(boolean b : array) if(!b) return false;
	        return true;
	    }
	/**
	 * Uppercases the first character and lowercases the rest: "dRAGON" becomes "Dragon" and "a"
	 * becomes "A". An empty string throws StringIndexOutOfBoundsException from substring(0,1).
	 */
	public static String firstLetterCaps(String data)
	{
	    String firstLetter = data.substring(0,1).toUpperCase();
	    String restLetters = data.substring(1).toLowerCase();
	    return firstLetter + restLetters;
	}
}
