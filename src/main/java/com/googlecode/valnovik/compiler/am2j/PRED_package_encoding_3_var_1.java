/*
 * On backtracking, points the choice point at _var_2 and runs clause _2 as the second alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_package_encoding_3_var_1 extends Operation {
    public Operation exec(Prolog e) {
	return e.retry
	    (PRED_package_encoding_3.package_encoding_3_2, 
	     PRED_package_encoding_3.package_encoding_3_var_2);
    }
}
