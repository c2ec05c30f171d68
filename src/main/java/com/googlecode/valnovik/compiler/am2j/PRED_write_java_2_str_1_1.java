/*
 * Second step of that path: on backtracking, retry runs write_java_2_4 and moves the choice
 * point's alternative on to write_java_2_str_1_2.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_str_1_1 extends Operation {
	
	PRED_write_java_2_str_1_1() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(write_java_2_4, write_java_2_str_1_2);
	}
}
