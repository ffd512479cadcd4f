/*
 * Runs the pre-match selection flow as one GL screen with up to four panels: player 1 character,
 * player 2 character, location and difficulty. The static mode decides which panels appear and in
 * what order. update sends touches to the handler for the current state, which records the tapped
 * slot or location in pressed and tracks the transformation level. A confirmed next tap stores the
 * choice in a PlayerData and either advances state or passes PlayerData to LoadingScreen2. present
 * draws the current panel, plus the neighbouring one while three shared offsets slide. Locked
 * items open a coin-spending AlertDialog on the UI thread.
 */
package com.ralridor.dragon.gameLow;

import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.Input;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.GLScreen;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.framework.math.Polygon;
import com.ralridor.dragon.framework.math.Rectangle;
import com.ralridor.dragon.framework.math.Vector2;
import com.ralridor.dragon.framework.text.GLText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class CharacterSelectScreen3 extends GLScreen {

	/**
	 * Slot numbers 1 to 18 of the visible character grid. pressed holds one of these while a
	 * character is chosen, and the same number is passed straight to CharacterList lookups such as
	 * isLockedAt, getFullNameAt and getIdAt.
	 */
	private static final int PRESSED_NOTHING = 0;
	private static final int PRESSED_BTN_1 = 1;
	private static final int PRESSED_BTN_2 = 2;
	private static final int PRESSED_BTN_3 = 3;
	private static final int PRESSED_BTN_4 = 4;
	private static final int PRESSED_BTN_5 = 5;
	private static final int PRESSED_BTN_6 = 6;
	private static final int PRESSED_BTN_7 = 7;
	private static final int PRESSED_BTN_8 = 8;
	private static final int PRESSED_BTN_9 = 9;
	private static final int PRESSED_BTN_10 = 10;
	private static final int PRESSED_BTN_11 = 11;
	private static final int PRESSED_BTN_12 = 12;
	private static final int PRESSED_BTN_13 = 13;
	private static final int PRESSED_BTN_14 = 14;
	private static final int PRESSED_BTN_15 = 15;
	private static final int PRESSED_BTN_16 = 16;
	private static final int PRESSED_BTN_17 = 17;
	private static final int PRESSED_BTN_18 = 18;
	
	/**
	 * Location selections use 51 to 55 so they can share the pressed field with the slot numbers
	 * without colliding. updateLocation maps each code to a PlayerData location and to a
	 * locationSelected index from 0 to 4.
	 */
	private static final int PRESSED_DRAGON_DEN = 51;
	private static final int PRESSED_WATERFALL = 52;
	private static final int PRESSED_NIGHTCAMP = 53;
	private static final int PRESSED_ABANDONED_PLACE = 54;
	private static final int PRESSED_ABANDONED_PORT = 55;

	/**
	 * Set by presentPlayer when the chosen slot is not available in the panel's list. While
	 * pressed holds it, the next button and transformation checks are skipped, and the panel draws
	 * a lock with question marks instead of a name.
	 */
	private static final int PRESSED_LOCKED = -1;

	/**
	 * Whether the scroll arrows are shown and tappable. updatePlayer1 and updatePlayer2 recompute
	 * both from the first and last list item positions before handling any touch.
	 */
	private boolean scrollRight = true;
	private boolean scrollLeft = false;
	
	/**
	 * Whether the up and down transformation arrows are active. They are recomputed from the
	 * chosen character's form count and transLevel only while a real slot is pressed, so they keep
	 * their last values otherwise.
	 */
	private boolean transUp = false;
	private boolean transDown = false;
	
	/**
	 * Panel states in the order a normal match walks them. update and present switch on this
	 * value, and backPressed steps it back.
	 */
	private static final int STATE_PLAYER_1 = 0;
	private static final int STATE_PLAYER_2 = 1;
	private static final int STATE_LOCATION = 2;
	private static final int STATE_DIFFICULTY = 3;

	/**
	 * Match modes passed to the constructor. They decide which panels are shown and which
	 * LoadingScreen2 target ends the flow.
	 */
	public static final int MODE_NORMAL_MATCH = 0 ;
	public static final int MODE_SUVIVAL_MATCH = 1 ;
	public static final int MODE_MULTI_BLUETOOTH_CREATE = 2 ;
	public static final int MODE_MULTI_BLUETOOTH_JOIN = 3 ;
	
	/**
	 * Static, so the value from the most recent constructor call is what every instance and any
	 * outside reader sees.
	 */
	public static int mode = MODE_NORMAL_MATCH;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector2 touchPoint;

	private PlayerData playerData;
	private GLText glText;
	private int state;
	/**
	 * Fade-in alphas that makeVisible and makeVisibleBackground step from 0 to 1. Setting them
	 * back to 0 on a new selection replays the fade.
	 */
	private float opacity = 0 ,opacityTitle = 0;
	/**
	 * Slide-in offsets for the name text, the title or next button, and the light bar. They count
	 * down to 0 in steps of 1, 1 and 4, and the != 0 checks stop them only because 20 and 80 are
	 * exact multiples of those steps.
	 */
	private float amountToMove = 20,amountToMoveTitle = 20,amountToMoveBar = 80;
	/**
	 * Horizontal offsets of the player 1, player 2 and location panels, one screen width (480)
	 * apart. The getMoveTo helpers shift all three by 48 together, so the panels move as one
	 * strip. Example: going from player 2 to location moves 480 / 48 = 10 steps.
	 */
	private float amountToMoveScreen = 0,amountToMoveScreen2 = 480, amountToMoveScreen3 = 960;
	private TextureRegion keyFrame;
	private Rectangle nextBtnBounds,moveRightBtnBounds,moveLeftBtnBounds,moveLeft2_BtnBounds,moveRight2_BtnBounds,easyBtnBounds,hardBtnBounds;
	private Rectangle transformationUpBtn,transformationDownBtn, transformationUp2_Btn,transformationDown2_Btn;
	private Rectangle transformationUnlockBtn, transformationUnlock2Btn;
	private Polygon btn1Bounds,btn4Bounds,btn7Bounds,btn10Bounds,btn13Bounds,btn16Bounds;
	private Polygon btn2Bounds,btn5Bounds,btn8Bounds,btn11Bounds,btn14Bounds,btn17Bounds;
	private Polygon btn3Bounds,btn6Bounds,btn9Bounds,btn12Bounds,btn15Bounds,btn18Bounds;
	private Polygon btn2_1Bounds,btn2_4Bounds,btn2_7Bounds,btn2_10Bounds,btn2_13Bounds,btn2_16Bounds;
	private Polygon btn2_2Bounds,btn2_5Bounds,btn2_8Bounds,btn2_11Bounds,btn2_14Bounds,btn2_17Bounds;
	private Polygon btn2_3Bounds,btn2_6Bounds,btn2_9Bounds,btn2_12Bounds,btn2_15Bounds,btn2_18Bounds;
	private Polygon dragonDenBtnBounds,waterfallBtnBounds,nightCampBtnBounds,abandonedBtnBounds,abandonedPortBtnBounds;

	
	/**
	 * Current selection: PRESSED_NOTHING, a slot number 1 to 18, a location code 51 to 55, or
	 * PRESSED_LOCKED. The player and location handlers all read and overwrite this one field.
	 */
	private int pressed; 
	/**
	 * time is shared by all movement helpers and time2 by both fade helpers. Each helper adds
	 * deltaTime and clears the timer when it steps. So each helper called in a frame steps once,
	 * as long as deltaTime is at least 0.01 s (movement) or 0.05 s (fade).
	 */
	private float time = 0, time2 = 0;

	/**
	 * Seconds since the screen was built, advanced in update. It is the clock for every looping
	 * animation frame drawn here.
	 */
	private float stateTime;
	
	/**
	 * Full names per character slot, kept index for index with allAnimeNames, allIdealSprites,
	 * allIdealAnimation, allBtns and allBtnsPressed. Each inner array lists the forms of one
	 * character, so the inner index is the transformation level. A null row marks a slot with no
	 * character, and the same positions are null in the other arrays.
	 */
	private String[][] allFullNames = { { "ZAMASU" }, { "GOKU BLACK SSJ ROSE" },
			{ "KID BUU" }, { "Son Goku", "Son Goku (Super Saiyan)",
					"Goku (Super Saiyan God)",
					"Goku (Super Saiyan God Super Saiyan)" },
			{ "Vegeta", "Vegeta (Super Saiyan)",
					"Vegeta (Super Saiyan God Super Saiyan)" },
			{ "Frieza", "Golden Frieza" }, { "krillan" },
			{ "Goku (Super Saiyan God Super Saiyan)" }, { "TEN SHIN" },
			{ "PICCOLO", "Kurosaki Ichigo (Bankai)", "Kurosaki Ichigo (Bankai Hollowfied)" }, { "Golden Frieza" },
			{ "HIT" }, { "BROLY", "Naruto (Six Paths Sage Mode)"  }, { "Goku (Super Saiyan God)" , "Sasuke (Six Paths Mode)"  },
			{ "MAJIN BUU" }, { "BLACK GOKU SSJ" },
			{ "Vegeta (Super Saiyan God Super Saiyan)" }, { "TOPPO" },
			{ "BERUUS SAMA" }, { "GOTENKS SSJ3" }, { null },
			{ "SONGOKU SSJ4" }, { "CELL PERFECT" }, { null },
			{ "ANDROID 18" }, { null }, { null }, { "Son Gohan (teen)" }, { null },
			{ null }, { "DR GERO" }, { null }, { null }, { "SONGOKU SSJ3" },
			{ null }, { null }, { "surprise" }, { null }, { null } };

	/**
	 * One anime label per slot, in the same order as allFullNames and with null at the same empty
	 * positions.
	 */
	private String[] allAnimeNames = { "Dragon ball super", "Dragon ball super", "Dragon ball super",
			"Dragon Ball super", "Dragon Ball super", "Dragon Ball super",
			"Dragon ball super", "Dragon ball super", "Dragon ball super",
			"Dragon ball super", "Dragon ball super", "Dragon ball super",
			"Dragon ball super", "Dragon ball super", "Dragon ball super",
			"Dragon ball super", "Dragon ball super", "Dragon ball super",
			"Dragon ball super", "Dragon ball super", null, "Dragon ball super",
			"Dragon ball super", null, "Dragon ball super", null, null,
			"Dragon Ball super", null, null, "Dragon ball super", null, null,
			"Dragon ball super", null, null, "Dragon ball super", null, null
			};

			/**
			 * Textures per slot and form. The inner lengths match the allFullNames rows, so a
			 * sprite and a name looked up with the same slot and transLevel describe the same
			 * form.
			 */
			private Texture[][] allIdealSprites =
			{	{CharacterSelectAssets.idealLuffySprite},
			{CharacterSelectAssets.idealZoroSprite},
			{CharacterSelectAssets.idealSanjiSprite},
			{CharacterSelectAssets.idealGokuSprite, CharacterSelectAssets.idealGoku1Sprite ,CharacterSelectAssets.idealGoku2Sprite ,CharacterSelectAssets.idealGoku3Sprite},
			{CharacterSelectAssets.idealVegetaSprite,	CharacterSelectAssets.idealVegeta1Sprite,CharacterSelectAssets.idealVegeta2Sprite},
			{CharacterSelectAssets.idealFriezaSprite, CharacterSelectAssets.idealFrieza1Sprite}, 
			{CharacterSelectAssets.idealGonSprite},{CharacterSelectAssets.idealKilluaSprite},
			{CharacterSelectAssets.idealHisokaSprite},
			{CharacterSelectAssets.idealIchigoSprite,CharacterSelectAssets.idealIchigo1Sprite, CharacterSelectAssets.idealIchigo2Sprite},
			{CharacterSelectAssets.idealRenjiSprite}, 
			{CharacterSelectAssets.idealToshiroSprite},
			{CharacterSelectAssets.idealNarutoSprite, CharacterSelectAssets.idealNaruto3Sprite},
			{CharacterSelectAssets.idealSasukeSprite, CharacterSelectAssets.idealSasuke1Sprite},		 
			{CharacterSelectAssets.idealMadaraSprite}, 
			{CharacterSelectAssets.idealNatsuSprite }, 
			{CharacterSelectAssets.idealGraySprite}, 
			{CharacterSelectAssets.idealErzaSprite}, 
			{CharacterSelectAssets.idealMidoriyaSprite},
			{CharacterSelectAssets.idealKatsukiSprite}, 
			{null},
			{CharacterSelectAssets.idealSaitamaSprite }, 
			{CharacterSelectAssets.idealGenosSprite},
			{null},
			{CharacterSelectAssets.idealNamiSprite }, 
			{null},
			{null},
			{CharacterSelectAssets.idealGohanSprite}, 
			{null},
			{null},
			{CharacterSelectAssets.idealKurapikaSprite}, 
			{null},
			{null},
			{CharacterSelectAssets.idealByakuyaSprite}, 
			{null},
			{null},
			{CharacterSelectAssets.idealItachiSprite}, 
			{null},
			{null}
	};

	/**
	 * Animations per slot and form, shaped like allIdealSprites. presentPlayer takes a looping
	 * frame from the entry for pressed and transLevel.
	 */
	private Animation[][] allIdealAnimation =
		{{CharacterSelectAssets.idealLuffyAnimation},
		{CharacterSelectAssets.idealZoroAnimation},
		{CharacterSelectAssets.idealSanjiAnimation},
		{CharacterSelectAssets.idealGokuAnimation, CharacterSelectAssets.idealGoku1Animation ,CharacterSelectAssets.idealGoku2Animation ,CharacterSelectAssets.idealGoku3Animation},
		{CharacterSelectAssets.idealVegetaAnimation,	CharacterSelectAssets.idealVegeta1Animation,CharacterSelectAssets.idealVegeta2Animation},
		{CharacterSelectAssets.idealFriezaAnimation, CharacterSelectAssets.idealFrieza1Animation}, 
		{CharacterSelectAssets.idealGonAnimation},{CharacterSelectAssets.idealKilluaAnimation},
		{CharacterSelectAssets.idealHisokaAnimation},
		{CharacterSelectAssets.idealIchigoAnimation,CharacterSelectAssets.idealIchigo1Animation, CharacterSelectAssets.idealIchigo2Animation},
		{CharacterSelectAssets.idealRenjiAnimation}, 
		{CharacterSelectAssets.idealToshiroAnimation},
		{CharacterSelectAssets.idealNarutoAnimation, CharacterSelectAssets.idealNaruto3Animation},
		{CharacterSelectAssets.idealSasukeAnimation, CharacterSelectAssets.idealSasuke1Animation},		 
		{CharacterSelectAssets.idealMadaraAnimation}, 
		{CharacterSelectAssets.idealNatsuAnimation }, 
		{CharacterSelectAssets.idealGrayAnimation}, 
		{CharacterSelectAssets.idealErzaAnimation}, 
		{CharacterSelectAssets.idealMidoriyaAnimation},
		{CharacterSelectAssets.idealKatsukiAnimation}, 
		{null},
		{CharacterSelectAssets.idealSaitamaAnimation }, 
		{CharacterSelectAssets.idealGenosAnimation},
		{null},
		{CharacterSelectAssets.idealNamiAnimation }, 
		{null},
		{null},
		{CharacterSelectAssets.idealGohanAnimation}, 
		{null},
		{null},
		{CharacterSelectAssets.idealKurapikaAnimation}, 
		{null},
		{null},
		{CharacterSelectAssets.idealByakuyaAnimation}, 
		{null},
		{null},
		{CharacterSelectAssets.idealItachiAnimation}, 
		{null},
		{null}
};
			/**
			 * Normal grid button image per slot, null for empty slots. It is handed to
			 * CharacterList together with the pressed images below.
			 */
			private TextureRegion[] allBtns =
				{CharacterSelectAssets.luffyBtn,
				CharacterSelectAssets.zoroBtn,
				CharacterSelectAssets.sanjiBtn,
				CharacterSelectAssets.gokuBtn,
				CharacterSelectAssets.vegetaBtn,
				CharacterSelectAssets.friezaBtn,
				CharacterSelectAssets.gonBtn, 
				CharacterSelectAssets.killuaBtn, 
				CharacterSelectAssets.hisokaBtn,
				CharacterSelectAssets.ichigoBtn, 
				CharacterSelectAssets.renjiBtn, 
				CharacterSelectAssets.toshiroBtn, 
				CharacterSelectAssets.narutoBtn,
				CharacterSelectAssets.sasukeBtn,
				CharacterSelectAssets.madaraBtn, 
				CharacterSelectAssets.natsuBtn, 
				CharacterSelectAssets.grayBtn,
				CharacterSelectAssets.erzaBtn, 
				CharacterSelectAssets.midoriyaBtn, 
				CharacterSelectAssets.katsukiBtn, 
				null,
				CharacterSelectAssets.saitamaBtn, 
				CharacterSelectAssets.genosBtn,
				null,
				CharacterSelectAssets.namiBtn, 
				null,
				null,
				CharacterSelectAssets.gohanBtn,
				null,
				null,
				CharacterSelectAssets.kurapikaBtn, 
				null,
				null,
				CharacterSelectAssets.byakuyaBtn, 
				null,
				null,
				CharacterSelectAssets.itachiBtn, 
				null,
				null,	
				};
			
			/**
			 * Highlighted button image per slot. presentPlayer draws it for the slot whose number
			 * equals pressed.
			 */
			private TextureRegion[] allBtnsPressed =
				{CharacterSelectAssets.luffyPressedBtn,
				CharacterSelectAssets.zoroPressedBtn,
				CharacterSelectAssets.sanjiPressedBtn,
				CharacterSelectAssets.gokuPressedBtn,
				CharacterSelectAssets.vegetaPressedBtn,
				CharacterSelectAssets.friezaPressedBtn,
				CharacterSelectAssets.gonPressedBtn, 
				CharacterSelectAssets.killuaPressedBtn, 
				CharacterSelectAssets.hisokaPressedBtn,
				CharacterSelectAssets.ichigoPressedBtn, 
				CharacterSelectAssets.renjiPressedBtn, 
				CharacterSelectAssets.toshiroPressedBtn, 
				CharacterSelectAssets.narutoPressedBtn,
				CharacterSelectAssets.sasukePressedBtn,
				CharacterSelectAssets.madaraPressedBtn, 
				CharacterSelectAssets.natsuPressedBtn, 
				CharacterSelectAssets.grayPressedBtn,
				CharacterSelectAssets.erzaPressedBtn, 
				CharacterSelectAssets.midoriyaPressedBtn, 
				CharacterSelectAssets.katsukiPressedBtn, 
				null,
				CharacterSelectAssets.saitamaPressedBtn, 
				CharacterSelectAssets.genosPressedBtn,
				null,
				CharacterSelectAssets.namiPressedBtn, 
				null,
				null,
				CharacterSelectAssets.gohanPressedBtn,
				null,
				null,
				CharacterSelectAssets.kurapikaPressedBtn, 
				null,
				null,
				CharacterSelectAssets.byakuyaPressedBtn, 
				null,
				null,
				CharacterSelectAssets.itachiPressedBtn, 
				null,
				null,	
				};
			/**
			 * Set on a touch down inside the next button and cleared on the next touch up. The
			 * step advances only when the release also lands inside the button, so a press dragged
			 * off the button does nothing.
			 */
			private boolean nextPressed = false;
			
			/**
			 * Holds the player 1 and player 2 character grids built from the arrays above and the
			 * characters table. It also holds the lock flags and the transformation flag strings
			 * that the handlers check.
			 */
			private CharacterList characterList;
			private Polygon lockedBtnBounds;
			/**
			 * Unlock values read from the location rows. get(0) to get(4) are tested for Dragon
			 * Den, Abandoned Place, Waterfall, Abandoned Port and Night Camp, and 0 means locked.
			 */
			private ArrayList<Integer> unlockedLocations;
			/**
			 * Form index of the shown character, 0 for the base form. It indexes both the inner
			 * name arrays and the space-separated transformation flag string.
			 */
			private int transLevel = 0;
			
			
	/**
	 * Builds the camera, batcher, font, hit bounds and location flags, picks the starting panel
	 * from mode, and fills characterList from the characters table.
	 */
	public CharacterSelectScreen3(Game game, int mode) {
		super(game);
		//Set Current Screen
		glGame.CurrentScreen = GLGame.SCREEN_CHARACTER_SELECT;
		
		// World space is 480 by 320 units. Every bounds shape and draw position below uses these
		// units once touchToWorld has converted the touch.
		guiCam = new Camera2D(glGraphics,480, 320);
		batcher = new SpriteBatcher(glGraphics,50);
		touchPoint = new Vector2();

		glText = new GLText(glGraphics.getGL(),glGame.getAssets());
		glText.load("nightmarealley.ttf", 20, 2, 2);
		
		// A Bluetooth join starts directly on the player 2 panel. Setting its offset to 0 draws it
		// in place with no slide, since join mode never shows player 1.
		CharacterSelectScreen3.mode = mode;
		if(CharacterSelectScreen3.mode == MODE_MULTI_BLUETOOTH_JOIN)
		{
			amountToMoveScreen2 = 0;
			state = STATE_PLAYER_2;
		}
		else
		{
			state = STATE_PLAYER_1;
		}
	
		// Clears the survival counter in Settings each time a selection flow starts.
		Settings.survivalCount = 0;
		playerData = new PlayerData();
		// Hit rectangles for the next button, the grid scroll arrows and the difficulty buttons.
		// The 2_ variants belong to the player 2 panel, which is drawn mirrored, so its arrows
		// swap heights.
		nextBtnBounds = new Rectangle(413, 7, 35, 40);
		moveRightBtnBounds = new Rectangle(435, 205, 40, 50);
		moveLeftBtnBounds = new Rectangle(5, 95, 40, 50);
		moveLeft2_BtnBounds = new Rectangle(5, 205, 40, 50);
		moveRight2_BtnBounds = new Rectangle(435, 95, 40, 50);
		easyBtnBounds = new Rectangle(70, 90, 101, 64);
		hardBtnBounds = new Rectangle(300, 90, 110, 64);
		
		// Small transformation arrow and unlock areas. Player 1 controls sit on the left around x
		// 138 and 30; the player 2 copies sit on the right around x 328 and 400.
		transformationUpBtn = new Rectangle(138, 300, 14, 13);
		transformationDownBtn = new Rectangle(138, 233, 14, 13);
		
		transformationUp2_Btn = new Rectangle(328, 300, 14, 13);
		transformationDown2_Btn = new Rectangle(328, 233, 14, 13);
		
		transformationUnlockBtn = new Rectangle(30, 220, 50, 70);
		transformationUnlock2Btn = new Rectangle(400, 220, 50, 70);

		
		// Player 1 hit shapes, grouped as three rows: 1, 4, ..., 16; 2, 5, ..., 17; 3, 6, ..., 18.
		// The groups match the PRESSED_BTN constants, and each shape is tested with
		// OverlapTester.pointInPolygon.
		btn1Bounds = new Polygon(49, 149, 69, 170, 81, 42);
		btn4Bounds = new Polygon(109, 170, 129, 191, 81, 42);
		btn7Bounds = new Polygon(170, 191, 190, 212, 81, 42);
		btn10Bounds = new Polygon(231, 212, 250, 233, 81, 42);
		btn13Bounds = new Polygon(292, 233, 310, 254, 81, 42);	
		btn16Bounds = new Polygon(353, 254, 370, 275, 81, 42);
		
		btn2Bounds = new Polygon(49, 107, 69, 128, 81, 42);
		btn5Bounds = new Polygon(109, 128, 129, 149, 81, 42);
		btn8Bounds = new Polygon(170, 149, 190, 170, 81, 42);
		btn11Bounds = new Polygon(231, 170, 250, 191, 81, 42);
		btn14Bounds = new Polygon(292, 191, 310, 212, 81, 42);	
		btn17Bounds = new Polygon(353, 212, 370, 233, 81, 42);
		
		btn3Bounds = new Polygon(49, 65, 69, 86, 81, 42);
		btn6Bounds = new Polygon(109, 86, 129, 107, 81, 42);
		btn9Bounds = new Polygon(170, 107, 190, 128, 81, 42);
		btn12Bounds = new Polygon(231, 128, 250, 149, 81, 42);
		btn15Bounds = new Polygon(292, 149, 310, 170, 81, 42);	
		btn18Bounds = new Polygon(353, 170, 370, 191, 81, 42);
		
		// Player 2 hit shapes keep the same slot numbering. Their second argument falls across
		// each row, where player 1's rises, which mirrors the grid to match the flipped drawing.
		btn2_1Bounds = new Polygon(49, 254, 69, 275, 81, 42);
		btn2_4Bounds = new Polygon(109, 233, 129, 254, 81, 42);
		btn2_7Bounds = new Polygon(170, 212, 190, 233, 81, 42);
		btn2_10Bounds = new Polygon(231, 191, 250, 212, 81, 42);
		btn2_13Bounds = new Polygon(292, 170, 310, 191, 81, 42);	
		btn2_16Bounds = new Polygon(353, 149, 370, 170, 81, 42);
		
		btn2_2Bounds = new Polygon(49, 212, 69, 233, 81, 42);
		btn2_5Bounds = new Polygon(109, 191, 129, 212, 81, 42);
		btn2_8Bounds = new Polygon(170, 170, 190, 191, 81, 42);
		btn2_11Bounds = new Polygon(231, 149, 250, 170, 81, 42);
		btn2_14Bounds = new Polygon(292, 128, 310, 149, 81, 42);	
		btn2_17Bounds = new Polygon(353, 107, 370, 128, 81, 42);
		
		btn2_3Bounds = new Polygon(49, 170, 69, 191, 81, 42);
		btn2_6Bounds = new Polygon(109, 149, 129, 170, 81, 42);
		btn2_9Bounds = new Polygon(170, 128, 190, 149, 81, 42);
		btn2_12Bounds = new Polygon(231, 107, 250, 128, 81, 42);
		btn2_15Bounds = new Polygon(292, 86, 310, 107, 81, 42);	
		btn2_18Bounds = new Polygon(353, 65, 370, 86, 81, 42);
		
		// Location hit shapes. updateLocation tests them with pointIn4Polygons.
		dragonDenBtnBounds = new Polygon(49, 171, 69, 192, 79, 40);
		waterfallBtnBounds = new Polygon(168, 211, 188, 232, 79, 40);
		nightCampBtnBounds = new Polygon(287, 251, 307, 272, 79, 40);
		abandonedBtnBounds = new Polygon(49, 91, 69, 112, 79, 40);
		abandonedPortBtnBounds = new Polygon(168, 131, 188, 152, 79, 40);

		pressed = PRESSED_NOTHING;
		stateTime = 0;
		
		// Starts the intro music only when sound is on and it is stopped, so coming back to this
		// screen does not restart a track already playing.
		if (Settings.soundEnabled && IntroAssets.music.isStopped())
		{
			IntroAssets.music.play();
		}
		
		// Six zeros are added first so get(0) to get(4) exist and read as locked even when no
		// location rows are found.
		unlockedLocations = new ArrayList<>();
		for(int i=0;i<6;i++)
		{
			unlockedLocations.add(0);
		}
		
		// Rows are read with column 0 as the numeric id and column 2 as the unlock value.
		Cursor res = glGame.charactersDataReader.getAllData();
		if(res.getCount()!=0)
		{
			while(res.moveToNext())
			{
				// Location rows use ids from 100 upwards
				if(Integer.parseInt(res.getString(0))>=100)
				{
					// add(index, value) inserts rather than replaces, so each location row is
					// placed at id - 100 and pushes the placeholder zeros back. When the rows
					// arrive in ascending id order, 100 to 104, the list becomes the five read
					// values followed by the six zeros.
					unlockedLocations.add(Integer.parseInt(res.getString(0))-100, Integer.parseInt(res.getString(2)));
				}
			}
			
	
			// The player panels rely on characterList, which is built only when the table returned
			// at least one row.
			characterList = new CharacterList(40, 80, 40);
			characterList.setItems(49, 149, 49, 244, glGame.charactersDataReader, allFullNames, allAnimeNames, allIdealSprites, allIdealAnimation, allBtns, allBtnsPressed);

		}	
		// The cursor is closed whether or not any rows were read.
		res.close();
	}

	@Override
	public void update(float deltaTime) {
		// Only the current panel takes input in a given update; each handler reads its own touch
		// and key events.
		switch (state) {
		case STATE_PLAYER_1:
			updatePlayer1();
			break;
		case STATE_PLAYER_2:
			updatePlayer2();
			break;
		case STATE_LOCATION:
			updateLocation();
			break;
		case STATE_DIFFICULTY:
			updateDifficulty();
			break;
		}
		stateTime += deltaTime;
	}

	/**
	 * Handles player 1 input. A touch down selects a grid slot or arms the next button. A touch up
	 * confirms next, scrolls the grid, changes the form, or offers a locked form for purchase.
	 */
	private void updatePlayer1()
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and ignored; this panel acts on touches only.
		game.getInput().getKeyEvents();

		// The right arrow is offered while the last item's position is above 18, and the left
		// arrow while the first item's position is below 1.
		scrollRight = characterList.itemsPlayer1.get(characterList.itemsPlayer1.size()-1).getPosition() > 18;
		scrollLeft = characterList.itemsPlayer1.get(0).getPosition() < 1;
		// Example: a slot whose name row has four forms gives length - 1 = 3. The up arrow then
		// shows for transLevel 0, 1 and 2, and the down arrow for 1, 2 and 3.
		if(pressed!= PRESSED_NOTHING && pressed!= PRESSED_LOCKED)
		{
			transUp = characterList.getFullNamesAt(pressed).length-1 > transLevel;
			transDown = transLevel > 0;
		}
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if(nextPressed)
				{
					nextPressed = false;
					if(OverlapTester.pointInRectangle(nextBtnBounds, touchPoint))
					{
					// A null name at this slot and form marks an empty slot, which cannot be
					// confirmed.
					if(characterList.getFullNameAt(pressed,transLevel)!=null)
					{
						// The transformation flags are one string of space-separated 0 or 1
						// values, one per form; for example "1 0 1" leaves form 1 locked. The base
						// form is governed by isLockedAt, so the flag is read only when transLevel
						// is above 0.
						String[] readData = characterList.getTransUnlockedAt(pressed).split(" ");
						boolean reading = true;
						
						if(transLevel>0)
						{
							reading = readData[transLevel].equals("1");	
						}
						
						// Confirming stores the level before the character and then clears the
						// form state, so the next panel starts from the base form with no arrows.
						if(characterList.isLockedAt(pressed)==false && reading==true)
						{
							playerData.setPlayer1transformationLevel(transLevel);
							playerData.setPlayer1(characterList.getCharacterAt(pressed));
							transLevel = 0;
							transUp = false;
							transDown = false;
							
							// Normal matches go on to player 2, while survival and Bluetooth
							// create jump to the location panel. The offsets are left unchanged
							// here; the next present call slides the strip toward the new state.
							if(mode != MODE_SUVIVAL_MATCH && mode != MODE_MULTI_BLUETOOTH_CREATE)
							{
							state = STATE_PLAYER_2;
							pressed = PRESSED_NOTHING;
							opacity = 0;
							amountToMove = 20;
							amountToMoveTitle = 20;
							opacityTitle = 0;
							characterList.resetBtns();
							}
							else
							{
							state = STATE_LOCATION;
							pressed = PRESSED_NOTHING;
							opacity = 0;
							amountToMove = 20;
							amountToMoveTitle = 20;
							opacityTitle = 0;
							characterList.resetBtns();
							}
						}
						else
						{
							// The dialog has to be built on the Android UI thread, so it is posted
							// with runOnUiThread. The Runnable reads pressed and transLevel when
							// it runs, not when the tap happened, so it sees any change made by
							// updates in between.
							Runnable run = new Runnable() {

								

								@Override
								public void run() {
									if(transLevel==0)
									{
										// At the base form the whole character is offered at
										// Settings.unlockAmount. A higher form is offered
										// separately at Settings.unlockTransAmount with its level.
										showMessage("Unlock " + characterList.getFullNameAt(pressed, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(pressed));
									}
									else
									{
										showMessageTrans("Unlock " + characterList.getFullNameAt(pressed,transLevel),"Do you want to unlock this character for " + Settings.unlockTransAmount, characterList.getIdAt(pressed),transLevel);

									}
								}

								
							};
							
							glGame.runOnUiThread(run);
						}
					}
					}
				}

				
				// Scrolling moves the grid content while pressed keeps its slot number, so
				// afterwards pressed names whatever character now sits in that slot. transLevel
				// drops to 0 because that character may have fewer forms.
				if(scrollRight && OverlapTester.pointInRectangle(moveRightBtnBounds, touchPoint))
				{
					Log.i("MOVE", "moveRight");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel = 0;
					characterList.moveRight();
				}
				
				if(scrollLeft && OverlapTester.pointInRectangle(moveLeftBtnBounds, touchPoint))
				{
					Log.i("MOVE", "moveLeftt");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel = 0;
					characterList.moveLeft();
				}
				
				
				// The arrows only move transLevel. Whether that form can be picked is checked
				// later against the flag string, when next is confirmed or the unlock area is
				// tapped.
				if(transUp && OverlapTester.pointInRectangle(transformationUpBtn, touchPoint))
				{
					Log.i("MOVE", "transform");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel += 1;
				}
				
				if(transDown && OverlapTester.pointInRectangle(transformationDownBtn, touchPoint))
				{
					Log.i("MOVE", "transform");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel -= 1;	
				}
				
				// Tapping the unlock area while a higher form is shown offers that form only if
				// its flag is "0". The click sound plays only in that case.
				if(transLevel>0)
				{
					if(OverlapTester.pointInRectangle(transformationUnlockBtn, touchPoint))
					{
						String[] readData = characterList.getTransUnlockedAt(pressed).split(" ");
						if(readData[transLevel].equals("0"))
						{
							IntroAssets.playSound(IntroAssets.clickSound);
							Runnable run = new Runnable() {

								@Override
								public void run() {
										showMessageTrans("Unlock " + characterList.getFullNameAt(pressed,transLevel),"Do you want to unlock this character for " + Settings.unlockTransAmount, characterList.getIdAt(pressed),transLevel);

									}

								
							};
							
							glGame.runOnUiThread(run);
						}
						
					}
				}
				
			} else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Touch downs only arm the next button and select slots; every commit happens on
				// touch up.
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// The next button can be armed only while a real, available slot is chosen.
				if(pressed != PRESSED_NOTHING && pressed != PRESSED_LOCKED)
				{
					if(OverlapTester.pointInRectangle(nextBtnBounds, touchPoint))
					{
						IntroAssets.playSound(IntroAssets.clickSound);
						nextPressed = true;
					}
				}
				
				// Each slot test follows one pattern: play a click, then either select an unlocked
				// slot or offer a locked one for coins. Tapping the already chosen slot keeps the
				// current form, while a new slot resets it and replays the fade-ins through
				// characterSelectReset. The return ends this update, so later polygons are not
				// tested and any remaining events in the batch are dropped.
				if(OverlapTester.pointInPolygon(btn1Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(1)==false)
					{
					if (pressed != PRESSED_BTN_1) 
					{
						pressed = PRESSED_BTN_1;
						characterSelectReset();
						
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								
								// The slot number goes straight to getFullNameAt and getIdAt, so
								// the dialog names and buys whatever character currently fills
								// slot 1.
								showMessage("Unlock " + characterList.getFullNameAt(1, 0),"Do you want to unlock this character for " + Settings.unlockAmount,characterList.getIdAt(1));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn4Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(4)==false)
					{
					if (pressed != PRESSED_BTN_4) 
					{
						pressed = PRESSED_BTN_4;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(4, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(4));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn7Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(7)==false)
					{
					if (pressed != PRESSED_BTN_7) 
					{
						pressed = PRESSED_BTN_7;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {

								showMessage("Unlock " + characterList.getFullNameAt(7, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(7));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn10Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(10)==false)
					{
					if (pressed != PRESSED_BTN_10) 
					{
						pressed = PRESSED_BTN_10;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(10, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(10));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				// Unlike its neighbours this branch does not return, so the polygon tests below it
				// still run for the same touch.
				if(OverlapTester.pointInPolygon(btn12Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(12)==false)
					{
					if (pressed != PRESSED_BTN_12) 
					{
						pressed = PRESSED_BTN_12;
						characterSelectReset();
					}
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(12, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(12));
							}
						};
						
						glGame.runOnUiThread(run);
					}
				}
				if(OverlapTester.pointInPolygon(btn11Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(11)==false)
					{
					if (pressed != PRESSED_BTN_11) 
					{
						pressed = PRESSED_BTN_11;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(11, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(11));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn13Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(13)==false)
					{
					if (pressed != PRESSED_BTN_13) 
					{
						pressed = PRESSED_BTN_13;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(13, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(13));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				
				if(OverlapTester.pointInPolygon(btn2Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(2)==false)
					{
					if (pressed != PRESSED_BTN_2) 
					{
						pressed = PRESSED_BTN_2;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(2, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(2));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn5Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(5)==false)
					{
					if (pressed != PRESSED_BTN_5) 
					{
						pressed = PRESSED_BTN_5;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(5, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(5));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn8Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(8)==false)
					{
					if (pressed != PRESSED_BTN_8) 
					{
						pressed = PRESSED_BTN_8;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(8, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(8));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn9Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(9)==false)
					{
					if (pressed != PRESSED_BTN_9) 
					{
						pressed = PRESSED_BTN_9;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(9, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(9));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn15Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(15)==false)
					{
					if (pressed != PRESSED_BTN_15) 
					{
						pressed = PRESSED_BTN_15;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(15, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(15));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				
				if(OverlapTester.pointInPolygon(btn3Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(3)==false)
					{
					if (pressed != PRESSED_BTN_3) 
					{
						pressed = PRESSED_BTN_3;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(3, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(3));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn6Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(6)==false)
					{
					if (pressed != PRESSED_BTN_6) 
					{
						pressed = PRESSED_BTN_6;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(6, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(6));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn14Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(14)==false)
					{
					if (pressed != PRESSED_BTN_14) 
					{
						pressed = PRESSED_BTN_14;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(14, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(14));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn16Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(16)==false)
					{
					if (pressed != PRESSED_BTN_16) 
					{
						pressed = PRESSED_BTN_16;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(16, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(16));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn17Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(17)==false)
					{
					if (pressed != PRESSED_BTN_17) 
					{
						pressed = PRESSED_BTN_17;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {
							

							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(17, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(17));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn18Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLockedAt(18)==false)
					{
					if (pressed != PRESSED_BTN_18) 
					{
						pressed = PRESSED_BTN_18;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullNameAt(18, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getIdAt(18));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Handles player 2 input with the same flow as player 1. It uses the second list in
	 * characterList (itemsPlayer2 and the 2At lookups) and the mirrored bounds.
	 */
	private void updatePlayer2()
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// Same thresholds as player 1: left while the first item's position is below 1, right
		// while the last item's position is above 18.
		scrollLeft = characterList.itemsPlayer2.get(0).getPosition() < 1;
		scrollRight = characterList.itemsPlayer2.get(characterList.itemsPlayer2.size()-1).getPosition() > 18;
		
		// The form count comes from the player 2 list, so the two panels can show different
		// characters and levels for the same slot number.
		if(pressed!= PRESSED_NOTHING && pressed != PRESSED_LOCKED)
		{
			transUp = characterList.getFullNames2At(pressed).length-1 > transLevel;
			transDown = transLevel > 0;
		}
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if(nextPressed)
				{
					nextPressed = false;
					if(OverlapTester.pointInRectangle(nextBtnBounds, touchPoint))
					{
						// A null name marks an empty slot. The base form is checked through
						// isLocked2At and higher forms through the flag at transLevel, as on the
						// player 1 panel.
						if(characterList.getFullName2At(pressed,transLevel)!=null)
						{
						
						String[] readData = characterList.getTransUnlocked2At(pressed).split(" ");
						boolean reading = true;
						
						if(transLevel>0)
						{
							reading = readData[transLevel].equals("1");	
						}

						if(characterList.isLocked2At(pressed)==false &&  reading==true)
						{
							playerData.setPlayer2transformationLevel(transLevel);
							playerData.setPlayer2(characterList.getCharacter2At(pressed));
							// For a Bluetooth join the player 2 choice is the last step, so the
							// screen hands playerData to LoadingScreen2 instead of showing the location panel.
							if(mode == MODE_MULTI_BLUETOOTH_JOIN)
							{
								game.setScreen(new LoadingScreen2(game, LoadingScreen2.MULTI_BLUETOOTH_JOIN_MATCH, playerData));
							}
							else
							{
								// Form state is cleared and the player 2 buttons reset before the
								// strip slides on to the location panel.
								transLevel = 0;
								transUp = false;
								transDown = false;
								state = STATE_LOCATION;
								pressed = PRESSED_NOTHING;
								opacity = 0;
								amountToMove = 20;
								amountToMoveTitle = 20;
								opacityTitle = 0;
								characterList.reset2Btns();
							}
						}
						else
						{
							// Same deferred dialog as on player 1, built with the player 2 lookups
							// and run later on the UI thread.
							Runnable run = new Runnable() {


								@Override
								public void run() {
									if(transLevel==0)
									{
										showMessage("Unlock " + characterList.getFullName2At(pressed, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(pressed));
									}
									else
									{
										showMessageTrans("Unlock " + characterList.getFullName2At(pressed,transLevel),"Do you want to unlock this character for " + Settings.unlockTransAmount, characterList.getId2At(pressed),transLevel);

									}
								}

								
							};
						
							
							glGame.runOnUiThread(run);
						}
						
						}
					}
				}
			
				
				// Player 2 arrows are swapped vertically compared with player 1: right sits on the
				// lower rectangle and left on the upper one, matching where presentPlayer draws
				// them.
				if(scrollRight && OverlapTester.pointInRectangle(moveRight2_BtnBounds, touchPoint))
				{
					Log.i("MOVE", "moveRight");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel = 0;
					characterList.moveRight2();
				}
				
				if(scrollLeft && OverlapTester.pointInRectangle(moveLeft2_BtnBounds, touchPoint))
				{
					Log.i("MOVE", "moveLeftt");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel = 0;
					characterList.moveLeft2();
				}
				
				// The player 2 transformation arrows sit at x 328, mirroring player 1's at 138,
				// and step the same shared transLevel.
				if(transUp && OverlapTester.pointInRectangle(transformationUp2_Btn, touchPoint))
				{		
					Log.i("MOVE", "transform");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel += 1;
				}
				if(transDown && OverlapTester.pointInRectangle(transformationDown2_Btn, touchPoint))
				{
					Log.i("MOVE", "transform");
					CharacterSelectAssets.playSound(CharacterSelectAssets.scrollSound);
					transLevel -= 1;
				}
				
				if(transLevel>0)
				{
					// The player 2 unlock area is on the right side and offers the shown form only
					// while its flag in the player 2 list is "0".
					if(OverlapTester.pointInRectangle(transformationUnlock2Btn, touchPoint))
					{
						String[] readData = characterList.getTransUnlocked2At(pressed).split(" ");
						if(readData[transLevel].equals("0"))
						{
							IntroAssets.playSound(IntroAssets.clickSound);
							Runnable run = new Runnable() {

								
								@Override
								public void run() {
									showMessageTrans("Unlock " + characterList.getFullName2At(pressed,transLevel),"Do you want to unlock this character for " + Settings.unlockTransAmount, characterList.getId2At(pressed),transLevel);
								}
							};
							
							glGame.runOnUiThread(run);
						}
						
					}
				}
			}

			
			
			else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Selection logic matches updatePlayer1, but it checks isLocked2At and offers
				// getId2At for purchase.
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if(pressed != PRESSED_NOTHING && pressed != PRESSED_LOCKED)
				{
					if(OverlapTester.pointInRectangle(nextBtnBounds, touchPoint))
					{
						IntroAssets.playSound(IntroAssets.clickSound);
						nextPressed = true;
					}
				}
				// Slots are tested in the same order as on player 1. The first matching polygon
				// wins, because every branch except slot 12 returns.
				if(OverlapTester.pointInPolygon(btn2_1Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(1)==false)
					{
					if (pressed != PRESSED_BTN_1) 
					{
						pressed = PRESSED_BTN_1;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {


							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(1, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(1));
							}

						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_4Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(4)==false)
					{
					if (pressed != PRESSED_BTN_4) 
					{
						pressed = PRESSED_BTN_4;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(4, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(4));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_7Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(7)==false)
					{
					if (pressed != PRESSED_BTN_7) 
					{
						pressed = PRESSED_BTN_7;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(7, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(7));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_10Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(10)==false)
					{
					if (pressed != PRESSED_BTN_10) 
					{
						pressed = PRESSED_BTN_10;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(10, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(10));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				// No return here, so the following polygon tests still see this touch.
				if(OverlapTester.pointInPolygon(btn2_12Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(12)==false)
					{
					if (pressed != PRESSED_BTN_12) 
					{
						pressed = PRESSED_BTN_12;
						characterSelectReset();
					}
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(12, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(12));
							}
						};
						
						glGame.runOnUiThread(run);
					}
				}
				if(OverlapTester.pointInPolygon(btn2_11Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(11)==false)
					{
					if (pressed != PRESSED_BTN_11) 
					{
						pressed = PRESSED_BTN_11;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(11, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(11));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_13Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(13)==false)
					{
					if (pressed != PRESSED_BTN_13) 
					{
						pressed = PRESSED_BTN_13;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(13, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(13));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				
				if(OverlapTester.pointInPolygon(btn2_2Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(2)==false)
					{
					if (pressed != PRESSED_BTN_2) 
					{
						pressed = PRESSED_BTN_2;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(2, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(2));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_5Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(5)==false)
					{
					if (pressed != PRESSED_BTN_5) 
					{
						pressed = PRESSED_BTN_5;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(5, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(5));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_8Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(8)==false)
					{
					if (pressed != PRESSED_BTN_8) 
					{
						pressed = PRESSED_BTN_8;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(8, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(8));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_9Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(9)==false)
					{
					if (pressed != PRESSED_BTN_9) 
					{
						pressed = PRESSED_BTN_9;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(9, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(9));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_15Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(15)==false)
					{
					if (pressed != PRESSED_BTN_15) 
					{
						pressed = PRESSED_BTN_15;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(15, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(15));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				
				if(OverlapTester.pointInPolygon(btn2_3Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(3)==false)
					{
					if (pressed != PRESSED_BTN_3) 
					{
						pressed = PRESSED_BTN_3;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(3, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(3));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_6Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(6)==false)
					{
					if (pressed != PRESSED_BTN_6) 
					{
						pressed = PRESSED_BTN_6;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(6, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(6));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_14Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(14)==false)
					{
					if (pressed != PRESSED_BTN_14) 
					{
						pressed = PRESSED_BTN_14;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(14, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(14));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_16Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(16)==false)
					{
					if (pressed != PRESSED_BTN_16) 
					{
						pressed = PRESSED_BTN_16;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(16, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(16));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_17Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(17)==false)
					{
					if (pressed != PRESSED_BTN_17) 
					{
						pressed = PRESSED_BTN_17;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {


							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(17, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(17));
							}
						};
						glGame.runOnUiThread(run);
						return;
					}
				}
				if(OverlapTester.pointInPolygon(btn2_18Bounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(characterList.isLocked2At(18)==false)
					{
					if (pressed != PRESSED_BTN_18) 
					{
						pressed = PRESSED_BTN_18;
						characterSelectReset();
					}
					return;
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessage("Unlock " + characterList.getFullName2At(18, 0),"Do you want to unlock this character for " + Settings.unlockAmount, characterList.getId2At(18));
							}
						};
						
						glGame.runOnUiThread(run);
						return;
					}
				}
			}
		}

	}
	
	
	/**
	 * Handles the location panel. A touch down selects an unlocked location or offers a locked one
	 * for coins, and a confirmed next tap records it and moves on.
	 */
	private void updateLocation()
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if(nextPressed)
				{
					nextPressed = false;
					if(OverlapTester.pointInRectangle(nextBtnBounds, touchPoint))
					{
					
						// Each location code maps to a PlayerData location and to locationSelected
						// 0 to 4, which is also its index in unlockedLocations. A pressed value
						// outside 51 to 55 matches no case and leaves the location unset.
						switch(pressed)
						{
						case PRESSED_DRAGON_DEN:
							playerData.setLocation(PlayerData.Locations.DragonDen);
							playerData.locationSelected = 0;
							break;
						case PRESSED_ABANDONED_PLACE:
							playerData.setLocation(PlayerData.Locations.AbandonedPlace);
							playerData.locationSelected = 1;
							break;
						case PRESSED_WATERFALL:
							playerData.setLocation(PlayerData.Locations.Waterfall);
							playerData.locationSelected = 2;
							break;
						case PRESSED_ABANDONED_PORT:
							playerData.setLocation(PlayerData.Locations.AbandonedPort);
							playerData.locationSelected = 3;
							break;
						case PRESSED_NIGHTCAMP:
							playerData.setLocation(PlayerData.Locations.NightCamp);
							playerData.locationSelected = 4;
							break;
						}
						
						// For Bluetooth create the location is the last choice, and no difficulty is asked.
						if(mode == MODE_MULTI_BLUETOOTH_CREATE)
						{
							game.setScreen(new LoadingScreen2(game, LoadingScreen2.MULTI_BLUETOOTH_CREATE_MATCH, playerData));
						}
						else
						{
							// Other modes continue to the difficulty panel, which present draws
							// directly with no slide.
							state = STATE_DIFFICULTY;
						}
					}
				}
				
			} else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				// Unlike the player panels, only PRESSED_NOTHING keeps the next button from being
				// armed here.
				if(pressed != PRESSED_NOTHING)
				{
					if(OverlapTester.pointInRectangle(nextBtnBounds, touchPoint))
					{
						IntroAssets.playSound(IntroAssets.clickSound);
						nextPressed = true;
					}
				}
				// The locked check reads unlockedLocations at the location's index, and the dialog
				// receives 100 plus that index as the table id. Example: Waterfall uses index 2
				// and id 102. None of these branches return, so all five shapes are tested on each
				// touch down.
				if(OverlapTester.pointIn4Polygons(dragonDenBtnBounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(unlockedLocations.get(0)!=0)
					{
					// Choosing a different location replays the fade and slide-in for its name,
					// the light bar title and the next button.
					if (pressed != PRESSED_DRAGON_DEN) 
					{
						pressed = PRESSED_DRAGON_DEN;
						opacity = 0;
						amountToMove = 20;
						amountToMoveTitle = 20;
						opacityTitle = 0;
					}
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessageLocation("Unlock Location", "Do you want to unlock this location for " + Settings.locationUnlockAmount, 100);
							}
						};
						
						glGame.runOnUiThread(run);
					}
				}
				if(OverlapTester.pointIn4Polygons(waterfallBtnBounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(unlockedLocations.get(2)!=0)
					{
					if (pressed != PRESSED_WATERFALL) 
					{
						pressed = PRESSED_WATERFALL;
						opacity = 0;
						amountToMove = 20;
						amountToMoveTitle = 20;
						opacityTitle = 0;
					}
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessageLocation("Unlock Location", "Do you want to unlock this location for " + Settings.locationUnlockAmount, 102);
							}
						};
						
						glGame.runOnUiThread(run);
					}
				}
				if(OverlapTester.pointIn4Polygons(nightCampBtnBounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(unlockedLocations.get(4)!=0)
					{
					if (pressed != PRESSED_NIGHTCAMP) 
					{
						pressed = PRESSED_NIGHTCAMP;
						opacity = 0;
						amountToMove = 20;
						amountToMoveTitle = 20;
						opacityTitle = 0;
					}
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessageLocation("Unlock Location", "Do you want to unlock this location for " + Settings.locationUnlockAmount, 104);
							}
						};
						
						glGame.runOnUiThread(run);
					}
				}
				if(OverlapTester.pointIn4Polygons(abandonedBtnBounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(unlockedLocations.get(1)!=0)
					{
					if (pressed != PRESSED_ABANDONED_PLACE) 
					{
						pressed = PRESSED_ABANDONED_PLACE;
						opacity = 0;
						amountToMove = 20;
						amountToMoveTitle = 20;
						opacityTitle = 0;
					}
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessageLocation("Unlock Location", "Do you want to unlock this location for " + Settings.locationUnlockAmount, 101);
							}
						};
						
						glGame.runOnUiThread(run);
					}
				}
				if(OverlapTester.pointIn4Polygons(abandonedPortBtnBounds, touchPoint))
				{
					IntroAssets.playSound(IntroAssets.clickSound);
					if(unlockedLocations.get(3)!=0)
					{
					if (pressed != PRESSED_ABANDONED_PORT) 
					{
						pressed = PRESSED_ABANDONED_PORT;
						opacity = 0;
						amountToMove = 20;
						amountToMoveTitle = 20;
						opacityTitle = 0;
					}
					}
					else
					{
						Runnable run = new Runnable() {

							
							@Override
							public void run() {
								showMessageLocation("Unlock Location", "Do you want to unlock this location for " + Settings.locationUnlockAmount, 103);
							}
						};
						
						glGame.runOnUiThread(run);
					}
				}
			}
		}

	
	}
	
	/**
	 * Handles the difficulty panel. Touch downs only play a click. A touch up inside a button sets
	 * difficulty 0 for easy or 1 for hard and leaves the screen.
	 */
	private void updateDifficulty()
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if(OverlapTester.pointInRectangle(easyBtnBounds, touchPoint)) {
					playerData.setDifficulty(0);
					// The intro music stops here, before the match is loaded, but only when sound
					// is on.
					if(Settings.soundEnabled)
					{
					IntroAssets.music.stop();	
					}
					// Survival also passes a roster: each player 1 list item that is unlocked and
					// has a full name is added to playerData, so empty and locked slots are left
					// out.
					if(mode == MODE_SUVIVAL_MATCH)
					{
						for(int ii=0;ii< characterList.itemsPlayer1.size();ii++)
						{
							if(!characterList.itemsPlayer1.get(ii).isLocked() && characterList.itemsPlayer1.get(ii).getFullName()!=null)
					{
						transLevel = 0;
						playerData.addUnlockedPlayer(characterList.itemsPlayer1.get(ii).getName());
					}
				}
						game.setScreen(new LoadingScreen2(game, LoadingScreen2.SURVIVAL_SCREEN, playerData));
					}
					else
					{
						game.setScreen(new LoadingScreen2(game, LoadingScreen2.MATCH_SCREEN, playerData));
					}
				}
				// Same steps as the easy button, with difficulty 1.
				if(OverlapTester.pointInRectangle(hardBtnBounds, touchPoint)) {
					playerData.setDifficulty(1);
					if(Settings.soundEnabled)
					{
					IntroAssets.music.stop();
					}
					if(mode == MODE_SUVIVAL_MATCH)
					{
						for(int ii=0;ii< characterList.itemsPlayer1.size();ii++)
						{
							if(!characterList.itemsPlayer1.get(ii).isLocked() && characterList.itemsPlayer1.get(ii).getFullName()!=null)
							{
								transLevel = 0;
								playerData.addUnlockedPlayer(characterList.itemsPlayer1.get(ii).getName());
							}
						}
						game.setScreen(new LoadingScreen2(game, LoadingScreen2.SURVIVAL_SCREEN, playerData));
					}
					else
					{
					game.setScreen(new LoadingScreen2(game, LoadingScreen2.MATCH_SCREEN, playerData));
					}
				}
			} else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if(OverlapTester.pointInRectangle(easyBtnBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
				}
				if(OverlapTester.pointInRectangle(hardBtnBounds, touchPoint)) {
					IntroAssets.playSound(IntroAssets.clickSound);
				}
			}
		}
	}

	/**
	 * Clears the screen, draws the intro background and enables standard alpha blending, then
	 * draws the panels for mode and state. While a getMoveTo helper returns false the strip is
	 * still sliding, so the neighbouring panel is drawn at its own offset as well. Once the helper
	 * returns true, only the current panel is drawn.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(IntroAssets.background);
		batcher.drawSprite(240f, 160f, 480f, 320f, IntroAssets.backgroundRegion);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Normal match: player 1 slides back from player 2, player 2 can arrive from either side,
		// and location slides in from player 2.
		if(mode == MODE_NORMAL_MATCH)
		{
		switch(state)
		{
		case STATE_PLAYER_1:
			if(!getMoveToScreen1(deltaTime))
			{
				presentPlayer(gl,deltaTime,STATE_PLAYER_2);
			}
			// The current panel is drawn last so it sits on top of the neighbour during the slide.
			presentPlayer(gl, deltaTime,STATE_PLAYER_1);
			break;
		case STATE_PLAYER_2:
			if(!getMoveToScren2(deltaTime))
			{
				// While the strip moves to player 2, the player 1 and location panels are drawn
				// only while their offsets are below 480.
				if(amountToMoveScreen < 480)
				{
					presentPlayer(gl,deltaTime,STATE_PLAYER_1);
				}
				if(amountToMoveScreen2 < 480)
				{
				presentLocation(gl,deltaTime);
				}
			}
			presentPlayer(gl, deltaTime,STATE_PLAYER_2);
			break;
		case STATE_LOCATION:
			if(!getMoveToScren3(deltaTime))
			{
				presentPlayer(gl,deltaTime,STATE_PLAYER_2);
			}
			presentLocation(gl,deltaTime);
			break;
		case STATE_DIFFICULTY:
			presentDifficulty();
			break;
		}
		}
		else if(mode == MODE_SUVIVAL_MATCH)
		{
			// Survival and Bluetooth create skip player 2, so player 1 neighbours the location
			// panel directly. The slide between them covers 960 units, twice as many 48-unit
			// steps.
			switch(state)
			{
			case STATE_PLAYER_1:
				if(!getMoveToScreen1(deltaTime))
				{
				presentLocation(gl,deltaTime);
				}
				presentPlayer(gl, deltaTime,STATE_PLAYER_1);
				break;
			case STATE_LOCATION:
				if(!getMoveToScren3(deltaTime))
				{
					presentPlayer(gl,deltaTime,STATE_PLAYER_1);
				}
				presentLocation(gl,deltaTime);
				break;
			case STATE_DIFFICULTY:
				presentDifficulty();
				break;
			}
		}
		else if(mode == MODE_MULTI_BLUETOOTH_CREATE)
		{
			// Bluetooth create has no difficulty case, because updateLocation leaves the screen
			// from the location panel.
			switch(state)
			{
			case STATE_PLAYER_1:
				if(!getMoveToScreen1(deltaTime))
				{
				presentLocation(gl,deltaTime);
				}
				presentPlayer(gl, deltaTime,STATE_PLAYER_1);
				break;
			case STATE_LOCATION:
				if(!getMoveToScren3(deltaTime))
				{
					presentPlayer(gl,deltaTime,STATE_PLAYER_1);
				}
				presentLocation(gl,deltaTime);
				break;
			}
		}
		else if(mode == MODE_MULTI_BLUETOOTH_JOIN)
		{
				// A join only ever shows player 2, whose offset is already 0, so no slide helper
				// is called.
				switch(state)
				{
				case STATE_PLAYER_2:
					presentPlayer(gl, deltaTime,STATE_PLAYER_2);
					break;
				}
		}
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);

	}

	/**
	 * Draws one character panel: player 1 on the left, or player 2 mirrored on the right. The
	 * state parameter shadows the field, so the same code draws the neighbouring panel during
	 * slides. It also changes pressed: a chosen slot that is not available in that panel's list
	 * becomes PRESSED_LOCKED, which the update handlers then treat as no usable selection.
	 */
	private void presentPlayer(GL10 gl,float deltaTime,int state)
	{
		
		if (state == STATE_PLAYER_1)
		{
			if(!characterList.isAvailableAt(pressed) && pressed != PRESSED_NOTHING)
			{
				pressed = PRESSED_LOCKED;
			}
		}
		else
		{
			if(!characterList.isAvailable2At(pressed) && pressed != PRESSED_NOTHING)
			{
				pressed = PRESSED_LOCKED;
			}
		}
		
		// The character image fades in through makeVisible. The lock image drawn for
		// PRESSED_LOCKED does not slide, because it leaves out getLeftMovement.
		gl.glColor4f(1, 1,1,makeVisible(deltaTime));			
		if (state == STATE_PLAYER_1)
		{
			if(pressed == PRESSED_NOTHING)
			{
				// With nothing chosen, a fixed default sprite and default text are shown in place
				// of a selection.
				batcher.beginBatch(CharacterSelectAssets.idealLuffySprite);
				keyFrame = CharacterSelectAssets.idealLuffyAnimation.getLoopingFrame(stateTime);
				// x starts 20 units left of 55 and settles at 55 as getLeftMovement counts
				// amountToMove down to 0.
				batcher.drawSprite(55-getLeftMovement(deltaTime)+amountToMoveScreen, 255, 100, 100, keyFrame);
				batcher.endBatch();
			}
			else if(pressed == PRESSED_LOCKED)
			{
				batcher.beginBatch(IntroAssets.introItems);
				batcher.drawSprite(55+amountToMoveScreen, 255, 50,70, IntroAssets.lock);
				batcher.endBatch();
			}
			else
			{
				// The texture and the animation are looked up with the same slot and transLevel,
				// so the frame matches the bound texture.
				batcher.beginBatch(characterList.getIdealSpriteAt(pressed,transLevel));
				keyFrame = (characterList.getIdealAnimationAt(pressed,transLevel)).getLoopingFrame(stateTime);
				batcher.drawSprite(55-getLeftMovement(deltaTime)+amountToMoveScreen, 255, 100, 100, keyFrame);
				batcher.endBatch();
			}	
		}
		else
		{
			if(pressed == PRESSED_NOTHING)
			{
				batcher.beginBatch(CharacterSelectAssets.idealLuffySprite);
				keyFrame = CharacterSelectAssets.idealLuffyAnimation.getLoopingFrame(stateTime);
				// Negative width mirrors the sprite so player 2 faces the other way; it slides
				// from 20 units right of 425 into place.
				batcher.drawSprite(425+getLeftMovement(deltaTime)+amountToMoveScreen2, 255, -100, 100, keyFrame);
				batcher.endBatch();
			}
			else if(pressed == PRESSED_LOCKED)
			{
				batcher.beginBatch(IntroAssets.introItems);
				batcher.drawSprite(425+amountToMoveScreen2, 255,50,70, IntroAssets.lock);
				batcher.endBatch();
			}
			else
			{
				batcher.beginBatch(characterList.getIdealSprite2At(pressed,transLevel));
				keyFrame = (characterList.getIdealAnimation2At(pressed,transLevel)).getLoopingFrame(stateTime);
				batcher.drawSprite(425+getLeftMovement(deltaTime)+amountToMoveScreen2, 255, -100, 100, keyFrame);
				batcher.endBatch();	
			}
		}
		
		gl.glColor4f(1, 1,1,1);

		// The panel frame is drawn after the character at full alpha, so the frame art covers the
		// character image.
		batcher.beginBatch(CharacterSelectAssets.charcterSelectBackground);
		if(state == STATE_PLAYER_1)
		{
		batcher.drawSprite(240f+amountToMoveScreen, 160f, 480f, 320f, CharacterSelectAssets.background);
		}
		else
		{
			// Negative width mirrors the frame art for the player 2 panel.
			batcher.drawSprite(240f+amountToMoveScreen2, 160f, -480f, 320f, CharacterSelectAssets.background);	
		}
		batcher.endBatch();
			
		// The light bar, next button and title fade in with opacityTitle. getRightMovement
		// advances amountToMoveTitle so they slide in from 20 units right.
		gl.glColor4f(1, 1,1,makeVisibleBackground(deltaTime));
		batcher.beginBatch(CharacterSelectAssets.charcterSelectItems);
		getRightMovement(deltaTime);
		if(state == STATE_PLAYER_1)
		{
		batcher.drawSprite(95+amountToMoveScreen,275,1, 60, CharacterSelectAssets.lightBar);
		
		
			// The next button replaces the player title only once a real, available slot is
			// chosen. It shows its pressed image while nextPressed is set, between touch down and
			// touch up.
			if (pressed != PRESSED_NOTHING && pressed != PRESSED_LOCKED ) {
				if (nextPressed == false) {
					batcher.drawSprite(430 + amountToMoveTitle + amountToMoveScreen, 27, 35, 40, CharacterSelectAssets.nextBtn);
		
				} else {
					batcher.drawSprite(430 + amountToMoveTitle + amountToMoveScreen, 27, 35, 40, CharacterSelectAssets.nextPressedBtn);
		
				}
			} else {
				batcher.drawSprite(370 + amountToMoveTitle + amountToMoveScreen, 40 , 185, 54,
						CharacterSelectAssets.player1Title);
			}
		}
		else
		{
			batcher.drawSprite(385+amountToMoveScreen2,275,1, 60, CharacterSelectAssets.lightBar);
			if (pressed != PRESSED_NOTHING && pressed != PRESSED_LOCKED ) {
				if (nextPressed == false) {
					batcher.drawSprite(430 + amountToMoveTitle + amountToMoveScreen2, 27, 35, 40, CharacterSelectAssets.nextBtn);
		
				} else {
					batcher.drawSprite(430 + amountToMoveTitle + amountToMoveScreen2, 27, 35, 40, CharacterSelectAssets.nextPressedBtn);
		
				}
			} else {
				batcher.drawSprite(110 + amountToMoveTitle + amountToMoveScreen2, 40, 196, 54,
						CharacterSelectAssets.player2Title);
			}
		}
		
		
		batcher.endBatch();
		gl.glColor4f(1, 1, 1,1);

		// Text alpha uses opacity, already advanced by makeVisible this frame, and the names slide
		// with amountToMove.
		glText.begin(177f, 177f, 255f, opacity);
		if(state == STATE_PLAYER_1)
		{
			if(pressed == PRESSED_NOTHING)
			{		
				glText.draw("Monkey D. Luffy", 102 - amountToMove+amountToMoveScreen, 278);
				glText.draw("One Piece", 102 - amountToMove+amountToMoveScreen, 250);
			}
			else if(pressed == PRESSED_LOCKED)
			{
				glText.draw("??????", 102 +amountToMoveScreen, 278);
				glText.draw("??????", 102 +amountToMoveScreen, 250);
			}
			else
			{
				// Appending an empty string turns a null name into the text "null" instead of
				// passing null to draw.
				glText.draw(characterList.getFullNameAt(pressed,transLevel) +"", 102 - amountToMove+amountToMoveScreen, 278);
				glText.draw(characterList.getAnimeNameAt(pressed)+"", 102 - amountToMove+amountToMoveScreen, 250);
			}
		}
		else
		{
			if(pressed == PRESSED_NOTHING)
			{		
				// drawRight anchors the text at its right edge, so the player 2 name lines up
				// against the mirrored frame.
				glText.drawRight("Monkey D. Luffy", 378 + amountToMove+amountToMoveScreen2, 278);
				glText.drawRight("One Piece", 378 + amountToMove+amountToMoveScreen2, 250);
			}
			else if(pressed == PRESSED_LOCKED)
			{
				glText.drawRight("??????", 378 +amountToMoveScreen2, 278);
				glText.drawRight("??????", 378 +amountToMoveScreen2, 250);
			}
			else
			{
				glText.drawRight(characterList.getFullName2At(pressed,transLevel) +"", 378 + amountToMove+amountToMoveScreen2, 278);
				glText.drawRight(characterList.getAnimeName2At(pressed)+"", 378 + amountToMove+amountToMoveScreen2, 250);
			}
		}
		glText.end();


			
		
		batcher.beginBatch(CharacterSelectAssets.charcterSelectBtns);
		if(state == STATE_PLAYER_1)
		{
				// Each slot from 1 to maxCharacters is drawn at its CharacterList position shifted
				// by half the item width, with the pressed image for the chosen slot.
				for(int i = 1; i<=characterList.maxCharacters;i++)
				{
					if(pressed == i)
					{
						batcher.drawSprite(characterList.getbtnX(i)+characterList.itemWidth/2+amountToMoveScreen, characterList.getBtnY(i), characterList.itemWidth, characterList.itemHeigth, characterList.getPressedBtnAt(i));
					}
					else
					{
						batcher.drawSprite(characterList.getbtnX(i)+characterList.itemWidth/2+amountToMoveScreen, characterList.getBtnY(i), characterList.itemWidth, characterList.itemHeigth, characterList.getBtnAt(i));
					}
				}
		}
		else
		{
			for(int i = 1; i<=characterList.maxCharacters;i++)
			{
				if(pressed == i)
				{
					batcher.drawSprite(characterList.getbtn2X(i)+characterList.itemWidth/2+amountToMoveScreen2, characterList.getBtn2Y(i), characterList.itemWidth, characterList.itemHeigth, characterList.getPressedBtn2At(i));
				}
				else
				{
					batcher.drawSprite(characterList.getbtn2X(i)+characterList.itemWidth/2+amountToMoveScreen2, characterList.getBtn2Y(i), characterList.itemWidth, characterList.itemHeigth, characterList.getBtn2At(i));
				}
			}
		}
		batcher.endBatch();
		
			Log.i("Lovked","allUnlocked = " + characterList.isAllUnlocked() );
			// Lock icons are drawn only when some character is still locked. Each one goes over a
			// locked slot of the panel being drawn, in its own short batch.
			if(!characterList.isAllUnlocked())
			{
				Log.i("Lovked","Draw Lock called" );

			if(state == STATE_PLAYER_1)
			{
					for(int i = 1; i<=characterList.maxCharacters;i++)
					{
						if(characterList.isLockedAt(i))
						{
							batcher.beginBatch(IntroAssets.introItems);
							batcher.drawSprite(characterList.getbtnX(i)+characterList.itemWidth/2+amountToMoveScreen, characterList.getBtnY(i),20,38, IntroAssets.lock);
							batcher.endBatch();
						}
					}
			}
			else if(state == STATE_PLAYER_2)
			{
					for(int i = 1; i<=characterList.maxCharacters;i++)
					{
						if(characterList.isLocked2At(i))
						{
						batcher.beginBatch(IntroAssets.introItems);
						batcher.drawSprite(characterList.getbtn2X(i)+characterList.itemWidth/2+amountToMoveScreen2, characterList.getBtn2Y(i),20,38, IntroAssets.lock);
						batcher.endBatch();
					}
				}
			}
			}
			
			// For a higher form, a lock is drawn over the character when that form's flag is "0".
			// The flag string is checked for null before it is split.
			if(transLevel>0)
			{
				if(state == STATE_PLAYER_1)
				{
					if(characterList.getTransUnlockedAt(pressed)!=null)
					{
					String[] readData = characterList.getTransUnlockedAt(pressed).split(" ");
					Log.i("Hygay" ,""+ Arrays.toString(readData));
					if(readData[transLevel].equals("0"))
					{
					batcher.beginBatch(IntroAssets.introItems);
					batcher.drawSprite(55+amountToMoveScreen, 255,50,70, IntroAssets.lock);
					batcher.endBatch();
					}
				}
					}
				else
				{
					if(characterList.getTransUnlocked2At(pressed)!=null)
					{
					String[] readData = characterList.getTransUnlocked2At(pressed).split(" ");
					Log.i("Hygay" ,""+ Arrays.toString(readData));
					if(readData[transLevel].equals("0"))
					{
					batcher.beginBatch(IntroAssets.introItems);
					batcher.drawSprite(425+amountToMoveScreen2, 255,50,70, IntroAssets.lock);
					batcher.endBatch();
					}
				}
					
				}
			}

			// The transformation arrows are drawn inside this block, so they appear only while at
			// least one scroll arrow is active. Both kinds of arrow use one looping animation.
			// frameNumberr picks the size, and frames 1 and 7, 2 and 6, 3 and 5 share sizes, so
			// the arrow grows and shrinks in a symmetric pulse.
			if(scrollLeft || scrollRight)
			{
				batcher.beginBatch(CharacterSelectAssets.charcterSelectAnimation);
				if(state == STATE_PLAYER_1)
				{
				keyFrame = CharacterSelectAssets.scrollLeftBtn.getLoopingFrame(stateTime);
				if(transUp)
				{
					// The scroll arrow frame is reused for the transformation arrows, rotated -90
					// for up and 90 for down.
					batcher.drawSprite(145+amountToMoveScreen, 307, 14, 14, -90,keyFrame);
				}
				if(transDown)
				{
					batcher.drawSprite(145+amountToMoveScreen, 240, 14, 14, 90,keyFrame);

				}
				if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 0)
				{
					if(scrollLeft)
					{
					batcher.drawSprite(25+amountToMoveScreen, 115, 40, 52, keyFrame);
					}
					if(scrollRight)
					{
					// Negative width mirrors the left arrow art into the right arrow.
					batcher.drawSprite(455+amountToMoveScreen, 225, -40, 52, keyFrame);
					}
				}
				else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 1 || CharacterSelectAssets.scrollLeftBtn.frameNumberr == 7)
				{
					if(scrollLeft)
					{
					batcher.drawSprite(25+amountToMoveScreen, 115, 42, 63, keyFrame);
					}
					if(scrollRight)
					{
					batcher.drawSprite(455+amountToMoveScreen, 225, -42, 63, keyFrame);
					}
				}
				else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 2 || CharacterSelectAssets.scrollLeftBtn.frameNumberr == 6)
				{
					if(scrollLeft)
					{
					batcher.drawSprite(25+amountToMoveScreen, 115, 46, 71, keyFrame);
					}
					if(scrollRight)
					{
					batcher.drawSprite(455+amountToMoveScreen, 225, -46, 71, keyFrame);
					}
				}
				else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 3 || CharacterSelectAssets.scrollLeftBtn.frameNumberr == 5)
				{
					if(scrollLeft)
					{
					batcher.drawSprite(25+amountToMoveScreen, 115, 43, 76, keyFrame);
					}
					if(scrollRight)
					{
					batcher.drawSprite(455+amountToMoveScreen, 225, -43, 76, keyFrame);
					}
				}
				else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 4)
				{
					if(scrollLeft)
					{
					batcher.drawSprite(25+amountToMoveScreen, 115, 40, 78, keyFrame);
					}
					if(scrollRight)
					{
					batcher.drawSprite(455+amountToMoveScreen, 225, -40, 78, keyFrame);
					}
				}
				}
				else
				{
					// Player 2 swaps the heights, with the left arrow at 225 and the right at 115,
					// to match its hit rectangles.
					keyFrame = CharacterSelectAssets.scrollLeftBtn.getLoopingFrame(stateTime);
					if(transUp)
					{
						batcher.drawSprite(335+amountToMoveScreen2, 307, 14, 14, -90,keyFrame);
					}
					if(transDown)
					{
						batcher.drawSprite(335+amountToMoveScreen2, 240, 14, 14, 90,keyFrame);
					}
					if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 0)
					{
						if(scrollLeft)
						{
						batcher.drawSprite(25+amountToMoveScreen2, 225, 40, 52, keyFrame);
						}
						if(scrollRight)
						{
						batcher.drawSprite(455+amountToMoveScreen2, 115, -40, 52, keyFrame);
						}
					}
					else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 1 || CharacterSelectAssets.scrollLeftBtn.frameNumberr == 7)
					{
						if(scrollLeft)
						{
						batcher.drawSprite(25+amountToMoveScreen2, 225, 42, 63, keyFrame);
						}
						if(scrollRight)
						{
						batcher.drawSprite(455+amountToMoveScreen2, 115, -42, 63, keyFrame);
						}
					}
					else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 2 || CharacterSelectAssets.scrollLeftBtn.frameNumberr == 6)
					{
						if(scrollLeft)
						{
						batcher.drawSprite(25+amountToMoveScreen2, 225, 46, 71, keyFrame);
						}
						if(scrollRight)
						{
						batcher.drawSprite(455+amountToMoveScreen2, 115, -46, 71, keyFrame);
						}
					}
					else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 3 || CharacterSelectAssets.scrollLeftBtn.frameNumberr == 5)
					{
						if(scrollLeft)
						{
						batcher.drawSprite(25+amountToMoveScreen2, 225, 43, 76, keyFrame);
						}
						if(scrollRight)
						{
						batcher.drawSprite(455+amountToMoveScreen2, 115, -43, 76, keyFrame);
						}
					}
					else if(CharacterSelectAssets.scrollLeftBtn.frameNumberr == 4)
					{
						if(scrollLeft)
						{
						batcher.drawSprite(25+amountToMoveScreen2, 225, 40, 78, keyFrame);
						}
						if(scrollRight)
						{
						batcher.drawSprite(455+amountToMoveScreen2, 115, -40, 78, keyFrame);
						}
					}
				}
				batcher.endBatch();
			}
	}

	/**
	 * Draws the location panel at amountToMoveScreen3. It shows the chosen location's preview, the
	 * frame, the light bar with a title or next button, and the location name. Then come the five
	 * location buttons, a fixed locked tile, and locks over any locked location.
	 */
	private void presentLocation(GL10 gl, float deltaTime) {
		gl.glColor4f(1, 1, 1, makeVisible(deltaTime));
		
		switch(pressed)
		{
		// With nothing chosen, the Dragon Den preview, name and highlighted button are shown, but
		// next stays disabled until a location is picked.
		case PRESSED_NOTHING:
			batcher.beginBatch(CharacterSelectAssets.locationSelectBackground);
			batcher.drawSprite(240f + amountToMoveScreen3, 160f, 480f, 320f, CharacterSelectAssets.dragonsDenBackground);
			batcher.endBatch();
			break;
		case PRESSED_DRAGON_DEN:
			batcher.beginBatch(CharacterSelectAssets.locationSelectBackground);
			batcher.drawSprite(240f + amountToMoveScreen3, 160f, 480f, 320f, CharacterSelectAssets.dragonsDenBackground);
			batcher.endBatch();
			break;
		case PRESSED_WATERFALL:
			batcher.beginBatch(CharacterSelectAssets.locationSelectBackground);
			batcher.drawSprite(240f + amountToMoveScreen3, 160f, 480f, 320f, CharacterSelectAssets.waterfallBackground);
			batcher.endBatch();
			break;
		case PRESSED_NIGHTCAMP:
			batcher.beginBatch(CharacterSelectAssets.locationSelectBackground);
			batcher.drawSprite(240f + amountToMoveScreen3, 160f, 480f, 320f, CharacterSelectAssets.nightCampBackground);
			batcher.endBatch();
			break;
		case PRESSED_ABANDONED_PLACE:
			batcher.beginBatch(CharacterSelectAssets.locationSelectBackground);
			batcher.drawSprite(240f + amountToMoveScreen3, 160f, 480f, 320f, CharacterSelectAssets.abandondPlaceBackground);
			batcher.endBatch();
			break;
		case PRESSED_ABANDONED_PORT:
			batcher.beginBatch(CharacterSelectAssets.locationSelectBackground);
			batcher.drawSprite(240f + amountToMoveScreen3, 160f, 480f, 320f, CharacterSelectAssets.abandondPortBackground);
			batcher.endBatch();
			break;
		}
		

		gl.glColor4f(1, 1, 1,1);

		batcher.beginBatch(CharacterSelectAssets.charcterSelectBackground);
		batcher.drawSprite(240f + amountToMoveScreen3, 160f, 480f, 320f, CharacterSelectAssets.background);	
		batcher.endBatch();

		// Unlike presentPlayer, the bar and title here fade with opacity, the same alpha as the
		// preview and text.
		gl.glColor4f(1, 1, 1,opacity);
		batcher.beginBatch(CharacterSelectAssets.charcterSelectItems);
		// The bar slides in from 80 units right at 4 units per step. amountToMoveBar is never
		// reset, so this slide plays only the first time the panel appears.
		batcher.drawSprite(15+getLeftMovementBar(deltaTime) + amountToMoveScreen3,275,1, 60, CharacterSelectAssets.lightBar);
		getRightMovement(deltaTime);
		if(pressed == PRESSED_NOTHING)
		{
			batcher.drawSprite(370 +amountToMoveTitle+amountToMoveScreen3,40,185,54, CharacterSelectAssets.locationTitle);
		}
		else
		{
			if(nextPressed == false)
			{
				batcher.drawSprite(430 + amountToMoveTitle+amountToMoveScreen3,27,35,40, CharacterSelectAssets.nextBtn);

			}
			else
			{
				batcher.drawSprite(430+ amountToMoveTitle +amountToMoveScreen3,27,35,40, CharacterSelectAssets.nextPressedBtn);

			}
		}
		batcher.endBatch();

		glText.begin(177f, 177f, 255f, opacity);
		// Called for its effect of stepping amountToMove, which the name positions below read.
		getLeftMovement(deltaTime);
		switch(pressed)
		{
		case PRESSED_NOTHING:
			glText.draw("Dragon Den", 22 - amountToMove+amountToMoveScreen3, 265);
			break;
		case PRESSED_DRAGON_DEN:
			glText.draw("Dragon Den", 22 - amountToMove+amountToMoveScreen3, 265);
			break;
		case PRESSED_ABANDONED_PLACE:
			glText.draw("Abandoned Place", 22 - amountToMove+amountToMoveScreen3, 265);
			break;
		case PRESSED_WATERFALL:
			glText.draw("Waterfall", 22 - amountToMove+amountToMoveScreen3, 265);
			break;
		case PRESSED_NIGHTCAMP:
			glText.draw("Night Camp", 22 - amountToMove+amountToMoveScreen3, 265);
			break;
		case PRESSED_ABANDONED_PORT:
			glText.draw("Abandoned Port", 22 - amountToMove+amountToMoveScreen3, 265);
			break;
		}
		glText.end();

			batcher.beginBatch(CharacterSelectAssets.locationSelectBtns);
		// The Dragon Den button shows its pressed image both when it is chosen and when nothing is
		// chosen, matching the default preview above.
		if(pressed != PRESSED_DRAGON_DEN && pressed != PRESSED_NOTHING)
		{
			batcher.drawSprite(119 + amountToMoveScreen3, 161,140,102, CharacterSelectAssets.dragonsDenBtn);	
		}
		else
		{
			batcher.drawSprite(119+ amountToMoveScreen3, 161,140,102, CharacterSelectAssets.dragonsDenPressedBtn);	
		}
		
		if(pressed == PRESSED_WATERFALL)
		{
			batcher.drawSprite(236 + amountToMoveScreen3, 201,140,102, CharacterSelectAssets.waterfallPressedBtn);	
		}
		else
		{
			batcher.drawSprite(236 + amountToMoveScreen3, 201,140,102, CharacterSelectAssets.waterfallBtn);	
		}
		
		if(pressed == PRESSED_NIGHTCAMP)
		{
			batcher.drawSprite(353 + amountToMoveScreen3, 241,140,102, CharacterSelectAssets.nightCampPressedBtn);	
		}
		else
		{
			batcher.drawSprite(353 + amountToMoveScreen3, 241,140,102, CharacterSelectAssets.nightCampBtn);	
		}
		
		if(pressed == PRESSED_ABANDONED_PLACE)
		{
			batcher.drawSprite(121+ amountToMoveScreen3, 81,140,102, CharacterSelectAssets.abandondPlacePressedBtn);	
		}
		else
		{
			batcher.drawSprite(121 + amountToMoveScreen3, 81,140,102, CharacterSelectAssets.abandondPlaceBtn);	
		}
		
		if(pressed == PRESSED_ABANDONED_PORT)
		{
			batcher.drawSprite(238+ amountToMoveScreen3, 121,140,102, CharacterSelectAssets.abandondPortPressedBtn);	
		}
		else
		{
			batcher.drawSprite(238+ amountToMoveScreen3, 121,140,102, CharacterSelectAssets.abandondPortBtn);	
		}
		// The sixth tile is always drawn with the locked image and has no hit shape.
		batcher.drawSprite(355+ amountToMoveScreen3, 161,140,102, CharacterSelectAssets.lockedLocationBtn);	

		batcher.endBatch();
		
		// Checks all five flags first so the lock batch is opened only when at least one location
		// is locked.
		boolean unlocked = true;
		if(unlockedLocations.get(0)==0)
		{
			unlocked = false;
		}
		if(unlockedLocations.get(1)==0)
		{
			unlocked = false;
		}
		if(unlockedLocations.get(2)==0)
		{
			unlocked = false;
		}
		if(unlockedLocations.get(3)==0)
		{
			unlocked = false;
		}
		if(unlockedLocations.get(4)==0)
		{
			unlocked = false;
		}
		
		if(!unlocked)
		{
			batcher.beginBatch(IntroAssets.introItems);
			
			if(unlockedLocations.get(0)==0)
			{
			batcher.drawSprite(119+ amountToMoveScreen3, 161,20,38, IntroAssets.lock);
			}
			if(unlockedLocations.get(1)==0)
			{
				batcher.drawSprite(121+ amountToMoveScreen3, 81,20,38, IntroAssets.lock);
			}
			if(unlockedLocations.get(2)==0)
			{
				batcher.drawSprite(236+ amountToMoveScreen3, 201,20,38, IntroAssets.lock);
			}
			if(unlockedLocations.get(3)==0)
			{
				batcher.drawSprite(236+ amountToMoveScreen3, 121,20,38, IntroAssets.lock);
			}
			if(unlockedLocations.get(4)==0)
			{
				batcher.drawSprite(353+ amountToMoveScreen3, 241,20,38, IntroAssets.lock);
			}
		
			batcher.endBatch();
		}
	
	}

	/**
	 * Static difficulty panel: a heading and the easy and hard buttons, drawn over the areas of
	 * easyBtnBounds and hardBtnBounds.
	 */
	private void presentDifficulty() {
	
		batcher.beginBatch(IntroAssets.introItems);
		batcher.drawSprite(240, 226, 285, 64, IntroAssets.difficulty);
		batcher.drawSprite(122, 123, 110, 53, IntroAssets.easyBtn);
		batcher.drawSprite(354, 123, 118, 58, IntroAssets.hardBtn);
		batcher.endBatch();
	}

	@Override
	public void pause() {
	

	}

	/**
	 * Reloads the font, the intro textures and regions, and the character select assets. GL
	 * textures and font atlases belong to the GL context, so they are created again whenever the
	 * screen resumes.
	 */
	@Override
	public void resume() {
		glText = new GLText(glGraphics.getGL(),glGame.getAssets());
		glText.load("nightmarealley.ttf", 20, 2, 2);
		IntroAssets.background = new Texture(glGame, "introbackground.png",GL10.GL_LINEAR);
		IntroAssets.backgroundRegion = new TextureRegion(IntroAssets.background, 0,0, 480, 320);
		IntroAssets.introItems = new Texture(glGame,"introitems.png",GL10.GL_NEAREST);
		IntroAssets.lock = new TextureRegion(IntroAssets.introItems,0,301,38,53);
		CharacterSelectAssets.load(glGame);
		CharacterSelectAssets.loadBtns();
	
	}

	@Override
	public void dispose() {

	}

	@Override
	public void backPressed() {
		
		// Back steps one panel towards the start without resetting the panel offsets; present then
		// slides the panels to the new state. From the location panel, survival and Bluetooth create
		// return to player 1 and the normal match to player 2. From the player 2 panel, a Bluetooth
		// join leaves the screen and other modes return to player 1. Player 1 and difficulty leave
		// the screen.
		if (state == STATE_LOCATION)
		{
			if(mode == MODE_SUVIVAL_MATCH || mode == MODE_MULTI_BLUETOOTH_CREATE)
			{
				state = STATE_PLAYER_1;
				pressed = PRESSED_NOTHING;
				opacity = 0;
				opacityTitle = 0;
				amountToMove= 20;
				amountToMoveTitle = 20 ;
				transLevel = 0;
				transUp = false;
				transDown = false;
			}
			else
			{
			state = STATE_PLAYER_2;
			pressed = PRESSED_NOTHING;
			opacity = 0;
			opacityTitle = 0;
			amountToMove= 20;
			amountToMoveTitle = 20 ;
			transLevel = 0;
			transUp = false;
			transDown = false;
			}
		}
		else if(state == STATE_PLAYER_2)
		{
			if(mode == MODE_MULTI_BLUETOOTH_JOIN)
			{
				game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
			}
			else
			{
			state = STATE_PLAYER_1;
			pressed = PRESSED_NOTHING;
			opacity = 0;
			opacityTitle = 0;
			amountToMove= 20;
			amountToMoveTitle = 20 ;
			transLevel = 0;
			transUp = false;
			transDown = false;
			}
		}
		else
		{
		game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
		}
	}

	/**
	 * Steps amountToMove one unit toward 0 once the shared timer reaches 0.01 s, then returns it.
	 * Example: starting at 20 with 60 frames per second, it reaches 0 after 20 frames, about a
	 * third of a second.
	 */
	private float getLeftMovement(float deltaTime) {
		time += deltaTime;
		if (time >= 0.01) {
			if (amountToMove != 0) {
				amountToMove -= 1;
			}
			time = 0;
		}
		return amountToMove;
	}
	
	/**
	 * Same stepping for amountToMoveTitle. It shares time with the other helpers, so every helper
	 * called in a frame restarts the timer.
	 */
	private float getRightMovement(float deltaTime)
	{
		time += deltaTime;
		if (time >= 0.01) {
			if (amountToMoveTitle != 0) {
				amountToMoveTitle -= 1;
			}
			time = 0;
		}
		return amountToMoveTitle;
	}

	/**
	 * Steps amountToMoveBar down by 4; starting at 80 it takes 20 steps to reach 0.
	 */
	private float getLeftMovementBar(float deltaTime) {
		time += deltaTime;
		if (time >= 0.01) {
			if (amountToMoveBar != 0) {
				amountToMoveBar -= 4;
			}
			time = 0;
		}
		return amountToMoveBar;
	}
	
	/**
	 * Slides the strip left by 48 per step until the location offset is 0, then returns true. From
	 * player 2 (offset 480) that takes 10 steps, from player 1 (offset 960) it takes 20. It
	 * returns false on any frame where the timer stays below 0.01 s, even after the strip has
	 * arrived.
	 */
	private boolean getMoveToScren3(float deltaTime)
	{
		time += deltaTime;
		if (time >= 0.01) {
			time = 0;
			if (amountToMoveScreen3 != 0) {
				amountToMoveScreen -= 48;
				amountToMoveScreen2 -= 48;
				amountToMoveScreen3 -= 48 ;
			}
			else
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Brings the player 2 offset to 0 from either side. An offset in (0, 480] means the strip must
	 * move left; a negative offset, left after the location panel, means it moves right. Example:
	 * coming back from location starts at -480 and reaches 0 after 10 steps of +48.
	 */
	private boolean getMoveToScren2(float deltaTime)
	{
		time += deltaTime;
		if (time >= 0.01) {
			time = 0;
			if (amountToMoveScreen2 != 0) {
				if(amountToMoveScreen2<=480 && amountToMoveScreen2 > 0)
				{
					amountToMoveScreen -= 48;
					amountToMoveScreen2 -= 48;
					amountToMoveScreen3 -= 48 ;
				}
				else
				{
					amountToMoveScreen += 48;
					amountToMoveScreen2 += 48;
					amountToMoveScreen3 += 48 ;
				}
				
			}
			else
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Slides the strip right by 48 per step until the player 1 offset is back at 0: 10 steps from
	 * -480, 20 from -960.
	 */
	private boolean getMoveToScreen1(float deltaTime)
	{
		time += deltaTime; 
		if (time >= 0.01) {
			time = 0f;
			if (amountToMoveScreen != 0) {
				amountToMoveScreen += 48;
				amountToMoveScreen2 += 48;
				amountToMoveScreen3 += 48 ;
			}
			else
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Raises opacity by 0.05 every 0.05 s and pins it at 1, so a fade from 0 lasts about one
	 * second. Both fade helpers share time2.
	 */
	private float makeVisible(float deltaTime) {
		time2 += deltaTime;
		if (time2 >= 0.05) {
			if (opacity >= 1) {
				opacity = 1;
			} else {
				opacity += 0.05f;
			}
			time2 = 0f;
		}
		return opacity;
	}
	/**
	 * Same fade for opacityTitle, which presentPlayer uses for the bar, title and next button.
	 */
	private float makeVisibleBackground(float deltaTime) {
		time2 += deltaTime;
		if (time2 >= 0.05) {
			if (opacityTitle >= 1) {
				opacityTitle = 1;
			} else {
				opacityTitle += 0.05f;
			}
			time2 = 0f;
		}
		return opacityTitle;
	}


	/**
	 * Builds a cancelable dialog whose Unlock button buys the base character. With enough coins,
	 * it deducts Settings.unlockAmount, writes 1 to the row for characterId and saves Settings. It
	 * then marks the character unlocked in both lists, so both panels show it as unlocked. Without
	 * enough coins it shows a toast, and dismissing the dialog changes nothing.
	 */
	private void showMessage(String title,String Message ,final int characterId)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				glGame.mContext);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton("Unlock",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						if (Settings.totalCoins >= Settings.unlockAmount) {
							Settings.totalCoins -= Settings.unlockAmount;
							glGame.charactersDataReader.updateData(characterId
									+ "", 1);
							Settings.save(glGame.mContext);
							characterList.unlockAt(characterId);
							characterList.unlock2At(characterId);
						} else {
							Toast.makeText(glGame.mContext,
									"Not enough coins", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

		alertDialogBuilder.setTitle(title);
		alertDialogBuilder
				.setMessage(Message);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	/**
	 * Buys one transformation. After the coin check it sets the flag at transLevel to "1" and
	 * rebuilds the space-separated string: "1 0 0" with transLevel 2 becomes "1 0 1" after the
	 * trailing space is trimmed. The new string goes to the table and to characterList. The
	 * transLevel parameter shadows the field and holds the level read when the dialog was created.
	 */
	private void showMessageTrans(String title,String Message ,final int characterId, final int transLevel)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				glGame.mContext);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton("Unlock",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						if (Settings.totalCoins >= Settings.unlockTransAmount) {
							Settings.totalCoins -= Settings.unlockTransAmount;
							String allUnlockedTrans = "";
							
							String[] readData = characterList.getTransUnlocked(characterId).split(" ");
	
							readData[transLevel] = "1";
							
							for(int i=0;i<readData.length;i++)
							{
								allUnlockedTrans += readData[i] + " ";
							}
							
							glGame.charactersDataReader.updateData(characterId
									+ "", allUnlockedTrans.trim());
							characterList.setTransUnlocked(characterId, allUnlockedTrans.trim());
							Settings.save(glGame.mContext);
						} else {
							Toast.makeText(glGame.mContext,
									"Not enough coins", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

		alertDialogBuilder.setTitle(title);
		alertDialogBuilder
				.setMessage(Message);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Buys a location. After the coin check it writes 1 to the row for locationID (100 to 104) and
	 * saves Settings. It then reads the table into unlockedLocations again with the same inserting
	 * loop as the constructor. With ascending ids, the fresh values land in front of the older
	 * entries, which is where get(0) to get(4) read.
	 */
	private void showMessageLocation(String title,String Message ,final int locationID)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				glGame.mContext);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton("Unlock",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						if (Settings.totalCoins >= Settings.locationUnlockAmount) {
							Settings.totalCoins -= Settings.locationUnlockAmount;
							
							glGame.charactersDataReader.updateData(locationID
									+ "", 1);
							Settings.save(glGame.mContext);
					  
							Cursor res = glGame.charactersDataReader.getAllData();
							if(res.getCount()!=0)
							{
								while(res.moveToNext())
								{
									if(Integer.parseInt(res.getString(0))>=100)
									{
										unlockedLocations.add(Integer.parseInt(res.getString(0))-100, Integer.parseInt(res.getString(2)));
									}
								}
							}
							res.close();
						} else {
							Toast.makeText(glGame.mContext,
									"Not enough coins", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

		alertDialogBuilder.setTitle(title);
		alertDialogBuilder
				.setMessage(Message);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Resets the form level and replays the fade and slide-in of the character panel when a
	 * different slot is selected; the sliding strip offsets are left alone.
	 */
	private void characterSelectReset()
	{
		transLevel = 0;
		opacity = 0;
		amountToMove = 20;
		amountToMoveTitle = 20;
		opacityTitle = 0;
		
	}
}
