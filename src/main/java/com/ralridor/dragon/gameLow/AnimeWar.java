/*
 * Serves as the game's entry point: the first screen is IntroScreen, and each time the GL surface
 * is created the asset sets needed by the current screen are loaded or reloaded. The first
 * creation loads the intro assets. Later creations reload the sets for whichever screen
 * CurrentScreen names. onPause pauses the match music or the intro music, but only while sound is
 * enabled.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.Screen;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AnimeWar extends GLGame {
    /**
     * Per-instance flag: only the first onSurfaceCreated call takes the full load path, and every
     * later call takes the reload branch.
     */
    boolean firstTimeCreate = true; // 是否是应用第一次运行


    @Override
    public Screen getStartScreen() {
        return new IntroScreen(this); // 开始界面
    }


    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) { // 当GLSurfaceView被创建时会调用这个方法
        super.onSurfaceCreated(glUnused, config);

        // 如果程序第一次运行
        if (firstTimeCreate) {
            // 加载资源
            IntroAssets.load(this);
            // 修改标志位
            firstTimeCreate = false;
            // 程序运行两次或者两次以上时
        } else {
            // 得到当前的屏幕编号
            int curretnIndex = CurrentScreen;

            // 如果是在第一个屏幕
            if (curretnIndex == SCREEN_INTRO)
                // 重加载第一个屏幕的资源
                IntroAssets.reload();
            // 如果第二个屏幕
            else if (curretnIndex == SCREEN_CHARACTER_SELECT) {
                // 重加载第一个屏幕的资源
                IntroAssets.reload();
                // 重加载第二个屏幕的资源
                CharacterSelectAssets.reload();
            }
            // 如果是第三个屏幕
            else if (curretnIndex == SCREEN_MATCH) {
                // 重加载第三个屏幕的资源
                MatchAssets.reload();
            }
            // 如果是第四个屏幕
            else if (curretnIndex == SCREEN_BLUETOOTH_MULTI) {
                // 重加载第一个屏幕的资源
                IntroAssets.reload();
                // 重加载第二个屏幕的资源
                CharacterSelectAssets.reload();

                // On the Bluetooth screen, match assets are reloaded only while the link state
                // reads connected.
                if (MultiBluetoothScreen.state == BluetoothLink.STATE_CONNECTED) {
                    MatchAssets.reload();
                }
            }
        }
    }

    // 当进入后台时调用
    @Override
    public void onPause() {
        super.onPause();

        //判断当前是否有声音
        if (Settings.soundEnabled) {
            //当前为第三个屏幕
            if (CurrentScreen == SCREEN_MATCH)
                //背景音乐暂停
                MatchAssets.music.pause();
            else
                //背景音乐暂停
                IntroAssets.music.pause();
        }
    }

}
