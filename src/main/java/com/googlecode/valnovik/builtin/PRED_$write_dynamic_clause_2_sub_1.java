/*
 * Second alternative of the clause choice: it retries with the fact clause and leaves sub_2 as the
 * last alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_clause_2_sub_1 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.retry(PRED_$write_dynamic_clause_2.clauseFact, PRED_$write_dynamic_clause_2.clauseTrust);
    }
}
