/*
 * Second step of the unbound-argument chain: it retries with clause 2 and leaves var_2 as the
 * following alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_var_1 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.retry(PRED_$write_dynamic_body_2.$write_dynamic_body_2_2, PRED_$write_dynamic_body_2.$write_dynamic_body_2_var_2);
    }
}
