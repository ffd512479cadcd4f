package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;

/**
 * The background of the current match, filled by MatchAssets.loadLocationAssets and drawn 480x320
 * behind the fighters.
 */
public class LocationAssets {
    public Texture locationTexture;
    public Animation locationAnimation;
}
