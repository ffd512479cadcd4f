/*
 * Builds a CharacterList the way the select screen does, from a launched HostedGame, the loaded
 * select-screen assets and a generated names table, then checks slot lookups, button positions,
 * scrolling, unlocking and the asset loaders. build() runs before each test, so each test starts
 * from a fresh game and list. Entry i at level l is named "name i l". Entries with level 0 keep
 * one null name and get no anime name or button. Slots are numbered from 1 and show ids, so entry
 * i has id i + 1.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.HostedGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CharacterListTest {

    /** Transformation levels of each roster entry as CharacterSelectScreen3 lists them; 0 = no character. */
    private static final int[] LEVELS = {1, 1, 1, 4, 3, 2, 1, 1, 1, 3, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1,
            0, 1, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0};

    private HostedGame game;
    private CharacterList list;

    /** The list as CharacterSelectScreen3 builds it, from the table GLGame.onCreate seeds. */
    @Before
    public void build() {
        game = HostedGame.launch();
        CharacterSelectAssets.load(game);
        CharacterSelectAssets.loadBtns();
        int n = LEVELS.length;
        String[][] names = new String[n][];
        String[] animeNames = new String[n];
        Texture[][] sprites = new Texture[n][];
        Animation[][] animations = new Animation[n][];
        TextureRegion[] btns = new TextureRegion[n];
        for (int i = 0; i < n; i++) {
            // Math.max gives even a level-0 entry a one-element array, which stays null.
            names[i] = new String[Math.max(LEVELS[i], 1)];
            for (int level = 0; level < LEVELS[i]; level++)
                names[i][level] = "name " + i + " " + level;
            sprites[i] = new Texture[names[i].length];
            animations[i] = new Animation[names[i].length];
            // Only entries that hold a character get an anime name and a button; the rest stay
            // null.
            if (LEVELS[i] > 0) {
                animeNames[i] = "anime " + i;
                btns[i] = CharacterSelectAssets.luffyBtn;
            }
        }
        list = new CharacterList(40, 80, 40);
        list.setItems(49, 149, 49, 244, game.charactersDataReader, names, animeNames, sprites, animations, btns, btns);
    }

    @Test
    public void slotsShowTheTableRowsInRosterOrder() {
        // Slot 1 of player 1 shows Luffy, and slot 6 of player 2's panel shows Freiza.
        assertEquals(PlayerData.Players.LUFFY, list.getCharacterAt(1));
        assertFalse(list.isLockedAt(1));
        assertTrue(list.isLockedAt(2));
        assertEquals(PlayerData.Players.FREIZA, list.getCharacter2At(6));
        // Slot 4 is entry 3 with four levels, so it has four full names and a four-field unlock
        // string with only the first level open.
        assertEquals("1 0 0 0", list.getTransUnlockedAt(4));
        assertEquals(4, list.getFullNamesAt(4).length);
        assertEquals("name 9 2", list.getFullName2At(10, 2));
        // Slot 1 of player 1 is at (49, 149); player 2's columns fall where player 1's rise.
        assertEquals("49.0 107.0 109.0 169.0 224.0", list.getbtnX(2) + " " + list.getBtnY(2) + " "
                + list.getbtnX(4) + " " + list.getBtnY(4) + " " + list.getBtn2Y(4));
        // Position 0, negative positions and positions past the 39 ids are unavailable in both
        // panels.
        for (int pos : new int[] {0, -1, 51, 55})
            assertFalse(list.isAvailableAt(pos) || list.isAvailable2At(pos));
    }

    @Test
    public void scrollingBringsEmptySlotsWithTheEmptyButton() {
        // Each moveRight shifts the slots by one column of three ids. Seven steps move the last
        // id, 39, from position 39 to 18, and id 1 to -20.
        int steps = 0;
        while (list.itemsPlayer1.get(list.itemsPlayer1.size() - 1).getPosition() > 18) {
            float x = list.getbtnX(1), y = list.getBtnY(1);
            list.moveRight();
            steps++;
            // The next column moves exactly onto the slots of the one before.
            assertEquals(x + " " + y, list.getbtnX(1) + " " + list.getBtnY(1));
        }
        assertEquals(7, steps);
        assertTrue(list.itemsPlayer1.get(0).getPosition() < 1);
        // Slot 18 now shows id 39, which has no row in the table.
        assertFalse(list.isAvailableAt(18));
        assertNull(list.getFullNameAt(18, 0));
        assertNull(list.getTransUnlockedAt(18));
        assertSame(CharacterSelectAssets.emptyBtn, list.getBtnAt(18));
        // Slot 16 now shows id 37, which has a level-1 character.
        assertEquals(PlayerData.Players.ITACHI, list.getCharacterAt(16));
        list.moveLeft();
        // resetBtns restores the starting layout even after scrolling, so slot 1 again holds id 1
        // at (49, 149).
        list.resetBtns();
        assertEquals(1, list.getIdAt(1));
        assertEquals("49.0 149.0", list.getbtnX(1) + " " + list.getBtnY(1));
        // moveRight2 scrolls only player 2's panel, so its slot 1 now shows id 4.
        list.moveRight2();
        assertEquals(4, list.getId2At(1));
    }

    @Test
    public void unlockingActsOnTheItemWithThatIdInEachPanel() {
        list.moveRight();
        // unlockAt takes an id. After one scroll, id 5 sits at player 1's slot 2, which unlocks,
        // while player 2's unscrolled slot 5 stays locked.
        list.unlockAt(5);
        assertFalse(list.isLockedAt(2));
        assertTrue(list.isLocked2At(5));
        list.unlock2At(5);
        assertFalse(list.isLocked2At(5));
        list.setTransUnlocked(4, "1 1 0 0");
        // After the scroll, id 4 appears at player 1's slot 1 and player 2's slot 4, and all three
        // lookups read the same string.
        assertEquals("1 1 0 0/1 1 0 0/1 1 0 0", list.getTransUnlocked(4) + "/" + list.getTransUnlocked2At(4)
                + "/" + list.getTransUnlockedAt(1));
        assertFalse(list.isAllUnlocked());
        // Unlocking every id 1 to 39 through unlockAt alone is enough for isAllUnlocked.
        for (int id = 1; id <= LEVELS.length; id++)
            list.unlockAt(id);
        assertTrue(list.isAllUnlocked());
    }

    /** LoadingScreen2 calls every loader on each frame of its window; each variant has its own sheet. */
    @Test
    public void everyLoaderFindsItsFilesAndLoadsOnce() throws Exception {
        // Each public no-argument load method is called twice, as two frames of a loading window.
        for (int frame = 0; frame < 2; frame++)
            for (Method loader : CharacterSelectAssets.class.getMethods())
                if (loader.getName().startsWith("load") && loader.getParameterCount() == 0)
                    loader.invoke(null);
        Texture goku = CharacterSelectAssets.idealGokuSprite;
        CharacterSelectAssets.loadGokuIdeal();
        // Calling a loader again keeps the Texture it already made rather than loading a new one.
        assertSame(goku, CharacterSelectAssets.idealGokuSprite);
        Set<Object> sprites = new HashSet<>();
        // Every public field must be set. Fields ending in Sprite go into a set, so a shared sheet
        // counts once, and 37 distinct sheets must remain.
        for (Field field : CharacterSelectAssets.class.getFields()) {
            assertNotNull(field.getName(), field.get(null));
            if (field.getName().endsWith("Sprite"))
                sprites.add(field.get(null));
        }
        assertEquals(37, sprites.size());
    }
}
