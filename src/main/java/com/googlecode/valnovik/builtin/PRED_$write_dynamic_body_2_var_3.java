/*
 * Final step of the unbound-argument chain: it removes the choice point and runs catch-all clause
 * 4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_var_3 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.trust(PRED_$write_dynamic_body_2.$write_dynamic_body_2_4);
    }
}
