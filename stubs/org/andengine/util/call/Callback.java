// Stand-in for AndEngine's Callback: the interface only.
package org.andengine.util.call;

public interface Callback<T> {
	void onCallback(T pCallbackValue);
}
