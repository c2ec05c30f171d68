/*
 * Final alternative: it removes the choice point and runs the rule clause, which accepts any body.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_clause_2_sub_2 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.trust(PRED_$write_dynamic_clause_2.clauseRule);
    }
}
