/*
 * For an unbound first argument, pushes a choice point and runs clause _1, leaving _var_1 as the
 * next alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_package_encoding_3_var extends Operation {
    public Operation exec(Prolog e) {
	return e.jtry3
	    (PRED_package_encoding_3.package_encoding_3_1, 
	     PRED_package_encoding_3.package_encoding_3_var_1);
    }
}
