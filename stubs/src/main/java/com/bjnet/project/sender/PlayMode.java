package com.bjnet.project.sender;

/**
 * Stand-in for the BJCast sender SDK's play modes.
 */
public enum PlayMode {
    REALTIME, NORMAL, MEDIA
}
