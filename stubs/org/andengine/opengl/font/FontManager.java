// Stand-in for AndEngine's FontManager: holds no fonts.
package org.andengine.opengl.font;

public class FontManager {
}
