// Stand-in for AndEngine's TextOptions: the alignment is taken and not used.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(HorizontalAlign align) {}
}
