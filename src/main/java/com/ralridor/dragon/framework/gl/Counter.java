/*
 * A stopwatch fed by updateCounter deltas: counterTime grows only while continueTime is set by
 * start or continue, and pause, stop and reset control it. wait sets a separate countdown that
 * shrinks by the same deltas and clears the wait flag once it runs out, while counting carries on.
 */
package com.ralridor.dragon.framework.gl;

public class Counter {
	
	boolean continueTime;
	float counterTime = 0;
	float duration = 0;
	
	boolean wait = false;

	public void startCounter() {
		counterTime = 0;
		continueTime = true;
	}

	public void updateCounter(float time) {
		if (wait && duration > 0){
			duration -= time;
			if (continueTime){
				counterTime += time;
			}
		}
		else{
			if(wait){
				wait = false;
			}
			if (continueTime){
				counterTime += time;
			}
		}
		
	}

	public void stopCounter() {
		continueTime = false;
		counterTime = 0;
	}

	public void resetCounter() {
		stopCounter();
		startCounter();
	}

	public void wait(float duration) {
		this.duration = duration;
		wait = true;
	}

	public void pauseCounter() {
		continueTime = false;
	}

	public void continueCounter() {
		continueTime = true;
	}

	public float getCounterTime() {
		return counterTime;
	}
	
	public boolean isCounterCounting(){
		return continueTime;
	}
}
