// Stand-in for AndEngine's RenderSurfaceView: a plain View, no GL; reports the surface once attached.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.opengl.util.GLState;

public class RenderSurfaceView extends View {
	private IRendererListener mListener;
	private boolean mCreated;

	public RenderSurfaceView(Context context, AttributeSet attrs) { super(context, attrs); }
	/**
	 * The engine argument is ignored and nothing renders, unlike AndEngine's view, which builds
	 * its GL renderer from it.
	 */
	public void setRenderer(Engine engine, IRendererListener l) { mListener = l; }

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!mCreated && mListener != null) {
			mCreated = true;
			mListener.onSurfaceCreated(new GLState());
		}
	}
}
