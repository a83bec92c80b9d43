package org.fourthline.cling.support.model;

/**
 * Plain stand-in for Cling's playback position answer from the renderer; the app only checks
 * that the answer is one.
 */
public class PositionInfo {
}
