package com.ralridor.dragon.framework;

/**
 * Canvas drawing is not used; GLGame draws through GLGraphics.
 */
public interface Graphics {
}
