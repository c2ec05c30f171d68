/*
 * Closes the variable path: trust drops the choice point and runs write_java_2_5, so an unbound
 * argument tries _1 through _5.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_java_2_var_4 extends Operation {
	
	PRED_write_java_2_var_4() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(write_java_2_5);
	}
}
