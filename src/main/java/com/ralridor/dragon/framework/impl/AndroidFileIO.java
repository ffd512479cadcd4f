/*
 * Serves FileIO reads from the application's packaged assets through the context's AssetManager.
 */
package com.ralridor.dragon.framework.impl;

import android.content.Context;
import android.content.res.AssetManager;

import com.ralridor.dragon.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;

public class AndroidFileIO implements FileIO {
	AssetManager assets;

	public AndroidFileIO(Context context) {
		this.assets = context.getAssets();
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		// Throws IOException when no asset has that name; the returned stream must be closed by
		// the caller.
		return assets.open(fileName);
	}
}
