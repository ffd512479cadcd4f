/*
 * Lets the player pick one of two button art sets, then place and resize eight on-screen fight
 * buttons by writing positions and sizes straight into the static fields of Settings. A small
 * state machine drives it: update and present both switch on state. State moves from set selection
 * to a disclaimer when a set picture is tapped, and from the disclaimer to the editor on any tap.
 * In the editor, a touch-down picks a button or hits the size control, drags move the picked
 * button, and the pause button toggles a menu. The menu's Save stores the set, calls
 * Settings.saveBtns and leaves; its Reset calls Settings.resetAllBtns. Textures and fonts exist
 * only between resume and pause.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.Input;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLScreen;
import com.ralridor.dragon.framework.math.Circle;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.framework.math.Rectangle;
import com.ralridor.dragon.framework.math.Vector2;
import com.ralridor.dragon.framework.text.GLText;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * All positions here are in the 480 by 320 world of guiCam, and every touch is converted through
 * it before any hit test.
 */
public class ChangeBtnsScreen extends GLScreen {
    /**
     * Values of selectedSet; Done copies the chosen one into Settings.btnsSet.
     */
    private static final int SET_1 = 0;
    private static final int SET_2 = 1;

    /**
     * Screen phases, in the order a player passes through them.
     */
    private static final int STATE_SET_SELECT = 0;
    private static final int STATE_DISCLAIMER = 1;
    private static final int STATE_EDIT_SCREEN = 2;

    /**
     * Ids for selectedBtn start at 1 so that 0 means no button is picked; with 0, the drag and
     * size switches match no case and change nothing.
     */
    private static final int LEFT = 1;
    private static final int UP = 2;
    private static final int RIGHT = 3;
    private static final int GUARD = 4;
    private static final int CHARGE = 5;
    private static final int ATTACK = 6;
    private static final int SUPER = 7;
    private static final int ULTIMATE = 8;

    TextureRegion pauseBtn;
    /**
     * A touch-down inside this circle clears the selection, and a touch-up inside it toggles the
     * menu; it is tested before every other target in both cases, so the menu can always be
     * toggled.
     */
    Circle pauseBtnBounds = new Circle(224, 268, 32);

    /**
     * Created and loaded in resume and disposed in pause, so these stay null until the first
     * resume.
     */
    GLText glText;
    GLText glTextDisclaimer;
    GLText glTextDisclaimerOutline;
    GLText glTextSub;

    /**
     * The background, menu, set pictures and size control are all cut from this one texture in
     * resume.
     */
    Texture customizeBtns;
    TextureRegion customizeBtnsBackground;
    TextureRegion customizeBtnsMenu;
    TextureRegion customizeBtnsSizeBtn;
    TextureRegion customizeBtnsSet1, customizeBtnsSet2;

    /**
     * This texture also supplies the pause icon, whichever set is chosen.
     */
    Texture set1Btns;
    TextureRegion set1Left, set1Right, set1Guard, set1Super, set1Ultimate, set1Attack, set1Charge, set1Up;
    Texture set2Btns;
    TextureRegion set2Left, set2Right, set2Guard, set2Super, set2Ultimate, set2Attack, set2Charge, set2Up;

    int state = STATE_SET_SELECT;
    /**
     * Holds the set chosen on the first screen; it decides which texture and regions the editor
     * draws.
     */
    int selectedSet = SET_1;
    int selectedBtn = 0;
    /**
     * Toggled by the pause button; while true, drags do not move buttons and touch-ups can hit
     * Save and Reset.
     */
    boolean showMenu = false;

    /**
     * Last drag position, copied into the X and Y fields in Settings of whichever button is
     * picked.
     */
    float selectedBtnX = 0;
    float selectedBtnY = 0;

    /**
     * Center of the drawn size control; its start of (0, 12) is why the increase and decrease
     * circles start at y 28 and -4, 16 above and below it.
     */
    float showMaginfierBtnX = 0;
    float showMaginfierBtnY = 12;
    /**
     * Set when a button is picked and cleared by Reset; it only controls drawing, since the size
     * circles are tested whether or not it is set.
     */
    boolean showMaginfier = false;

    /**
     * True from a touch-down on the size control until the next touch-up, so sliding the finger
     * off the control during that press does not drag the picked button.
     */
    boolean pressedOnMaginfier = false;

    /**
     * touchPoint is one shared vector, overwritten for every event before it is mapped into this
     * camera's world.
     */
    Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
    Vector2 touchPoint = new Vector2();
    /**
     * Shared by every draw in present; each beginBatch names one texture, so switching textures
     * means ending one batch and beginning another.
     */
    SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100);

    /**
     * Tested on touch-up in set selection; present draws the two pictures centered at (120, 160)
     * and (360, 160) with these same widths and heights.
     */
    Rectangle set1Bounds = new Rectangle(24, 115, 192, 96);
    Rectangle set2Bounds = new Rectangle(312, 115, 96, 96);

    /**
     * These hit circles are built from the Settings values present when the screen is created,
     * and updateBounds sets them again from Settings before each press, so a resize or Reset moves
     * them too. The radius is half the drawn height, so size 1 gives 16 and size 2 gives 32.
     */
    Circle leftBounds = new Circle(Settings.leftBtnX, Settings.leftBtnY, Settings.leftBtnSize*16);
    Circle upBounds = new Circle(Settings.upBtnX, Settings.upBtnY, Settings.upBtnSize*16);
    Circle rightBounds = new Circle(Settings.rightBtnX, Settings.rightBtnY, Settings.rightBtnSize*16);
    Circle guardBounds = new Circle(Settings.gBtnX, Settings.gBtnY, Settings.gBtnSize*16);
    Circle chargeBounds = new Circle(Settings.cBtnX, Settings.cBtnY, Settings.cBtnSize*16);
    Circle attackBounds = new Circle(Settings.aBtnX, Settings.aBtnY, Settings.aBtnSize*16);
    Circle superBounds = new Circle(Settings.sBtnX, Settings.sBtnY, Settings.sBtnSize*16);
    Circle ultimateBounds = new Circle(Settings.uBtnX, Settings.uBtnY, Settings.uBtnSize*16);

    /**
     * Starting positions only, the upper and lower halves of the control drawn at (0, 12);
     * selecting or dragging a button moves both beside it.
     */
    Circle increaseSizeBounds = new Circle(0, 28, 10);
    Circle decreaseSizeBounds = new Circle(0,-4,10);

    /**
     * Hit areas of Save and Reset, centered where present writes those labels; they are only
     * tested while the menu is shown.
     */
    Circle doneBounds = new Circle(123, 60, 30);
    Circle resetBounds = new Circle(353, 60, 30);

    /**
     * Builds no GL resources; resume does that before the first present.
     */
    public ChangeBtnsScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Each phase has its own input handler; a state change made by one handler is only acted
        // on by the next update.
        switch(state) {
            case STATE_SET_SELECT:
                updateSetSelect();
                break;
            case STATE_DISCLAIMER:
                updateDisclaimer();
                break;
            case STATE_EDIT_SCREEN:
                updateEditScreen();
                break;
        }
    }

    /**
     * Waits for a lift inside one of the two set pictures.
     */
    private void updateSetSelect() {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched and their result dropped; only touches act in this state.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            // Screen pixels are mapped into the 480 by 320 world here, so the bounds below can use
            // world coordinates.
            guiCam.touchToWorld(touchPoint);
            // Only a lift selects a set, so a press that slides off the picture before lifting
            // picks nothing.
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                if(OverlapTester.pointInRectangle(set1Bounds, touchPoint)) {
                    IntroAssets.playSound(IntroAssets.clickSound);
                    selectedSet = SET_1;
                    state = STATE_DISCLAIMER;
                    // Returning skips this frame's remaining events; the new state handles touches
                    // from the next update on.
                    return;
                }
                if(OverlapTester.pointInRectangle(set2Bounds, touchPoint)) {
                    IntroAssets.playSound(IntroAssets.clickSound);
                    selectedSet = SET_2;
                    state = STATE_DISCLAIMER;
                    return;
                }
            }
        }
    }

    /**
     * A plain gate between set selection and the editor.
     */
    private void updateDisclaimer() {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            // Any lift anywhere moves on; the loop does not stop, but later events can only set
            // the same state again.
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                state = STATE_EDIT_SCREEN;
            }
        }
    }

    /**
     * Each event is tested as a lift, then a press, then a drag. A return on any hit drops the
     * rest of this frame's events, but the drag branch never returns.
     */
    private void updateEditScreen() {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                // Any lift ends a press on the size control, so the next drag can move the picked
                // button again.
                pressedOnMaginfier = false;
                if(OverlapTester.pointInCircle(pauseBtnBounds, touchPoint)) {
                    IntroAssets.playSound(IntroAssets.clickSound);
                    showMenu = !showMenu;
                    return;
                }
                // Save and Reset are only live while the menu is shown.
                if(showMenu) {
                    if (OverlapTester.pointInCircle(doneBounds, touchPoint)) {
                        IntroAssets.playSound(IntroAssets.clickSound);
                        // Only this path stores the chosen set and calls saveBtns; backPressed
                        // leaves without doing either.
                        Settings.btnsSet = selectedSet;
                        Settings.saveBtns(glGame.mContext);
                        game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
                        return;
                    }
                    if(OverlapTester.pointInCircle(resetBounds, touchPoint)) {
                        IntroAssets.playSound(IntroAssets.clickSound);
                        // The editor's own selection is cleared too, so the size control is hidden
                        // and size presses do nothing until a button is picked again; the hit
                        // circles take the reset values on the next touch-down through
                        // updateBounds.
                        Settings.resetAllBtns();
                        selectedBtn = 0;
                        showMaginfierBtnX = 0;
                        showMaginfierBtnY = 12;
                        showMaginfier = false;
                        return;
                    }
                }
            }
            // A press first refreshes all eight hit circles from Settings, then tests targets in a
            // fixed order and acts on the first hit. Where circles overlap, the earlier button
            // wins, and any button beats the size control. These tests run whether or not the menu
            // is shown.
            if(event.type == Input.TouchEvent.TOUCH_DOWN) {
                updateBounds();
                // Pressing the pause button clears the selection, so a drag that follows moves
                // nothing.
                if(OverlapTester.pointInCircle(pauseBtnBounds, touchPoint)) {
                    selectedBtn = 0;
                    return;
                }
                // Example: left at (60, 40) with size 2 has radius 32, so a press at (80, 60),
                // about 28.3 away, picks it and the size control is centered at (92, 72).
                if(OverlapTester.pointInCircle(leftBounds, touchPoint)) {
                    selectedBtn = LEFT;
                    showMaginfier = true;
                    placeSizeControl(Settings.leftBtnX, Settings.leftBtnY);
                    return;
                }
                if(OverlapTester.pointInCircle(upBounds, touchPoint)) {
                    selectedBtn = UP;
                    showMaginfier = true;
                    placeSizeControl(Settings.upBtnX, Settings.upBtnY);
                    return;
                }
                if(OverlapTester.pointInCircle(rightBounds, touchPoint)) {
                    selectedBtn = RIGHT;
                    showMaginfier = true;
                    placeSizeControl(Settings.rightBtnX, Settings.rightBtnY);
                    return;
                }
                if(OverlapTester.pointInCircle(guardBounds, touchPoint)) {
                    selectedBtn = GUARD;
                    showMaginfier = true;
                    placeSizeControl(Settings.gBtnX, Settings.gBtnY);
                    return;
                }
                if(OverlapTester.pointInCircle(chargeBounds, touchPoint)) {
                    selectedBtn = CHARGE;
                    showMaginfier = true;
                    placeSizeControl(Settings.cBtnX, Settings.cBtnY);
                    return;
                }
                if(OverlapTester.pointInCircle(attackBounds, touchPoint)) {
                    selectedBtn = ATTACK;
                    showMaginfier = true;
                    placeSizeControl(Settings.aBtnX, Settings.aBtnY);
                    return;
                }
                if(OverlapTester.pointInCircle(superBounds, touchPoint)) {
                    selectedBtn = SUPER;
                    showMaginfier = true;
                    placeSizeControl(Settings.sBtnX, Settings.sBtnY);
                    return;
                }
                if(OverlapTester.pointInCircle(ultimateBounds, touchPoint)) {
                    selectedBtn = ULTIMATE;
                    showMaginfier = true;
                    placeSizeControl(Settings.uBtnX, Settings.uBtnY);
                    return;
                }
                // Only reached when no button circle holds the point. Sizes are held to 1 or 2; a
                // press while already at 2 still marks the press as on the control but changes
                // nothing.
                if (OverlapTester.pointInCircle(increaseSizeBounds, touchPoint)) {
                    pressedOnMaginfier = true;
                    // With no button picked, the default case returns with no change.
                    switch (selectedBtn) {
                        case LEFT:
                            if(Settings.leftBtnSize < 2)
                                Settings.leftBtnSize++;
                            return;
                        case RIGHT:
                            if(Settings.rightBtnSize < 2)
                                Settings.rightBtnSize++;
                            return;
                        case UP:
                            if(Settings.upBtnSize < 2)
                                Settings.upBtnSize++;
                            return;
                        case GUARD:
                            if(Settings.gBtnSize < 2)
                                Settings.gBtnSize++;
                            return;
                        case CHARGE:
                            if(Settings.cBtnSize < 2)
                                Settings.cBtnSize++;
                            return;
                        case ATTACK:
                            if(Settings.aBtnSize < 2)
                                Settings.aBtnSize++;
                            return;
                        case SUPER:
                            if(Settings.sBtnSize < 2)
                                Settings.sBtnSize++;
                            return;
                        case ULTIMATE:
                            if(Settings.uBtnSize < 2)
                                Settings.uBtnSize++;
                            return;
                        default:
                            return;
                    }
                } else if(OverlapTester.pointInCircle(decreaseSizeBounds, touchPoint)) {
                    pressedOnMaginfier = true;
                    switch(selectedBtn) {
                        case LEFT:
                            if(Settings.leftBtnSize > 1)
                                Settings.leftBtnSize--;
                            return;
                        case RIGHT:
                            if(Settings.rightBtnSize > 1)
                                Settings.rightBtnSize--;
                            return;
                        case UP:
                            if(Settings.upBtnSize > 1)
                                Settings.upBtnSize--;
                            return;
                        case GUARD:
                            if(Settings.gBtnSize > 1)
                                Settings.gBtnSize--;
                            return;
                        case CHARGE:
                            if(Settings.cBtnSize > 1)
                                Settings.cBtnSize--;
                            return;
                        case ATTACK:
                            if(Settings.aBtnSize > 1)
                                Settings.aBtnSize--;
                            return;
                        case SUPER:
                            if(Settings.sBtnSize > 1)
                                Settings.sBtnSize--;
                            return;
                        case ULTIMATE:
                            if(Settings.uBtnSize > 1)
                                Settings.uBtnSize--;
                            return;
                        default:
                            return;
                    }
                }
            }
            // Drags move the picked button only when the press did not start on the size control
            // and the menu is hidden. With several drags in one frame, the last one sets the
            // position.
            if(event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                if(!pressedOnMaginfier) {
                    if (!showMenu) {
                        // The button's center jumps to the finger rather than keeping the offset
                        // at which it was grabbed.
                        selectedBtnX = touchPoint.x;
                        selectedBtnY = touchPoint.y;
                        switch (selectedBtn) {
                            case LEFT:
                                Settings.leftBtnX = selectedBtnX;
                                Settings.leftBtnY = selectedBtnY;
                                // The size control follows 32 up and right of the button: a drag
                                // to (100, 80) puts the control at (132, 112), increase at (132,
                                // 128) and decrease at (132, 96).
                                showMaginfierBtnX = Settings.leftBtnX + 32.0f;
                                showMaginfierBtnY = Settings.leftBtnY + 32.0f;
                                // Only the dragged button's circle moves here; the others are set
                                // again by updateBounds on the next press.
                                leftBounds.center.set(Settings.leftBtnX, Settings.leftBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                            case RIGHT:
                                Settings.rightBtnX = selectedBtnX;
                                Settings.rightBtnY = selectedBtnY;
                                showMaginfierBtnX = Settings.rightBtnX + 32.0f;
                                showMaginfierBtnY = Settings.rightBtnY + 32.0f;
                                rightBounds.center.set(Settings.rightBtnX, Settings.rightBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                            case UP:
                                Settings.upBtnX = selectedBtnX;
                                Settings.upBtnY = selectedBtnY;
                                showMaginfierBtnX = Settings.upBtnX + 32.0f;
                                showMaginfierBtnY = Settings.upBtnY + 32.0f;
                                upBounds.center.set(Settings.upBtnX, Settings.upBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                            case GUARD:
                                Settings.gBtnX = selectedBtnX;
                                Settings.gBtnY = selectedBtnY;
                                showMaginfierBtnX = Settings.gBtnX + 32.0f;
                                showMaginfierBtnY = Settings.gBtnY + 32.0f;
                                guardBounds.center.set(Settings.gBtnX, Settings.gBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                            case CHARGE:
                                Settings.cBtnX = selectedBtnX;
                                Settings.cBtnY = selectedBtnY;
                                showMaginfierBtnX = Settings.cBtnX + 32.0f;
                                showMaginfierBtnY = Settings.cBtnY + 32.0f;
                                chargeBounds.center.set(Settings.cBtnX, Settings.cBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                            case ATTACK:
                                Settings.aBtnX = selectedBtnX;
                                Settings.aBtnY = selectedBtnY;
                                showMaginfierBtnX = Settings.aBtnX + 32.0f;
                                showMaginfierBtnY = Settings.aBtnY + 32.0f;
                                attackBounds.center.set(Settings.aBtnX, Settings.aBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                            case SUPER:
                                Settings.sBtnX = selectedBtnX;
                                Settings.sBtnY = selectedBtnY;
                                showMaginfierBtnX = Settings.sBtnX + 32.0f;
                                showMaginfierBtnY = Settings.sBtnY + 32.0f;
                                superBounds.center.set(Settings.sBtnX, Settings.sBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                            case ULTIMATE:
                                Settings.uBtnX = selectedBtnX;
                                Settings.uBtnY = selectedBtnY;
                                showMaginfierBtnX = Settings.uBtnX + 32.0f;
                                showMaginfierBtnY = Settings.uBtnY + 32.0f;
                                ultimateBounds.center.set(Settings.uBtnX, Settings.uBtnY);

                                increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);

                                decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the eight hit circles to the positions and sizes in Settings, where present draws the
     * buttons.
     */
    private void updateBounds() {
        leftBounds.center.set(Settings.leftBtnX, Settings.leftBtnY);
        // The radius follows the size, not the drawn width, so for a set 1 button 64 wide at size
        // 1 the 32-wide circle covers only the middle half of its width.
        leftBounds.radius = Settings.leftBtnSize*16;
        upBounds.center.set(Settings.upBtnX, Settings.upBtnY);
        upBounds.radius = Settings.upBtnSize*16;
        rightBounds.center.set(Settings.rightBtnX, Settings.rightBtnY);
        rightBounds.radius = Settings.rightBtnSize*16;
        guardBounds.center.set(Settings.gBtnX, Settings.gBtnY);
        guardBounds.radius = Settings.gBtnSize*16;
        chargeBounds.center.set(Settings.cBtnX, Settings.cBtnY);
        chargeBounds.radius = Settings.cBtnSize*16;
        attackBounds.center.set(Settings.aBtnX, Settings.aBtnY);
        attackBounds.radius = Settings.aBtnSize*16;
        superBounds.center.set(Settings.sBtnX, Settings.sBtnY);
        superBounds.radius = Settings.sBtnSize*16;
        ultimateBounds.center.set(Settings.uBtnX, Settings.uBtnY);
        ultimateBounds.radius = Settings.uBtnSize*16;
    }

    /**
     * Puts the size control beside the button at (btnX, btnY), as a drag of that button does.
     */
    private void placeSizeControl(float btnX, float btnY) {
        showMaginfierBtnX = btnX + 32.0f;
        showMaginfierBtnY = btnY + 32.0f;
        // Each half is a radius-10 circle 16 from the control's center, matching the upper and
        // lower halves of the 20 by 48 sprite that present draws there.
        increaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY + 16);
        decreaseSizeBounds.center.set(showMaginfierBtnX, showMaginfierBtnY - 16);
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        // Only the color buffer is cleared; alpha blending lets the transparent parts of sprites
        // and glyphs show what was drawn earlier.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Draw order sets the layers: each later batch covers the earlier ones.
        switch(state) {
            case STATE_SET_SELECT:
                batcher.beginBatch(IntroAssets.background);
                batcher.drawSprite(240, 160, 480, 320, IntroAssets.backgroundRegion);
                batcher.endBatch();
                glText.begin(1.0f, 1.0f, 1.0f, 1.0f);
                glText.draw("Select a set:", 9, 270);
                glText.drawCX("set 1", 120, 70);
                glText.drawCX("set 2", 360, 70);
                glText.end();
                batcher.beginBatch(customizeBtns);
                batcher.drawSprite(120, 160, 192, 96, customizeBtnsSet1);
                batcher.drawSprite(360, 160, 96, 96, customizeBtnsSet2);
                batcher.endBatch();
                break;
            case STATE_DISCLAIMER:
                batcher.beginBatch(customizeBtns);
                batcher.drawSprite(240, 160, 480, 320, customizeBtnsBackground);
                batcher.endBatch();
                // The larger black text is drawn first and the smaller white text over it at the
                // same centers, so the black letters frame the white ones.
                glTextDisclaimerOutline.begin(0, 0, 0, 1);
                glTextDisclaimerOutline.drawC("Tap and drag the button", 240, 180);
                glTextDisclaimerOutline.drawC("  you wish to replace  ", 240, 140);
                glTextDisclaimerOutline.end();
                glTextDisclaimer.begin(1, 1, 1, 1);
                glTextDisclaimer.drawC("Tap and drag the button", 240, 180);
                glTextDisclaimer.drawC("  you wish to replace  ", 240, 140);
                glTextDisclaimer.end();

                glText.begin(1, 1, 1, 1);
                glText.drawCX("Tap to continue", 240, 30);
                glText.end();
                break;
            case STATE_EDIT_SCREEN:
                batcher.beginBatch(customizeBtns);
                batcher.drawSprite(240, 160, 480, 320, customizeBtnsBackground);
                batcher.endBatch();

                // The pause icon is drawn from the set 1 texture whichever set is chosen.
                batcher.beginBatch(set1Btns);
                batcher.drawSprite(240, 284, 32, 32, pauseBtn);
                batcher.endBatch();

                // Set 1 draws Up at 32 by 32 times its size and the other seven at 64 by 32 times
                // size, while set 2 draws all eight square at 32 times size. Positions and sizes
                // are read from Settings every frame, so edits show at once.
                switch(selectedSet) {
                    case SET_1:
                        batcher.beginBatch(set1Btns);
                        batcher.drawSprite(Settings.leftBtnX, Settings.leftBtnY, Settings.leftBtnSize*64, Settings.leftBtnSize*32, set1Left);
                        batcher.drawSprite(Settings.upBtnX, Settings.upBtnY, Settings.upBtnSize*32, Settings.upBtnSize*32, set1Up);
                        batcher.drawSprite(Settings.rightBtnX, Settings.rightBtnY, Settings.rightBtnSize*64, Settings.rightBtnSize*32, set1Right);

                        batcher.drawSprite(Settings.gBtnX, Settings.gBtnY, Settings.gBtnSize*64, Settings.gBtnSize*32, set1Guard);

                        batcher.drawSprite(Settings.cBtnX, Settings.cBtnY, Settings.cBtnSize*64, Settings.cBtnSize*32, set1Charge);

                        batcher.drawSprite(Settings.aBtnX, Settings.aBtnY, Settings.aBtnSize*64, Settings.aBtnSize*32, set1Attack);

                        batcher.drawSprite(Settings.uBtnX, Settings.uBtnY, Settings.uBtnSize*64, Settings.uBtnSize*32, set1Ultimate);

                        batcher.drawSprite(Settings.sBtnX, Settings.sBtnY, Settings.sBtnSize*64, Settings.sBtnSize*32, set1Super);
                        batcher.endBatch();
                        break;
                    case SET_2:
                        batcher.beginBatch(set2Btns);
                        batcher.drawSprite(Settings.leftBtnX, Settings.leftBtnY, Settings.leftBtnSize*32, Settings.leftBtnSize*32, set2Left);
                        batcher.drawSprite(Settings.upBtnX, Settings.upBtnY, Settings.upBtnSize*32, Settings.upBtnSize*32, set2Up);
                        batcher.drawSprite(Settings.rightBtnX, Settings.rightBtnY, Settings.rightBtnSize*32, Settings.rightBtnSize*32, set2Right);

                        batcher.drawSprite(Settings.gBtnX, Settings.gBtnY, Settings.gBtnSize*32, Settings.gBtnSize*32, set2Guard);

                        batcher.drawSprite(Settings.cBtnX, Settings.cBtnY, Settings.cBtnSize*32, Settings.cBtnSize*32, set2Charge);

                        batcher.drawSprite(Settings.aBtnX, Settings.aBtnY, Settings.aBtnSize*32, Settings.aBtnSize*32, set2Attack);

                        batcher.drawSprite(Settings.uBtnX, Settings.uBtnY, Settings.uBtnSize*32, Settings.uBtnSize*32, set2Ultimate);

                        batcher.drawSprite(Settings.sBtnX, Settings.sBtnY, Settings.sBtnSize*32, Settings.sBtnSize*32, set2Super);
                        batcher.endBatch();
                        break;
                }
                // Drawn after the buttons so it stays on top of them.
                if (showMaginfier) {
                    batcher.beginBatch(customizeBtns);
                    batcher.drawSprite(showMaginfierBtnX, showMaginfierBtnY, 20, 48, customizeBtnsSizeBtn);
                    batcher.endBatch();
                }

                // The menu covers everything else: the icons and names sit in two rows of four at
                // fixed spots, and Save and Reset are written over the centers of doneBounds and
                // resetBounds.
                if(showMenu) {
                    batcher.beginBatch(customizeBtns);
                    batcher.drawSprite(240, 150, 300, 200, customizeBtnsMenu);
                    batcher.endBatch();

                    switch(selectedSet) {
                        case SET_1:
                            batcher.beginBatch(set1Btns);
                            batcher.drawSprite(117, 190, 32, 32, set1Left);
                            batcher.drawSprite(195, 190, 32, 32, set1Up);
                            batcher.drawSprite(273, 190, 32, 32, set1Right);
                            batcher.drawSprite(351, 190, 32, 32, set1Guard);
                            batcher.drawSprite(117, 133, 32, 32, set1Charge);
                            batcher.drawSprite(195, 133, 32, 32, set1Attack);
                            batcher.drawSprite(273, 133, 32, 32, set1Super);
                            batcher.drawSprite(351, 133, 32, 32, set1Ultimate);
                            batcher.endBatch();
                            break;
                        case SET_2:
                            batcher.beginBatch(set2Btns);
                            batcher.drawSprite(117, 190, 32, 32, set2Left);
                            batcher.drawSprite(195, 190, 32, 32, set2Up);
                            batcher.drawSprite(273, 190, 32, 32, set2Right);
                            batcher.drawSprite(351, 190, 32, 32, set2Guard);
                            batcher.drawSprite(117, 133, 32, 32, set2Charge);
                            batcher.drawSprite(195, 133, 32, 32, set2Attack);
                            batcher.drawSprite(273, 133, 32, 32, set2Super);
                            batcher.drawSprite(351, 133, 32, 32, set2Ultimate);
                            batcher.endBatch();
                            break;
                    }


                    glText.begin();
                    glText.drawCX("Select a button to place", 240, 220);
                    glText.drawCX("Reset", 353, 60);
                    glText.drawCX("Save", 123, 60);
                    glText.end();
                    glTextSub.begin();
                    glTextSub.drawCX("Left", 117, 150);
                    glTextSub.drawCX("Up", 195, 150);
                    glTextSub.drawCX("Right", 273, 150);
                    glTextSub.drawCX("Guard", 351, 150);
                    glTextSub.drawCX("Charge", 117, 93);
                    glTextSub.drawCX("Attack", 195, 93);
                    glTextSub.drawCX("Super", 273, 93);
                    glTextSub.drawCX("Ultimate", 351, 93);
                    glTextSub.end();
                }
                break;
        }
    }

    /**
     * All fonts and textures are created here rather than in the constructor. present therefore
     * depends on resume having run first, and each resume builds them anew; pause releases them.
     */
    @Override
    public void resume() {
        glTextDisclaimer = new GLText(glGraphics.getGL(), glGame.getAssets());
        glTextDisclaimer.load("nightmarealley.ttf", 40, 2, 2);
        glTextDisclaimerOutline = new GLText(glGraphics.getGL(), glGame.getAssets());
        glTextDisclaimerOutline.load("nightmarealley.ttf", 44, 0, 0);

        glText = new GLText(glGraphics.getGL(), glGame.getAssets());
        glText.load("nightmarealley.ttf", 24, 2, 2);

        glTextSub = new GLText(glGraphics.getGL(), glGame.getAssets());
        glTextSub.load("nightmarealley.ttf", 20, 2, 2);

        // The atlas holds the 480 by 320 background at its origin, the menu directly below it from
        // y 320, and the set pictures and size control to the right of the menu.
        customizeBtns = new Texture(glGame, "customizebtn_assets.png", GL10.GL_LINEAR);
        customizeBtnsBackground = new TextureRegion(customizeBtns, 0, 0, 480, 320);
        customizeBtnsMenu = new TextureRegion(customizeBtns, 0, 320, 300, 171);

        customizeBtnsSet1 = new TextureRegion(customizeBtns, 300, 320, 192, 96);
        customizeBtnsSet2 = new TextureRegion(customizeBtns, 300, 416, 96, 96);

        customizeBtnsSizeBtn = new TextureRegion(customizeBtns, 396, 416, 20, 48);

        // Set 1 regions are 64 by 32, except Up and pause at 32 by 32, which matches the sizes
        // present draws them at for size 1.
        set1Btns = new Texture(glGame, "fightingassets.png", GL10.GL_LINEAR);
        pauseBtn = new TextureRegion(set1Btns, 224, 0, 32, 32);
        set1Left = new TextureRegion(set1Btns, 0, 0, 64, 32);
        set1Up = new TextureRegion(set1Btns, 64, 0, 32, 32);
        set1Right = new TextureRegion(set1Btns, 96, 0, 64, 32);
        set1Guard = new TextureRegion(set1Btns, 160, 0, 64, 32);
        set1Charge = new TextureRegion(set1Btns, 128, 32, 64, 32);
        set1Attack = new TextureRegion(set1Btns, 192, 32, 64, 32);
        set1Super = new TextureRegion(set1Btns, 64, 32, 64, 32);
        set1Ultimate = new TextureRegion(set1Btns, 0, 32, 64, 32);

        // Set 2 is a grid of 64 by 64 tiles, four across and two down; present draws them at 32
        // times size, so size 2 shows them at full resolution and size 1 at half.
        set2Btns = new Texture(glGame, "fightingbuttons.png", GL10.GL_LINEAR);
        set2Left = new TextureRegion(set2Btns, 0, 0, 64, 64);
        set2Up = new TextureRegion(set2Btns, 64, 0, 64, 64);
        set2Right = new TextureRegion(set2Btns, 128, 0, 64, 64);
        set2Guard = new TextureRegion(set2Btns, 192, 0, 64, 64);
        set2Charge = new TextureRegion(set2Btns, 0, 64, 64, 64);
        set2Attack = new TextureRegion(set2Btns, 64, 64, 64, 64);
        set2Super = new TextureRegion(set2Btns, 128, 64, 64, 64);
        set2Ultimate = new TextureRegion(set2Btns, 192, 64, 64, 64);
    }

    @Override
    public void pause() {
        // Releases every texture and font made in resume, so nothing on this screen can be drawn
        // again until resume has run.
        glTextDisclaimer.dispose();
        glTextDisclaimerOutline.dispose();
        glText.dispose();
        glTextSub.dispose();
        customizeBtns.dispose();
        set1Btns.dispose();
        set2Btns.dispose();
    }

    /**
     * Nothing is released here; all of this screen's GL resources are released in pause.
     */
    @Override
    public void dispose() {

    }

    @Override
    public void backPressed() {
        // Back returns to the intro the same way Save does, but without setting Settings.btnsSet
        // or calling saveBtns.
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
    }
}
