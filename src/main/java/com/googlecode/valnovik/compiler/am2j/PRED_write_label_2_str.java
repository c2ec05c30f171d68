/*
 * Structure dispatch for write_label/2: switch_on_hash picks the chain for main/2 or '/'/2 from
 * strOps, and any other functor goes to clause 3.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_label_2_str extends Operation {
	
	PRED_write_label_2_str() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.switch_on_hash(strOps, write_label_2_3);
	}
}
