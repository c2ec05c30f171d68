/*
 * For an unbound first argument, pushes a choice point and runs clause _1, leaving _var_1 to try
 * clause _2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_3_var extends Operation {
    public Operation exec(Prolog e) {
	return e.jtry3
	    (PRED_pred_encoding_3.pred_encoding_3_1, 
	     PRED_pred_encoding_3.pred_encoding_3_var_1);
    }
}
