/*
 * Fourth step of the variable path: retry runs write_java_2_4 and makes write_java_2_var_4 the
 * next alternative on failure.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_var_3 extends Operation {
	
	PRED_write_java_2_var_3() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(write_java_2_4, write_java_2_var_4);
	}
}
