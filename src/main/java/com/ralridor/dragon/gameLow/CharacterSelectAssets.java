/*
 * Loads and holds, in public static fields, the textures, regions, animations and click sound that
 * the character and location select screens draw. load ties the whole set to one GLGame and must
 * run before any other loader, because texture() builds every Texture with the stored glGame.
 * loadBtns, loadLocationItems and loadLocationBackground each guard on their own texture field,
 * and the per-variant idle loaders go through the ideals cache. Every Texture made is added to one
 * list, so reload can restore them all after the GL context is recreated while the regions keep
 * pointing at the same Texture objects.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Static assets of the character select screen. LoadingScreen2 calls the loaders on every frame of
 * their time window, so each loads only once per game. The fighters' buttons, the light bar and the
 * backdrops hold one pixel each, the other regions their full size, and a variant's select sprite is
 * its fighter sheet (for example "goku_1.png", "freiza_1.png").
 */
public class CharacterSelectAssets {

    /**
     * charcterSelectBtns, locationSelectBtns and locationSelectBackground also act as loaded
     * flags: their loaders return early while they are non-null, and load sets them back to null
     * for a new game.
     */
    public static Texture charcterSelectBackground, charcterSelectItems, charcterSelectAnimation,
            charcterSelectBtns, locationSelectBtns, locationSelectBackground;
    /**
     * load cuts these from the background and items sheets, except emptyBtn, which loadBtns cuts
     * from the button sheet.
     */
    public static TextureRegion background, lightBar, nextBtn, nextPressedBtn, player1Title, player2Title,
            locationTitle, emptyBtn;
    /**
     * Normal buttons, set by loadBtns from row 0 of the button sheet; they stay null until it
     * runs.
     */
    public static TextureRegion luffyBtn, zoroBtn, sanjiBtn, gokuBtn, vegetaBtn, friezaBtn, gonBtn, killuaBtn,
            hisokaBtn, ichigoBtn, renjiBtn, toshiroBtn, narutoBtn, sasukeBtn, madaraBtn, natsuBtn, grayBtn,
            erzaBtn, midoriyaBtn, katsukiBtn, saitamaBtn, genosBtn, namiBtn, gohanBtn, kurapikaBtn, byakuyaBtn,
            itachiBtn;
    /**
     * Pressed buttons from row 1, each in the same column as its normal button.
     */
    public static TextureRegion luffyPressedBtn, zoroPressedBtn, sanjiPressedBtn, gokuPressedBtn,
            vegetaPressedBtn, friezaPressedBtn, gonPressedBtn, killuaPressedBtn, hisokaPressedBtn,
            ichigoPressedBtn, renjiPressedBtn, toshiroPressedBtn, narutoPressedBtn, sasukePressedBtn,
            madaraPressedBtn, natsuPressedBtn, grayPressedBtn, erzaPressedBtn, midoriyaPressedBtn,
            katsukiPressedBtn, saitamaPressedBtn, genosPressedBtn, namiPressedBtn, gohanPressedBtn,
            kurapikaPressedBtn, byakuyaPressedBtn, itachiPressedBtn;
    /**
     * Full-size 140 by 102 tiles set by loadLocationItems; lockedLocationBtn has no pressed
     * partner.
     */
    public static TextureRegion dragonsDenBtn, dragonsDenPressedBtn, waterfallBtn, waterfallPressedBtn,
            nightCampBtn, nightCampPressedBtn, abandondPlaceBtn, abandondPlacePressedBtn, abandondPortBtn,
            abandondPortPressedBtn, lockedLocationBtn;
    /**
     * Set by loadLocationBackground, one cell of its sheet each.
     */
    public static TextureRegion dragonsDenBackground, waterfallBackground, nightCampBackground,
            abandondPlaceBackground, abandondPortBackground;
    public static Animation scrollLeftBtn;
    /**
     * Created from click.ogg in load; playSound passes any sound on to IntroAssets.playSound.
     */
    public static Sound scrollSound;

    /**
     * Each sprite is the texture of frame 0 of its idle animation, so it is the same Texture
     * object as that animation's sheet and is already in the reload list.
     */
    public static Texture idealLuffySprite, idealZoroSprite, idealSanjiSprite, idealGokuSprite, idealGoku1Sprite,
            idealGoku2Sprite, idealGoku3Sprite, idealVegetaSprite, idealVegeta1Sprite, idealVegeta2Sprite,
            idealFriezaSprite, idealFrieza1Sprite, idealGonSprite, idealKilluaSprite, idealHisokaSprite,
            idealIchigoSprite, idealIchigo1Sprite, idealIchigo2Sprite, idealRenjiSprite, idealToshiroSprite,
            idealNarutoSprite, idealNaruto3Sprite, idealSasukeSprite, idealSasuke1Sprite, idealMadaraSprite,
            idealNatsuSprite, idealGraySprite, idealErzaSprite, idealMidoriyaSprite, idealKatsukiSprite,
            idealSaitamaSprite, idealGenosSprite, idealNamiSprite, idealGohanSprite, idealKurapikaSprite,
            idealByakuyaSprite, idealItachiSprite;
    /**
     * Each load…Ideal method sets one of these; calling it again returns the cached Animation
     * instead of building a second one.
     */
    public static Animation idealLuffyAnimation, idealZoroAnimation, idealSanjiAnimation, idealGokuAnimation,
            idealGoku1Animation, idealGoku2Animation, idealGoku3Animation, idealVegetaAnimation,
            idealVegeta1Animation, idealVegeta2Animation, idealFriezaAnimation, idealFrieza1Animation,
            idealGonAnimation, idealKilluaAnimation, idealHisokaAnimation, idealIchigoAnimation,
            idealIchigo1Animation, idealIchigo2Animation, idealRenjiAnimation, idealToshiroAnimation,
            idealNarutoAnimation, idealNaruto3Animation, idealSasukeAnimation, idealSasuke1Animation,
            idealMadaraAnimation, idealNatsuAnimation, idealGrayAnimation, idealErzaAnimation,
            idealMidoriyaAnimation, idealKatsukiAnimation, idealSaitamaAnimation, idealGenosAnimation,
            idealNamiAnimation, idealGohanAnimation, idealKurapikaAnimation, idealByakuyaAnimation,
            idealItachiAnimation;

    /**
     * The game whose GL context owns the textures; load compares against it to tell a repeated
     * call from a new game.
     */
    static GLGame glGame;
    /** Every texture loaded for the current game, for reload. */
    private static final List<Texture> textures = new ArrayList<>();
    /** The idle animations loaded so far, by sheet name. */
    private static final Map<String, Animation> ideals = new HashMap<>();

    /**
     * Loads the panel art and forgets what was loaded for an earlier game, whose GL context is gone.
     */
    public static void load(GLGame game) {
        // Same game as before, so everything is still loaded and the loading screen's per-frame
        // calls do no work.
        if (game == glGame)
            return;
        glGame = game;
        // Dropping the old textures and cached animations and nulling the three guard fields makes
        // the other loaders rebuild for the new context instead of returning early with stale
        // objects.
        textures.clear();
        ideals.clear();
        charcterSelectBtns = locationSelectBtns = locationSelectBackground = null;

        charcterSelectBackground = texture("characterselectbackground.png");
        background = cell(charcterSelectBackground, 0, 0);
        charcterSelectItems = texture("characterselectitems.png");
        lightBar = cell(charcterSelectItems, 0, 0);
        // The normal and pressed next buttons sit side by side: 382 + 35 = 417, so the pressed one
        // starts where the normal one ends.
        nextBtn = new TextureRegion(charcterSelectItems, 382, 0, 35, 40);
        nextPressedBtn = new TextureRegion(charcterSelectItems, 417, 0, 35, 40);
        // The two player titles share y 0: player 1 spans x 1 to 186 and player 2 spans x 186 to
        // 382, which is where nextBtn begins.
        player1Title = new TextureRegion(charcterSelectItems, 1, 0, 185, 54);
        player2Title = new TextureRegion(charcterSelectItems, 186, 0, 196, 54);
        // Sits directly under player1Title, 54 texels lower and the same width.
        locationTitle = new TextureRegion(charcterSelectItems, 1, 54, 185, 54);
        // The scroll arrow pulses through the eight shades of its frames.
        charcterSelectAnimation = texture("characterselectanimation.png");
        scrollLeftBtn = MatchAssets.frames(charcterSelectAnimation, 0.1f, 0, 0, 48, 80, 8);
        scrollSound = game.getAudio().newSound("click.ogg");
    }

    /**
     * Row 0 of the sheet holds each character's button in roster order, row 1 its pressed button;
     * the cell after the last character is the empty slot.
     */
    public static void loadBtns() {
        if (charcterSelectBtns != null)
            return;
        // texture() uses glGame, so this needs load to have run first for the current game.
        charcterSelectBtns = texture("characterselectbtns.png");
        // btn(x, y) takes the middle of pixel (x, y): column x is the roster slot, row 0 is normal
        // and row 1 is pressed; for example gokuPressedBtn = btn(3, 1) samples 3.25 to 3.75 by
        // 1.25 to 1.75.
        luffyBtn = btn(0, 0); luffyPressedBtn = btn(0, 1);
        zoroBtn = btn(1, 0); zoroPressedBtn = btn(1, 1);
        sanjiBtn = btn(2, 0); sanjiPressedBtn = btn(2, 1);
        gokuBtn = btn(3, 0); gokuPressedBtn = btn(3, 1);
        vegetaBtn = btn(4, 0); vegetaPressedBtn = btn(4, 1);
        friezaBtn = btn(5, 0); friezaPressedBtn = btn(5, 1);
        gonBtn = btn(6, 0); gonPressedBtn = btn(6, 1);
        killuaBtn = btn(7, 0); killuaPressedBtn = btn(7, 1);
        hisokaBtn = btn(8, 0); hisokaPressedBtn = btn(8, 1);
        ichigoBtn = btn(9, 0); ichigoPressedBtn = btn(9, 1);
        renjiBtn = btn(10, 0); renjiPressedBtn = btn(10, 1);
        toshiroBtn = btn(11, 0); toshiroPressedBtn = btn(11, 1);
        narutoBtn = btn(12, 0); narutoPressedBtn = btn(12, 1);
        sasukeBtn = btn(13, 0); sasukePressedBtn = btn(13, 1);
        madaraBtn = btn(14, 0); madaraPressedBtn = btn(14, 1);
        natsuBtn = btn(15, 0); natsuPressedBtn = btn(15, 1);
        grayBtn = btn(16, 0); grayPressedBtn = btn(16, 1);
        erzaBtn = btn(17, 0); erzaPressedBtn = btn(17, 1);
        midoriyaBtn = btn(18, 0); midoriyaPressedBtn = btn(18, 1);
        katsukiBtn = btn(19, 0); katsukiPressedBtn = btn(19, 1);
        saitamaBtn = btn(20, 0); saitamaPressedBtn = btn(20, 1);
        genosBtn = btn(21, 0); genosPressedBtn = btn(21, 1);
        namiBtn = btn(22, 0); namiPressedBtn = btn(22, 1);
        gohanBtn = btn(23, 0); gohanPressedBtn = btn(23, 1);
        kurapikaBtn = btn(24, 0); kurapikaPressedBtn = btn(24, 1);
        byakuyaBtn = btn(25, 0); byakuyaPressedBtn = btn(25, 1);
        itachiBtn = btn(26, 0); itachiPressedBtn = btn(26, 1);
        // Column 27, one past itachi at 26; only a row-0 cell is taken for the empty slot.
        emptyBtn = btn(27, 0);
    }

    /**
     * Each loader assigns the animation first and then reads its sprite from keyFrames[0].texture,
     * all in one expression; a repeated call gets the cached animation, so both fields receive the
     * same objects again.
     */
    public static void loadLuffyIdeal() { idealLuffySprite = (idealLuffyAnimation = idle("luffy")).keyFrames[0].texture; }
    public static void loadZoroIdeal() { idealZoroSprite = (idealZoroAnimation = idle("zoro")).keyFrames[0].texture; }
    public static void loadSanjiIdeal() { idealSanjiSprite = (idealSanjiAnimation = idle("sanji")).keyFrames[0].texture; }
    public static void loadGokuIdeal() { idealGokuSprite = (idealGokuAnimation = idle("goku")).keyFrames[0].texture; }
    public static void loadGoku1Ideal() { idealGoku1Sprite = (idealGoku1Animation = idle("goku_1")).keyFrames[0].texture; }
    public static void loadGoku2Ideal() { idealGoku2Sprite = (idealGoku2Animation = idle("goku_2")).keyFrames[0].texture; }
    public static void loadGoku3Ideal() { idealGoku3Sprite = (idealGoku3Animation = idle("goku_3")).keyFrames[0].texture; }
    public static void loadVegetaIdeal() { idealVegetaSprite = (idealVegetaAnimation = idle("vegeta")).keyFrames[0].texture; }
    public static void loadVegeta1Ideal() { idealVegeta1Sprite = (idealVegeta1Animation = idle("vegeta_1")).keyFrames[0].texture; }
    public static void loadVegeta2Ideal() { idealVegeta2Sprite = (idealVegeta2Animation = idle("vegeta_2")).keyFrames[0].texture; }
    public static void loadFriezaIdeal() { idealFriezaSprite = (idealFriezaAnimation = idle("frieza")).keyFrames[0].texture; }
    public static void loadFrieza1Ideal() { idealFrieza1Sprite = (idealFrieza1Animation = idle("freiza_1")).keyFrames[0].texture; }
    public static void loadGonIdeal() { idealGonSprite = (idealGonAnimation = idle("gon")).keyFrames[0].texture; }
    public static void loadKilluaIdeal() { idealKilluaSprite = (idealKilluaAnimation = idle("killua")).keyFrames[0].texture; }
    public static void loadHisokaIdeal() { idealHisokaSprite = (idealHisokaAnimation = idle("hisoka")).keyFrames[0].texture; }
    public static void loadIchigoIdeal() { idealIchigoSprite = (idealIchigoAnimation = idle("ichigo")).keyFrames[0].texture; }
    public static void loadIchigo1Ideal() { idealIchigo1Sprite = (idealIchigo1Animation = idle("ichigo_1")).keyFrames[0].texture; }
    public static void loadIchigo2Ideal() { idealIchigo2Sprite = (idealIchigo2Animation = idle("ichigo_2")).keyFrames[0].texture; }
    public static void loadRenjiIdeal() { idealRenjiSprite = (idealRenjiAnimation = idle("renji")).keyFrames[0].texture; }
    public static void loadToshiroIdeal() { idealToshiroSprite = (idealToshiroAnimation = idle("toshiro")).keyFrames[0].texture; }
    public static void loadNarutoIdeal() { idealNarutoSprite = (idealNarutoAnimation = idle("naruto")).keyFrames[0].texture; }
    public static void loadNaruto3Ideal() { idealNaruto3Sprite = (idealNaruto3Animation = idle("naruto_1")).keyFrames[0].texture; }
    public static void loadSasukeIdeal() { idealSasukeSprite = (idealSasukeAnimation = idle("sasuke")).keyFrames[0].texture; }
    public static void loadSasuke1Ideal() { idealSasuke1Sprite = (idealSasuke1Animation = idle("sasuke_1")).keyFrames[0].texture; }
    public static void loadMadaraIdeal() { idealMadaraSprite = (idealMadaraAnimation = idle("madara")).keyFrames[0].texture; }
    public static void loadNatsuIdeal() { idealNatsuSprite = (idealNatsuAnimation = idle("natsu")).keyFrames[0].texture; }
    public static void loadGrayIdeal() { idealGraySprite = (idealGrayAnimation = idle("gray")).keyFrames[0].texture; }
    public static void loadErzaIdeal() { idealErzaSprite = (idealErzaAnimation = idle("erza")).keyFrames[0].texture; }
    public static void loadMidoriyaIdeal() { idealMidoriyaSprite = (idealMidoriyaAnimation = idle("midoriya")).keyFrames[0].texture; }
    public static void loadKatsukiIdeal() { idealKatsukiSprite = (idealKatsukiAnimation = idle("katsuki")).keyFrames[0].texture; }
    public static void loadSaitamaIdeal() { idealSaitamaSprite = (idealSaitamaAnimation = idle("saitama")).keyFrames[0].texture; }
    public static void loadGenosIdeal() { idealGenosSprite = (idealGenosAnimation = idle("genos")).keyFrames[0].texture; }
    public static void loadNamiIdeal() { idealNamiSprite = (idealNamiAnimation = idle("nami")).keyFrames[0].texture; }
    public static void loadGohanIdeal() { idealGohanSprite = (idealGohanAnimation = idle("gohan")).keyFrames[0].texture; }
    public static void loadKurapikaIdeal() { idealKurapikaSprite = (idealKurapikaAnimation = idle("kurapika")).keyFrames[0].texture; }
    public static void loadByakuyaIdeal() { idealByakuyaSprite = (idealByakuyaAnimation = idle("byakuya")).keyFrames[0].texture; }
    public static void loadItachiIdeal() { idealItachiSprite = (idealItachiAnimation = idle("itachi")).keyFrames[0].texture; }

    /**
     * Row 0 holds the tiles in the order Dragon Den, Waterfall, Night Camp, Abandoned Place,
     * Abandoned Port, locked; row 1 their pressed tiles.
     */
    public static void loadLocationItems() {
        // Same guard as in loadBtns, cleared by load.
        if (locationSelectBtns != null)
            return;
        locationSelectBtns = texture("locationselectbtns.png");
        // tile(x, y) cuts from x * 140, y * 102; for example abandondPortPressedBtn = tile(4, 1)
        // covers x 560 to 700 and y 102 to 204.
        dragonsDenBtn = tile(0, 0);
        dragonsDenPressedBtn = tile(0, 1);
        waterfallBtn = tile(1, 0);
        waterfallPressedBtn = tile(1, 1);
        nightCampBtn = tile(2, 0);
        nightCampPressedBtn = tile(2, 1);
        abandondPlaceBtn = tile(3, 0);
        abandondPlacePressedBtn = tile(3, 1);
        abandondPortBtn = tile(4, 0);
        abandondPortPressedBtn = tile(4, 1);
        // Column 5 follows the five locations; no pressed cell is cut for it.
        lockedLocationBtn = tile(5, 0);
    }

    /**
     * The backdrops, in the tiles' order.
     */
    public static void loadLocationBackground() {
        if (locationSelectBackground != null)
            return;
        locationSelectBackground = texture("locationselectbackground.png");
        // cell(x, 0) centres on pixel x of row 0, one pixel per location, in the tile order.
        dragonsDenBackground = cell(locationSelectBackground, 0, 0);
        waterfallBackground = cell(locationSelectBackground, 1, 0);
        nightCampBackground = cell(locationSelectBackground, 2, 0);
        abandondPlaceBackground = cell(locationSelectBackground, 3, 0);
        abandondPortBackground = cell(locationSelectBackground, 4, 0);
    }

    /**
     * Reloads every texture after the GL context is recreated; the regions and the screen keep
     * their references.
     */
    public static void reload() {
        // Only textures created through texture() are in this list, in creation order; the Sound
        // is not touched here.
        for (Texture texture : textures)
            texture.reload();
    }

    public static void playSound(Sound sound) {
        IntroAssets.playSound(sound);
    }

    /**
     * A variant's idle animation, cut from its own sheet where RosterAssets cuts it, loaded once;
     * the sheet is also its select sprite.
     */
    private static Animation idle(String sheet) {
        // The cache key is the sheet name, not the loader, so two loaders naming the same sheet
        // would share one Animation and one Texture.
        Animation idle = ideals.get(sheet);
        if (idle == null) {
            // The sheet goes through texture(), so it joins the reload list before the animation
            // is cached.
            idle = MatchAssets.frames(texture(sheet + ".png"), 0.1f, 0, 128, 64, 64, 4);
            ideals.put(sheet, idle);
        }
        return idle;
    }

    /**
     * charcterSelectBtns must already be set by loadBtns, or the regions get a null texture.
     */
    private static TextureRegion btn(int x, int y) {
        return cell(charcterSelectBtns, x, y);
    }

    /**
     * Unlike the one-pixel cells, tiles are full-size regions at fixed 140 by 102 steps.
     */
    private static TextureRegion tile(int x, int y) {
        return new TextureRegion(locationSelectBtns, x * 140, y * 102, 140, 102);
    }

    private static Texture texture(String file) {
        Texture texture = new Texture(glGame, file, GL10.GL_NEAREST);
        // Every texture is recorded at creation, so whichever loader built it, reload will restore
        // it.
        textures.add(texture);
        return texture;
    }

    /**
     * The middle of the one-pixel cell (x, y), so that no neighbouring cell bleeds in.
     */
    private static TextureRegion cell(Texture texture, int x, int y) {
        // For example, cell(t, 2, 0) spans 2.25 to 2.75 by 0.25 to 0.75, so sampling stays inside
        // pixel 2 even near the edges.
        return new TextureRegion(texture, x + 0.25f, y + 0.25f, 0.5f, 0.5f);
    }
}
