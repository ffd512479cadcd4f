/*
 * Abstract drawing contract for one fighter: batch bracketing, GL lifecycle hooks, and one draw
 * call per action, each placing the pose at world coordinates x, y.
 */
package com.ralridor.dragon.framework;

/**
 * Draws one fighter: the match renderer calls one method a frame for the fighter's current action,
 * between beginBatch and endBatch. Each fighter's class in gameLow.fightingAssets implements all of
 * them.
 */
public abstract class FightingAnimation {

	public abstract void beginBatch();
	public abstract void endBatch();
	/**
	 * Textures are lost with the GL context, so an implementation must upload its images again
	 * here before the next drawing call.
	 */
	public abstract void resume();
	/**
	 * Frees the fighter's GL resources, so like Texture.dispose it has to run on the GL thread.
	 */
	public abstract void dispose();
	public abstract void playerImage(float x, float y, float direction);
	public abstract void entrance(float x, float y);
	public abstract void idle(float x, float y);
	/**
	 * The only drawing call that also takes a size, so the idle pose can be drawn at a
	 * caller-chosen width and height.
	 */
	public abstract void idle(float x, float y, float width, float height);
	public abstract void moveRight(float x, float y);
	public abstract void moveLeft(float x, float y);
	public abstract void attack1(float x, float y);
	public abstract void attack2(float x, float y);
	public abstract void attack3(float x, float y);
	public abstract void attack4(float x, float y);
	public abstract void attack5(float x, float y);
	public abstract void charge(float x, float y);
	public abstract void chargeEnergy(float x, float y);
	public abstract void guard(float x, float y);
	public abstract void guardBroken(float x, float y);
	public abstract void hit1(float x, float y);
	public abstract void hit2(float x, float y);
	public abstract void hit3(float x, float y);
	public abstract void hit4(float x, float y);
	public abstract void hitFly(float x, float y);
	public abstract void hitFall(float x, float y);
	public abstract void hitGround(float x, float y);
	public abstract void teleport(float x, float y);
	public abstract void teleport2(float x, float y);
	public abstract void teleportGround(float x, float y);
	public abstract void rebound(float x, float y);
	public abstract void superAttack(float x, float y);
	public abstract void ultimateAttack(float x, float y);
	public abstract void nextTransformation();
}
