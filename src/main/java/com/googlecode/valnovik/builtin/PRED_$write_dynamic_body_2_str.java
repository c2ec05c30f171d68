/*
 * Dispatches a structure argument by its functor through the str hash, falling back to clause 4
 * when the functor has no entry.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_str extends Operation {

    public Operation exec(Prolog engine) {
	return engine.switch_on_hash(PRED_$write_dynamic_body_2.str, PRED_$write_dynamic_body_2.$write_dynamic_body_2_4);
    }
}
