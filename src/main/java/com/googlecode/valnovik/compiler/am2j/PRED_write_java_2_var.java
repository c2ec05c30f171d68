/*
 * Entry for an unbound first argument of write_java/2: jtry2 runs write_java_2_1 and keeps
 * write_java_2_var_1 as the next alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_var extends Operation {
	
	PRED_write_java_2_var() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry2(write_java_2_1, write_java_2_var_1);
	}
}
