/*
 * On the final backtrack, removes the choice point and runs clause _3.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_package_encoding_3_var_2 extends Operation {
    public Operation exec(Prolog e) {
	return e.trust(PRED_package_encoding_3.package_encoding_3_3);
    }
}
