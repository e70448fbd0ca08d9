/*
 * Checks that PhysicsController moves its shape in whole 0.02 s steps, carrying leftover time into
 * the next update.
 */
package com.ellevel.carrace.csts;

import static org.junit.Assert.assertEquals;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class PhysicsControllerTest {

	@Test
	public void movesInFixedStepsCarryingTheRemainder() {
		Rectangle box = new Rectangle(0, 0, 2, 2);
		PhysicsController physics = new PhysicsController(box, 50);
		physics.setVelocityX(100);
		// a 0.05 s frame is two 0.02 s steps, and 0.01 s is carried
		physics.onUpdate(0.05f);
		// At 100 a second, each of the two 0.02 s steps moves 2.
		assertEquals(4, box.getX(), 0.001);
		// with the carried 0.01 s, 0.015 s more makes a third step
		physics.onUpdate(0.015f);
		assertEquals(6, box.getX(), 0.001);
	}
}
