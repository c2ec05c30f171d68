/*
 * Last step of one structure path of write_java/2: trust removes the choice point and runs
 * write_java_2_5, which has no fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_str_0_2 extends Operation {
	
	PRED_write_java_2_str_0_2() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(write_java_2_5);
	}
}
