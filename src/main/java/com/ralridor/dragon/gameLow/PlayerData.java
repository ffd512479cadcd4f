package com.ralridor.dragon.gameLow;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The choices made on the select screens: both fighters and their transformation levels, the
 * location and the difficulty. Handed on to the loading screen and the match.
 */
public class PlayerData {

    /** The roster; each name is the stored character name in upper case. */
    public enum Players {
        LUFFY, ZORO, SANJI, GOKU, VEGETA, FREIZA, GON, KILLUA, HISOKA, ICHIGO, RENJI, TOSHIRO,
        NARUTO, SASUKE, MADARA, NATSU, GRAY, ERZA, MIDORIYA, KATSUKI, SAITAMA, GENOS, NAMI, GOHAN,
        KURAPIKA, BYAKUYA, ITACHI
    }

    public enum Locations {
        DragonDen, NightCamp, Waterfall, AbandonedPlace, AbandonedPort
    }

    static final int PLAYER_WIDTH = 128, PLAYER_HEIGHT = 128;

    private Players player1, player2;
    private int player1transformationLevel, player2transformationLevel;
    private Locations location = Locations.DragonDen;
    /** The location's index on the select screen (its database id - 100). */
    public int locationSelected;
    /** 0 easy, 1 hard. */
    int difficulty;
    /** 1 is a Bluetooth match between two phones, 0 a match against the computer. */
    public int gameMode;
    /** Player 1's life carried over into the next survival match. */
    int player1HealthSurvival;
    private final List<Players> unlockedPlayers = new ArrayList<>();
    private final Random random = new Random();

    public Players getPlayer1() {
        return player1;
    }

    public void setPlayer1(Players player1) {
        this.player1 = player1;
    }

    public Players getPlayer2() {
        return player2;
    }

    public void setPlayer2(Players player2) {
        this.player2 = player2;
    }

    public int getPlayer1transformationLevel() {
        return player1transformationLevel;
    }

    public void setPlayer1transformationLevel(int level) {
        player1transformationLevel = level;
    }

    public int getPlayer2transformationLevel() {
        return player2transformationLevel;
    }

    public void setPlayer2transformationLevel(int level) {
        player2transformationLevel = level;
    }

    public Locations getLocation() {
        return location;
    }

    public void setLocation(Locations location) {
        this.location = location;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setPlayer1HealthSurvivial(int lifePoints) {
        player1HealthSurvival = lifePoints;
    }

    /**
     * Survival hands over every roster slot, and an empty slot has no player, so null is dropped.
     */
    public void addUnlockedPlayer(Players player) {
        if (player != null)
            unlockedPlayers.add(player);
    }

    /** A random survival opponent from the unlocked players. */
    public Players anyPlayer() {
        return unlockedPlayers.get(random.nextInt(unlockedPlayers.size()));
    }

    public int getPlayer1Width() {
        return PLAYER_WIDTH;
    }

    public int getPlayer1Height() {
        return PLAYER_HEIGHT;
    }

    public int getPlayer2Width() {
        return PLAYER_WIDTH;
    }

    public int getPlayer2Height() {
        return PLAYER_HEIGHT;
    }
}
