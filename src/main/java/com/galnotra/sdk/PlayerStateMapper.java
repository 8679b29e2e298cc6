/*
 * Maps a player state to the code sent in a player request: 3 becomes 1, 4 becomes 2, 5 becomes 3,
 * 6 becomes 4 and 2 becomes 5. Any other value, including 0 and 1, becomes 0.
 */
package com.galnotra.sdk;

final class PlayerStateMapper {
    protected static final int mapPlayerState(int playerState) {
        switch (playerState) {
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 2:
                return 5;
            default:
                return 0;
        }
    }
}
