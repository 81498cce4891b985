// Stand-in for AndEngine's HorizontalAlign: the values only.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
