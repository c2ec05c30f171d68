/*
 * For a list first argument, pushes a choice point, runs clause _2 first and leaves _lis_1 for
 * backtracking.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_package_encoding_3_lis extends Operation {
    public Operation exec(Prolog e) {
	return e.jtry3
	    (PRED_package_encoding_3.package_encoding_3_2, 
	     PRED_package_encoding_3.package_encoding_3_lis_1);
    }
}
