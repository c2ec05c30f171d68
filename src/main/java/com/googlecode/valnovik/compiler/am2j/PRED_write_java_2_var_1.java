/*
 * On backtracking after write_java_2_1 fails, retry runs write_java_2_2 and makes
 * write_java_2_var_2 the next alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_var_1 extends Operation {
	
	PRED_write_java_2_var_1() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(write_java_2_2, write_java_2_var_2);
	}
}
