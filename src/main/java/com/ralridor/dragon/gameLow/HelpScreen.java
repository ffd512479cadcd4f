/*
 * Shows a fixed list of control and combo hints over the intro background. present clears the
 * screen, draws the backdrop through the sprite batcher, then writes each line with GLText. resume
 * is the only place glText is built, so it must run before the first present.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.impl.GLScreen;
import com.ralridor.dragon.framework.text.GLText;

import javax.microedition.khronos.opengles.GL10;

/**
 * Explains the fight buttons and the combos in plain text. Back returns to the menu.
 */
public class HelpScreen extends GLScreen {
    /**
     * Drawn top-down from y 285, 24 units apart: the last line (index 10) lands at 285 - 240 = 45.
     */
    private static final String[] LINES = {
            "Fight buttons:",
            "Left, Right: walk while held",
            "Up: teleport behind the opponent",
            "Guard: block while held",
            "Charge: gather chatic points while held",
            "Attack: hit; keep tapping for combos",
            "Special: from 40 chatic points",
            "Ultimate: from 70 chatic points",
            "Combo 1: Attack, Attack, Right, Attack, Attack",
            "Combo 2: Attack, Attack, Left, Attack, Attack",
            "Back: return to the menu"};

    /**
     * 480 by 320 world units; the backdrop fills it from its centre at (240, 160).
     */
    Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
    /**
     * Capacity 1, since the batch only ever holds the single backdrop sprite.
     */
    SpriteBatcher batcher = new SpriteBatcher(glGraphics, 1);
    GLText glText;

    public HelpScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Nothing here reacts to touches; the events are only drained.
        game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(IntroAssets.background);
        batcher.drawSprite(240, 160, 480, 320, IntroAssets.backgroundRegion);
        batcher.endBatch();
        // Blending is on only for the text, so the glyph edges mix with the backdrop, and it is
        // switched off again afterwards.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // White, fully opaque text.
        glText.begin(1, 1, 1, 1);
        for (int i = 0; i < LINES.length; i++)
            glText.draw(LINES[i], 20, 285 - i * 24);
        glText.end();
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {

    }

    /**
     * The font holds a GL texture, so it is built anew on each resume.
     */
    @Override
    public void resume() {
        glText = new GLText(glGraphics.getGL(), glGame.getAssets());
        glText.load("nightmarealley.ttf", 16, 2, 2);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void backPressed() {
        // Back leaves through LoadingScreen2 with INTRO_SCREEN as the target.
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
    }
}
