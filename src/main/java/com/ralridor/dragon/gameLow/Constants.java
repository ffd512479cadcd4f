package com.ralridor.dragon.gameLow;

/**
 * Message types and bundle keys used by handler messages.
 */
public interface Constants {

    // Message types
    int MESSAGE_STATE_CHANGE = 1;
    /**
     * Handlers switch on these codes, so each must stay distinct.
     */
    int MESSAGE_READ = 2;
    int MESSAGE_WRITE = 3;
    int MESSAGE_DEVICE_NAME = 4;
    int MESSAGE_TOAST = 5;

    // Key names
    String DEVICE_NAME = "device_name";
    String TOAST = "toast";
}
