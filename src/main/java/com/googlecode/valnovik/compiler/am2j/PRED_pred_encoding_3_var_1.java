/*
 * On backtracking, removes the choice point and runs clause _2, the last clause.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_pred_encoding_3_var_1 extends Operation {
    public Operation exec(Prolog e) {
	return e.trust(PRED_pred_encoding_3.pred_encoding_3_2);
    }
}
