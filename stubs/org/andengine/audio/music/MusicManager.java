// Stand-in for AndEngine's MusicManager: holds no music.
package org.andengine.audio.music;

public class MusicManager {
}
