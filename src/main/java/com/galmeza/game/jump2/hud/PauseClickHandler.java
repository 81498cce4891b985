/*
 * Sets the hud's game scene to state 1 when the pause button is released.
 */
package com.galmeza.game.jump2.hud;

class PauseClickHandler implements ScaleButton.ScaleButtonListener {
	final Hud hud;

	PauseClickHandler(Hud hud) {
		this.hud = hud;
	}

	@Override
	public void onReleased(ScaleButton button) {
		hud.scene.setState(1);
	}
}
