/*
 * Third step of the variable path: retry runs write_java_2_3 and makes write_java_2_var_3 the next
 * alternative on failure.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_var_2 extends Operation {
	
	PRED_write_java_2_var_2() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(write_java_2_3, write_java_2_var_3);
	}
}
