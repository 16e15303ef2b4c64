/*
 * Game lifecycle states; Tile moves the game from RUNNING to OVER when a tile is missed.
 */
package com.mironor.piano_manison3.Managers;

public enum State {
    STARTED,
    RUNNING,
    PAUSED,
    OVER,
    COMPLETED
}
