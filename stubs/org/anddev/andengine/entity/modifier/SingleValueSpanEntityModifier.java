/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Moves one value of its entity evenly from pFrom to pTo over pDuration seconds.
 */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {

	private final float mDuration;
	private final float mFrom;
	private final float mTo;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFrom, final float pTo) {
		this.mDuration = pDuration;
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		final float progress = this.isFinished() ? 1 : this.mSecondsElapsed / this.mDuration;
		this.onSetValue(pEntity, this.mFrom + (this.mTo - this.mFrom) * progress);
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected abstract void onSetValue(final IEntity pEntity, final float pValue);
}
