/*
 * Third step of the unbound-argument chain: it retries with clause 3 and leaves var_3 as the final
 * alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_var_2 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.retry(PRED_$write_dynamic_body_2.$write_dynamic_body_2_3, PRED_$write_dynamic_body_2.$write_dynamic_body_2_var_3);
    }
}
