/*
 * A Scene with one extra call that empties it of all children.
 */
package org.andengine.utils;

import org.andengine.entity.scene.Scene;

public class MScene extends Scene{

	// Detaches and drops every entity, so the scene can be built again from nothing.
	public void _freeEntities(){
		detachChildren();
	}
}
