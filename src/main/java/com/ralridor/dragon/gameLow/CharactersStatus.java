/*
 * Plain mutable record of one character's stored status: an id, a name, an unlocked flag held as
 * an int, a transformation count and the unlocked-transformation string, each with a getter and
 * setter.
 */
package com.ralridor.dragon.gameLow;

public class CharactersStatus {

    int _id;
    String name;
    int unlocked;
    int amount;
    String transUnlocked;

    /**
     * Leaves every field at its default, for filling through the setters.
     */
    public CharactersStatus() {
    }

    public CharactersStatus(int id, String name, int unlocked, int amount, String transUnlocked) {
        this._id = id;
        this.name = name;
        this.unlocked = unlocked;
        this.amount = amount;
        this.transUnlocked = transUnlocked;
    }

    /**
     * Leaves _id and amount at 0 and transUnlocked null.
     */
    public CharactersStatus(String name, int unlocked) {
        this.name = name;
        this.unlocked = unlocked;
    }

    public int getID() {
        return this._id;
    }

    public void setID(int id) {
        this._id = id;
    }

    public String getName() {
        return this.name;
    }

    public int getAmount(){
        return this.amount;
    }

    public String getTransUnlocked() {
        return transUnlocked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnlocked() {
        return this.unlocked;
    }

    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTransUnlocked(String transUnlocked) {
        this.transUnlocked = transUnlocked;
    }
}
