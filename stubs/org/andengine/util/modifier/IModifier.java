// Stand-in for AndEngine's IModifier: no deep copy, no listener removal.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();
	boolean isFinished();
	void reset();
	float onUpdate(float s, T item);
	void addModifierListener(IModifierListener<T> l);

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> m, T item);
		void onModifierFinished(IModifier<T> m, T item);
	}
}
