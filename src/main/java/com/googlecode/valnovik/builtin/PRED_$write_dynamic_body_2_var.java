/*
 * With an unbound first argument any clause may apply, so this runs clause 1 and leaves var_1 as
 * the next alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_var extends Operation {

    public Operation exec(Prolog engine) {
	return engine.jtry2(PRED_$write_dynamic_body_2.$write_dynamic_body_2_1, PRED_$write_dynamic_body_2.$write_dynamic_body_2_var_1);
    }
}
