package org.fourthline.cling.support.model;

/**
 * Plain stand-in for Cling's playback position answer: the position in seconds of the media the
 * renderer plays.
 */
public class PositionInfo {
    private final long elapsedSeconds;

    public PositionInfo(long elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public long getElapsedSeconds() {
        return elapsedSeconds;
    }
}
