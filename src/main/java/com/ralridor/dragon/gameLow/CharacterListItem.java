/*
 * Holds one selectable character on a selection grid: its on-screen polygon, slot position,
 * availability and lock state, per-transformation names, sprites and animations, and button
 * regions. Rendering draws a button and an optional lock centred on the shape's lower edge. Each
 * of the four move methods shifts the slot by three positions and the shape by 60 horizontally and
 * 20 vertically. The two reset methods snap position back to _ID while undoing whole steps of such
 * moves: reset pairs with moveLeft/moveRight, and reset2 with moveLeft2/moveRight2, since their
 * vertical signs differ.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.math.Polygon;

public class CharacterListItem extends Polygon {
    private int _ID;
    private int position;
    private boolean available;
    private boolean locked;
    private String transUnlocked;
    /**
     * Count of transformation levels, taken from fullName's length; getIdealSprite uses it as the
     * bound for its fallback.
     */
    private int transAmount;
    private String[] fullName;
    private String animeName;
    private Texture[] idealSprite;
    private Animation[] idealAnimation;
    private TextureRegion btn;
    private TextureRegion pressedBtn;
    /**
     * Stays null for an unavailable character, because the constructor resolves it only when
     * available is true.
     */
    private PlayerData.Players name;

    public CharacterListItem(float x0, float y0, float x1, float y1, float width, float height, int _ID,
                             int position, String name, boolean available, boolean locked, String[] fullName, String animeName,
                             Texture[] idealSprite, Animation[] idealAnimation, TextureRegion btn, TextureRegion pressedBtn, String transUnlocked) {
        super(x0, y0, x1, y1, width, height);
        this._ID = _ID;
        this.position = position;
        this.available = available;
        this.locked = locked;
        this.transUnlocked = transUnlocked;
        // fullName must be non-null, since its length is read here.
        this.transAmount = fullName.length;
        this.fullName = fullName;
        this.animeName = animeName;
        this.idealSprite = idealSprite;
        this.idealAnimation = idealAnimation;
        this.btn = btn;
        this.pressedBtn = pressedBtn;
        // An unavailable character can never show as locked and skips the enum lookup. An
        // available one needs name to match a Players constant ignoring case, or valueOf throws
        // IllegalArgumentException.
        if (!this.available)
            this.locked = false;
        else
            this.name = PlayerData.Players.valueOf(name.toUpperCase());
    }

    public void renderBtn(SpriteBatcher batcher, TextureRegion availableBtn, TextureRegion unavailableBtn) {
        // Centres the 81 by 41 button on the shape's horizontal middle at its lower y.
        batcher.drawSprite(x0 + width / 2, y0, 81f, 41f, availabilty(availableBtn, unavailableBtn));
    }

    public void renderLock(SpriteBatcher batcher, TextureRegion lock) {
        if (locked)
            batcher.drawSprite(x0 + width / 2, y0, 20f, 38f, lock);
    }

    private TextureRegion availabilty(TextureRegion availableBtn, TextureRegion unavailableBtn) {
        if (!available)
            return unavailableBtn;
        return availableBtn;
    }

    /*
     * CHANGE THESE VALUES IF CHARACTER WIDTH AND HEIGHT CHANGES
     */
    public void moveRight() {
        // Each step is three positions for 60 and 20 units of shift, the same ratio reset uses to
        // undo steps.
        position -= 3;
        x0 -= 60f;
        x1 -= 60f;
        y0 -= 20f;
        y1 -= 20f;
    }

    /*
     * CHANGE THESE VALUES IF CHARACTER WIDTH AND HEIGHT CHANGES
     */
    public void moveLeft() {
        position += 3;
        x0 += 60f;
        x1 += 60f;
        y0 += 20f;
        y1 += 20f;

    }

    /*
     * CHANGE THESE VALUES IF CHARACTER WIDTH AND HEIGHT CHANGES
     */
    public void moveRight2() {
        position -= 3;
        x0 -= 60f;
        x1 -= 60f;
        y0 += 20f;
        y1 += 20f;
    }

    /*
     * CHANGE THESE VALUES IF CHARACTER WIDTH AND HEIGHT CHANGES
     */
    public void moveLeft2() {
        position += 3;
        x0 += 60f;
        x1 += 60f;
        y0 -= 20f;
        y1 -= 20f;
    }

    /*
      * CHANGE THESE VALUES IF CHARACTER WIDTH/HEIGHT CHANGES AND AMOUNT OF COLUMNS
      */
    public void reset() {
        // Integer division by 3 gives the number of whole steps between position and _ID. For _ID
        // 4 and position 10, (4 - 10) / 3 is -2, so x moves by -120 and y by -40, undoing two
        // moveLeft calls, and position becomes 4.
        x0 += (_ID - position) / 3 * 60;
        x1 += (_ID - position) / 3 * 60;
        y0 += (_ID - position) / 3 * 20f;
        y1 += (_ID - position) / 3 * 20f;
        // Equivalent to position = _ID; it runs after the coordinate shifts because they read the
        // old position.
        position += _ID - position;
    }

    /*
    * CHANGE THESE VALUES IF POLYGON WIDTH/HEIGHT CHANGES AND AMOUNT OF COLUMNS
     */
    public void reset2() {
        // Uses the same step count as reset, but y moves the opposite way, matching moveLeft2 and
        // moveRight2.
        x0 += (_ID - position) / 3 * 60;
        x1 += (_ID - position) / 3 * 60;
        y0 -= (_ID - position) / 3 * 20f;
        y1 -= (_ID - position) / 3 * 20f;
        position += _ID - position;
    }

    public int get_ID() {
        return _ID;
    }

    public int getPosition() {
        return position;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTransUnlocked(String transUnlocked) {
        this.transUnlocked = transUnlocked;
    }

    public PlayerData.Players getName() {
        return name;
    }

    public String[] getFullName() {
        return fullName;
    }

    public String getFullName(int transformationLevel) {
        return fullName[transformationLevel];
    }

    /*
     * RETURNS CHARACTER SERIES NAME
      */
    public String getAnimeName() {
        return animeName;
    }

    public Texture[] getIdealSprite() {
        return idealSprite;
    }

    /*
     * FALLS BACK TO THE BASE SPRITE FOR UNKNOWN TRANSFORMATION LEVELS
      */
    public Texture getIdealSprite(int transformationLevel) {
        // Any level at or past the number of full names maps to level 0.
        if (transformationLevel >= transAmount)
            transformationLevel  = 0;
        return idealSprite[transformationLevel];
    }

    public Animation[] getIdealAnimation() {
        return idealAnimation;
    }

    public Animation getIdealAnimation(int transformationLevel) {
        // Indexes directly, with no fallback to level 0.
        return idealAnimation[transformationLevel];
    }

    public TextureRegion getBtn() {
        return btn;
    }

    public TextureRegion getPressedBtn() {
        return pressedBtn;
    }

    public String getTransUnlocked() {
        return transUnlocked;
    }


}
