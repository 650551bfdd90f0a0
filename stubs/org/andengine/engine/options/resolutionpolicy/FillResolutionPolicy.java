/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
