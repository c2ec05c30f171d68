/*
 * Opens a two-way choice: it runs clause 1, and on backtracking resumes at str_0_1, which trusts
 * clause 4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_str_0 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.jtry2(PRED_$write_dynamic_body_2.$write_dynamic_body_2_1, PRED_$write_dynamic_body_2.$write_dynamic_body_2_str_0_1);
    }
}
