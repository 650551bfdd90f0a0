/*
 * Two float helpers: a proportion by cross-multiplying, and a uniform random value drawn from one
 * shared Random.
 */
package org.andengine.utils;

import java.util.Random;

public class Utils{

	private static Random rand = new Random();

	/** The value that is to c as b is to a: (4, 8, 3) gives 6. */
	public static float proportionalF(float a, float b, float c){
		// An a of 0 gives Infinity or NaN, as float division does.
		return b*c/a;
	}

	/** A random float in [_from, _to). */
	public static float RandomFromToF(float _from, float _to){
		return _from + rand.nextFloat()*(_to - _from);
	}
}
