package com.bjnet.project.sender;

/**
 * Stand-in for the BJCast sender SDK's resolutions.
 */
public enum Resolution {
    RESOLUTION_1080P, RESOLUTION_720P
}
