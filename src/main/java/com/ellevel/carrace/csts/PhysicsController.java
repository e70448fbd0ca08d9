/*
 * A physics handler that moves its entity in fixed-length steps instead of by the raw frame time.
 */
package com.ellevel.carrace.csts;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.IEntity;

public class PhysicsController extends PhysicsHandler{

			private final float mStepLength;
			private float mSecondsElapsedAccumulator;
			
			public PhysicsController(final IEntity pEntity, final int pStepsPerSecond) {
				super(pEntity);
				// At 60 steps per second the step is about 0.0167 s. A 0.04 s frame then runs two
				// steps and keeps about 0.0067 s for the next frame.
				this.mStepLength = 1 / (float) pStepsPerSecond;
			}
			
			// Advances the physics in fixed-length steps, carrying the remainder over
			@Override
			public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
				this.mSecondsElapsedAccumulator += pSecondsElapsed;
				while (this.mSecondsElapsedAccumulator >= this.mStepLength) {
					super.onUpdate(this.mStepLength, pEntity);
					this.mSecondsElapsedAccumulator -= this.mStepLength;
				}
			}
			
}
