// Stand-in for AndEngine's SoundManager: holds no sounds.
package org.andengine.audio.sound;

public class SoundManager {
}
