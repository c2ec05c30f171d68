/*
 * Last alternative of the str_1 choice: it drops the choice point and runs catch-all clause 4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_str_1_1 extends Operation {

    public Operation exec(Prolog engine) {
	return engine.trust(PRED_$write_dynamic_body_2.$write_dynamic_body_2_4);
    }
}
