/*
 * Base Activity for an OpenGL game. It sets up a full-screen GLSurfaceView with itself as renderer
 * and builds the graphics, file, audio and input services. When the settings show an older
 * version, it also upgrades the stored character data. Each frame, the GL thread runs the current
 * Screen's update and present. The UI and GL threads hand over lifecycle changes through state,
 * guarded by stateChanged: onPause sets Paused or Finished and blocks until onDrawFrame pauses or
 * disposes the screen and sets Idle. Subclasses supply getStartScreen.
 */
package com.ralridor.dragon.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.ralridor.dragon.framework.Audio;
import com.ralridor.dragon.framework.FileIO;
import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.Graphics;
import com.ralridor.dragon.framework.Input;
import com.ralridor.dragon.framework.Screen;
import com.ralridor.dragon.gameLow.CharactersDataReader;
import com.ralridor.dragon.gameLow.Settings;

import java.util.Calendar;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLGame extends Activity implements Game, Renderer {
	public static final int  SCREEN_INTRO = 0;
	public static final int SCREEN_CHARACTER_SELECT = 1;
	public static final int SCREEN_MATCH = 2;
	public static final int SCREEN_BLUETOOTH_MULTI = 3;
	enum GLGameState {
		Initialized, Running, Paused, Finished, Idle
	}

	GLSurfaceView glView;
	GLGraphics glGraphics;
	FileIO fileIO;
	Audio audio;
	Input input;
	Screen screen;
	/**
	 * Read and written by both the UI thread and the GL render thread under synchronized
	 * (stateChanged).
	 */
	GLGameState state = GLGameState.Initialized;
	Object stateChanged = new Object();
	/**
	 * Timestamp of the previous frame in nanoseconds; it is reset on surface creation so the pause
	 * gap isn't counted in the first delta.
	 */
	long startTime = System.nanoTime();
	PowerManager.WakeLock wakeLock;

	public Context mContext;

	public Calendar calendar;
	public CharactersDataReader charactersDataReader;
	public int CurrentScreen = SCREEN_INTRO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		glView = new GLSurfaceView(this);
		// 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil buffer.
		glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		glView.setRenderer(this);
		setContentView(glView);

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, glView, 1, 1);
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A full wake lock keeps the screen on while playing; it is acquired in onResume and
		// released in onPause.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");

		mContext = this;
		charactersDataReader = new CharactersDataReader(this);
		
		 calendar = Calendar.getInstance();

		// Settings must be loaded before the version comparison below reads both version fields.
		Settings.load(this);

		// Each case upgrades the stored character data by one version; cases fall through on purpose.
		if(Settings.currentAvailableCharacterVersion > Settings.userAvailableCharacterVersion){
			switch (Settings.userAvailableCharacterVersion) {
			case 0:
				
				charactersDataReader.insertData(1, "Luffy", 1, 1, "1");
				charactersDataReader.insertData(2, "Zoro", 0, 1, "0");
				charactersDataReader.insertData(3, "Sanji", 0, 1, "0");
				charactersDataReader.insertData(4, "Goku", 1, 2, "1 0");
				charactersDataReader.insertData(5, "Vegeta", 0, 2, "0 0");
				charactersDataReader.insertData(6, "Freiza", 0, 2, "0 0");
				charactersDataReader.insertData(7, "Gon", 0, 1, "0");
				charactersDataReader.insertData(8, "Killua", 0, 1, "0");
				charactersDataReader.insertData(9, "Hisoka", 0, 1, "0");
				charactersDataReader.insertData(10, "Ichigo", 0, 2, "0 0");
				charactersDataReader.insertData(11, "Renji", 0, 1, "0");
				charactersDataReader.insertData(12, "Toshiro", 0, 1, "0");
				charactersDataReader.insertData(13, "Naruto", 0, 2, "0 0");
				charactersDataReader.insertData(14, "Sasuke", 0, 2, "0 0");
				charactersDataReader.insertData(15, "Madara", 0, 1, "0");
				charactersDataReader.insertData(16, "Natsu", 0, 1, "0");
				charactersDataReader.insertData(17, "Gray", 0, 1, "0");
				charactersDataReader.insertData(18, "Erza", 0, 1, "0");
				charactersDataReader.insertData(19, "Midoriya", 0, 1, "0");
				charactersDataReader.insertData(20, "Katsuki", 0, 1, "0");
				charactersDataReader.insertData(22, "Saitama", 0, 1, "0");
				charactersDataReader.insertData(23, "Genos", 0, 1, "0");

				charactersDataReader.insertData(100, "Dragon Den", 1, 0, "0");
				charactersDataReader.insertData(101, "Abandoned Place", 0, 0, "0");
				charactersDataReader.insertData(102, "Waterfall", 0, 0, "0");
				charactersDataReader.insertData(104, "Night Camp", 0, 0, "0");
			case 1:
				
				
				String transUnlocked1 = "";			
				// Appends one locked entry to row 4: transUnlocked "1 0" with amount 2 becomes "1
				// 0 0" with amount 3. Because the cases fall through, a user coming from version 0
				// or 1 also runs case 2 and ends at "1 0 0 0" with amount 4.
				String parts1 = charactersDataReader.getSingleRow(4).getTransUnlocked();
				int amount1 = charactersDataReader.getSingleRow(4).getAmount();
				transUnlocked1 = transUnlocked1 + parts1 + " " + "0";		
				amount1 = amount1 + 1;		
				charactersDataReader.updateData("4", amount1, transUnlocked1.trim());
				
			case 2:
				
				String transUnlocked2 = "";			
				String parts2 = charactersDataReader.getSingleRow(4).getTransUnlocked();
				int amount2 = charactersDataReader.getSingleRow(4).getAmount();
				transUnlocked2 = transUnlocked2 + parts2 + " " + "0";		
				amount2 = amount2 + 1;		
				charactersDataReader.updateData("4", amount2, transUnlocked2.trim());
				
			case 3:
				
				String transUnlocked3 = "";			
				String parts3 = charactersDataReader.getSingleRow(5).getTransUnlocked();
				int amount3 = charactersDataReader.getSingleRow(5).getAmount();
				transUnlocked3 = transUnlocked3 + parts3 + " " + "0";		
				amount3 = amount3 + 1;		
				charactersDataReader.updateData("5", amount3, transUnlocked3.trim());		
		
				String transUnlocked4 = "";			
				String parts4 = charactersDataReader.getSingleRow(10).getTransUnlocked();
				int amount4 = charactersDataReader.getSingleRow(10).getAmount();
				transUnlocked4 = transUnlocked4 + parts4 + " " + "0";		
				amount4 = amount4 + 1;		
				charactersDataReader.updateData("10", amount4, transUnlocked4.trim());
				
			case 4:
				
				charactersDataReader.insertData(103, "Abandoned Port", 0, 0, "0");
				
			case 5:
				charactersDataReader.insertData(25, "Nami", 0, 1, "0");

				charactersDataReader.insertData(28, "Gohan", 0, 1, "0");

				charactersDataReader.insertData(31, "Kurapika", 0, 1, "0");

				charactersDataReader.insertData(34, "Byakuya", 0, 1, "0");

				charactersDataReader.insertData(37, "Itachi", 0, 1, "0");

			}
			// Storing the new version means the next launch skips the upgrade.
			Settings.userAvailableCharacterVersion = Settings.currentAvailableCharacterVersion;
			Settings.saveUserAvalibleCharacterVersion(mContext);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		wakeLock.acquire();
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);

		synchronized (stateChanged) {
			// The start screen is created only on the first surface; after a pause the surface is
			// recreated and the existing screen is just resumed.
			if (state == GLGameState.Initialized)
				screen = getStartScreen();
			state = GLGameState.Running;
			screen.resume();
			startTime = System.nanoTime();
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void onDrawFrame(GL10 gl) {
		// Copying state under the lock lets update and present run without holding it.
		GLGameState state = null;

		synchronized (stateChanged) {
			state = this.state;
		}

		if (state == GLGameState.Running) {
			// Seconds since the last frame; e.g. 16,666,667 ns gives about 0.0167.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			screen.update(deltaTime);
			screen.present(deltaTime);

		}

		// The screen is paused or disposed here on the GL thread, and setting Idle with notifyAll
		// releases onPause. In Idle no update runs until onSurfaceCreated sets Running again.
		if (state == GLGameState.Paused) {
			screen.pause();
			synchronized (stateChanged) {
				this.state = GLGameState.Idle;
				stateChanged.notifyAll();
			}
		}
		if (state == GLGameState.Finished) {
			screen.pause();
			screen.dispose();
			synchronized (stateChanged) {
				this.state = GLGameState.Idle;
				stateChanged.notifyAll();
			}
		}
	}

	@Override
	public void onPause() {
		// Blocks the UI thread until onDrawFrame has seen the new state and notified; an
		// interrupted wait is retried rather than leaving early. Only then are the wake lock and
		// the GL view paused, so the screen finishes its pause first.
		synchronized (stateChanged) {
			if (isFinishing())
				state = GLGameState.Finished;
			else
				state = GLGameState.Paused;
			while (true) {
				try {
					stateChanged.wait();
					break;
				} catch (InterruptedException e) {
				}
			}
		}
		wakeLock.release();
		glView.onPause();

		super.onPause();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public Input getInput() {
		return input;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	/**
	 * The game draws only through GLGraphics, so this canvas Graphics accessor always throws.
	 */
	public Graphics getGraphics() {
		throw new IllegalStateException("We are using OpenGL!");
	}

	public Audio getAudio() {
		return audio;
	}

	/**
	 * The old screen is paused and disposed before the new one is resumed and given a zero-time
	 * update, so it is ready before its first present. This needs a current screen to exist
	 * already.
	 */
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");

		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {

		return screen;
	}

	 @Override
	    public void onBackPressed() {
		 screen.backPressed();
	    }



	public void goBack(){
		 super.onBackPressed();
	}

	/**
	 * True only the first time it runs for this activity's preferences, since it stores RanBefore
	 * as true right away.
	 */
	private boolean isFirstTime() {
	    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
	    boolean ranBefore = preferences.getBoolean("RanBefore", false);
	    if (!ranBefore) {
	        // first time
	        SharedPreferences.Editor editor = preferences.edit();
	        editor.putBoolean("RanBefore", true);
	        editor.commit();
	    }
	    return !ranBefore;
	}
}
