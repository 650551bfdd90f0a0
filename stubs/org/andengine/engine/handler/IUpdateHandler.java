/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
