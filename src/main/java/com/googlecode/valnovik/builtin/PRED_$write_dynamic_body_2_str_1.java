/*
 * Opens a two-way choice: it runs clause 2, and on backtracking resumes at str_1_1, which trusts
 * clause 4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_str_1 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.jtry2(PRED_$write_dynamic_body_2.$write_dynamic_body_2_2, PRED_$write_dynamic_body_2.$write_dynamic_body_2_str_1_1);
    }
}
