/*
 * Keeps two separate lists of CharacterListItem, one per player panel, filled by setItems from the
 * roster arrays and the character table. Slot-based getters find an item by scanning for the
 * position it reports now, so they follow scrolling. Id-based methods index the list directly at
 * id - 1, which holds because setItems adds items in roster order and nothing reorders them. The
 * move and reset methods shift or restore every item of one panel at once.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * The roster of the character select screen, once for each player's panel. Items are in roster
 * order, so the item with _ID n is at index n - 1. The "At" methods take a visible slot 1 to
 * maxCharacters; the "2" variants act on player 2's panel.
 */
public class CharacterList {
    /**
     * Each roster entry gets a separate item object in each list, so scrolling, locking or
     * resetting one panel leaves the other unchanged unless a method updates both.
     */
    public List<CharacterListItem> itemsPlayer1;
    public List<CharacterListItem> itemsPlayer2;
    public int maxCharacters = 18;
    public int itemWidth;
    public int itemHeigth;

    /**
     * capacity only presizes the lists; both stay empty until setItems runs.
     */
    public CharacterList(int capacity, int itemWidth, int itemHeigth) {
        itemsPlayer1 = new ArrayList<>(capacity);
        itemsPlayer2 = new ArrayList<>(capacity);
        this.itemWidth = itemWidth;
        this.itemHeigth = itemHeigth;
    }

    /**
     * Builds one item per roster entry, with _ID and slot n + 1 for entry n. Slots run down
     * columns of three, 42 apart; each column is 60 to the right and 20 higher (player 1, from
     * (x1, y1)) or lower (player 2, from (x2, y2)), the step CharacterListItem scrolls by. An
     * entry with no row in the character table is an empty slot with the empty button.
     */
    public void setItems(float x1, float y1, float x2, float y2, CharactersDataReader reader,
                         String[][] fullNames, String[] animeNames, Texture[][] idealSprites,
                         Animation[][] idealAnimations, TextureRegion[] btns, TextureRegion[] pressedBtns) {
        // fullNames sets the roster length, so every other array passed in must have at least that
        // many entries.
        for (int i = 0; i < fullNames.length; i++) {
            CharactersStatus row = reader.getSingleRow(i + 1);
            boolean available = row != null;
            TextureRegion btn = btns[i] != null ? btns[i] : CharacterSelectAssets.emptyBtn;
            TextureRegion pressedBtn = pressedBtns[i] != null ? pressedBtns[i] : CharacterSelectAssets.emptyBtn;
            // Both panels' items share the same button regions and arrays; only their positions
            // differ.
            for (int player = 1; player <= 2; player++) {
                // i / 3 picks the column and i % 3 the row within it. For example, i = 4 is column
                // 1, row 1, so player 1's x0 is x1 + 60.
                float x0 = (player == 1 ? x1 : x2) + i / 3 * 60;
                // For i = 4, player 1's y0 is y1 + 20 - 42 = y1 - 22, and player 2's is y2 - 20 -
                // 42 = y2 - 62.
                float y0 = (player == 1 ? y1 + i / 3 * 20 : y2 - i / 3 * 20) - i % 3 * 42;
                (player == 1 ? itemsPlayer1 : itemsPlayer2).add(new CharacterListItem(x0, y0, x0 + 20, y0 + 21,
                        itemWidth, itemHeigth, i + 1, i + 1, available ? row.getName() : null, available,
                        available && row.getUnlocked() == 0, fullNames[i], animeNames[i], idealSprites[i],
                        idealAnimations[i], btn, pressedBtn, available ? row.getTransUnlocked() : null));
            }
        }
    }

    /** The item shown at this slot, or null if none is. */
    private static CharacterListItem at(List<CharacterListItem> items, int pos) {
        // The first item reporting this position wins, and the scan is linear in the roster size
        // on every call.
        for (CharacterListItem item : items)
            if (item.getPosition() == pos)
                return item;
        return null;
    }

    /**
     * Like most slot getters below, this dereferences the result of at directly, so pos must be a
     * slot that some item holds; otherwise a NullPointerException is thrown.
     */
    public String getFullNameAt(int pos, int transformationLevel) {
        return at(itemsPlayer1, pos).getFullName(transformationLevel);
    }

    public String getFullName2At(int pos, int transformationLevel) {
        return at(itemsPlayer2, pos).getFullName(transformationLevel);
    }

    public String[] getFullNamesAt(int pos) {
        return at(itemsPlayer1, pos).getFullName();
    }

    public String[] getFullNames2At(int pos) {
        return at(itemsPlayer2, pos).getFullName();
    }

    public String getAnimeNameAt(int pos) {
        return at(itemsPlayer1, pos).getAnimeName();
    }

    public String getAnimeName2At(int pos) {
        return at(itemsPlayer2, pos).getAnimeName();
    }

    /** The transformation flags, null for an empty slot. */
    public String getTransUnlockedAt(int pos) {
        return at(itemsPlayer1, pos).getTransUnlocked();
    }

    public String getTransUnlocked2At(int pos) {
        return at(itemsPlayer2, pos).getTransUnlocked();
    }

    /**
     * id runs from 1 to the roster length; any other value throws IndexOutOfBoundsException.
     */
    public String getTransUnlocked(int id) {
        return itemsPlayer1.get(id - 1).getTransUnlocked();
    }

    /**
     * Both panels are updated so that their transformation flags stay the same.
     */
    public void setTransUnlocked(int id, String transUnlocked) {
        itemsPlayer1.get(id - 1).setTransUnlocked(transUnlocked);
        itemsPlayer2.get(id - 1).setTransUnlocked(transUnlocked);
    }

    public boolean isLockedAt(int pos) {
        return at(itemsPlayer1, pos).isLocked();
    }

    public boolean isLocked2At(int pos) {
        return at(itemsPlayer2, pos).isLocked();
    }

    /** False for an empty slot and for a value that is no slot (nothing pressed, a location). */
    public boolean isAvailableAt(int pos) {
        // Unlike the other slot getters, this checks for null, so it can be called with any
        // pressed value.
        CharacterListItem item = at(itemsPlayer1, pos);
        return item != null && item.isAvailable();
    }

    public boolean isAvailable2At(int pos) {
        CharacterListItem item = at(itemsPlayer2, pos);
        return item != null && item.isAvailable();
    }

    /**
     * Only player 1's panel is checked, so an item unlocked only through unlock2At still counts as
     * locked here.
     */
    public boolean isAllUnlocked() {
        for (CharacterListItem item : itemsPlayer1)
            if (item.isLocked())
                return false;
        return true;
    }

    public PlayerData.Players getCharacterAt(int pos) {
        return at(itemsPlayer1, pos).getName();
    }

    public PlayerData.Players getCharacter2At(int pos) {
        return at(itemsPlayer2, pos).getName();
    }

    public int getIdAt(int pos) {
        return at(itemsPlayer1, pos).get_ID();
    }

    public int getId2At(int pos) {
        return at(itemsPlayer2, pos).get_ID();
    }

    /**
     * Only player 1's copy is unlocked; player 2's item for the same id stays locked until
     * unlock2At is called.
     */
    public void unlockAt(int id) {
        itemsPlayer1.get(id - 1).setLocked(false);
    }

    public void unlock2At(int id) {
        itemsPlayer2.get(id - 1).setLocked(false);
    }

    public Texture getIdealSpriteAt(int pos, int transformationLevel) {
        return at(itemsPlayer1, pos).getIdealSprite(transformationLevel);
    }

    public Texture getIdealSprite2At(int pos, int transformationLevel) {
        return at(itemsPlayer2, pos).getIdealSprite(transformationLevel);
    }

    public Animation getIdealAnimationAt(int pos, int transformationLevel) {
        return at(itemsPlayer1, pos).getIdealAnimation(transformationLevel);
    }

    public Animation getIdealAnimation2At(int pos, int transformationLevel) {
        return at(itemsPlayer2, pos).getIdealAnimation(transformationLevel);
    }

    public float getbtnX(int pos) {
        return at(itemsPlayer1, pos).x0;
    }

    public float getbtn2X(int pos) {
        return at(itemsPlayer2, pos).x0;
    }

    public float getBtnY(int pos) {
        return at(itemsPlayer1, pos).y0;
    }

    public float getBtn2Y(int pos) {
        return at(itemsPlayer2, pos).y0;
    }

    public TextureRegion getBtnAt(int pos) {
        return at(itemsPlayer1, pos).getBtn();
    }

    public TextureRegion getBtn2At(int pos) {
        return at(itemsPlayer2, pos).getBtn();
    }

    public TextureRegion getPressedBtnAt(int pos) {
        return at(itemsPlayer1, pos).getPressedBtn();
    }

    public TextureRegion getPressedBtn2At(int pos) {
        return at(itemsPlayer2, pos).getPressedBtn();
    }

    /**
     * Every item moves, not just the visible ones, so the slot each item reports can change and
     * later "At" lookups find different items.
     */
    public void moveRight() {
        for (CharacterListItem item : itemsPlayer1)
            item.moveRight();
    }

    public void moveLeft() {
        for (CharacterListItem item : itemsPlayer1)
            item.moveLeft();
    }

    public void moveRight2() {
        for (CharacterListItem item : itemsPlayer2)
            item.moveRight2();
    }

    public void moveLeft2() {
        for (CharacterListItem item : itemsPlayer2)
            item.moveLeft2();
    }

    /**
     * Each item restores its own state through reset; player 2's panel needs reset2Btns as well.
     */
    public void resetBtns() {
        for (CharacterListItem item : itemsPlayer1)
            item.reset();
    }

    public void reset2Btns() {
        for (CharacterListItem item : itemsPlayer2)
            item.reset2();
    }
}
