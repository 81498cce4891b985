// Stand-in for AndEngine's IEntity: no colour, tags, user data or skew.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

public interface IEntity {
	float getX();
	float getY();
	void setX(float x);
	void setY(float y);
	void setPosition(float x, float y);
	boolean isVisible();
	void setVisible(boolean visible);
	boolean isIgnoreUpdate();
	void setIgnoreUpdate(boolean ignore);
	int getZIndex();
	void setZIndex(int z);
	void sortChildren();
	IEntity getParent();
	void attachChild(IEntity child);
	boolean detachChild(IEntity child);
	int getChildCount();
	IEntity getChildByIndex(int i);
	void registerEntityModifier(IEntityModifier m);
	void clearEntityModifiers();
	float getScaleX();
	float getScaleY();
	void setScale(float scale);
	void setScale(float scaleX, float scaleY);
	void setScaleCenter(float x, float y);
	float getRotation();
	void setRotation(float degrees);
	float getAlpha();
	void setAlpha(float alpha);
	void onUpdate(float s);
	void onDraw(GLState gl, Camera camera);
	void reset();
	float[] convertLocalToSceneCoordinates(float x, float y);
	float[] convertSceneToLocalCoordinates(float x, float y);
}
