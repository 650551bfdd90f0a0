/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

public class Scene extends Entity {

	public Scene() {
		super(0, 0, 0, 0);
	}
}
