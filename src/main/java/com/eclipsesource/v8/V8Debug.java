/*
 * Holds a single shared, mutable StringBuilder that any code can append messages to.
 */
package com.eclipsesource.v8;

public final class V8Debug {
	public static StringBuilder Message = new StringBuilder();
}
