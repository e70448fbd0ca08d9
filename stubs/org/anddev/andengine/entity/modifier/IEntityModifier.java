/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {

	/**
	 * @return the seconds of pSecondsElapsed that it used.
	 */
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity);

	public boolean isFinished();
}
