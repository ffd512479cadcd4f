/*
 * Reads packaged assets as raw byte streams, which the caller owns and must close.
 */
package com.ralridor.dragon.framework;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO {
	public InputStream readAsset(String fileName) throws IOException;
}
