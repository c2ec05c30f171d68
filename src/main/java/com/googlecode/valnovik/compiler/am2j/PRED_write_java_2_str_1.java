/*
 * Starts one structure path of write_java/2: jtry2 runs write_java_2_1 first and keeps
 * write_java_2_str_1_1 as the alternative on failure.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_str_1 extends Operation {
	
	PRED_write_java_2_str_1() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry2(write_java_2_1, write_java_2_str_1_1);
	}
}
