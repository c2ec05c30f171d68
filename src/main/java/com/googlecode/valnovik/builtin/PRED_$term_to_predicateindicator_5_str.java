/*
 * Looks the argument up in OPERATIONS_BY_FUNCTOR to jump to its matching clause chain; anything
 * missing from the map takes the int chain _1, _2, _4, _7.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_str
    extends Operation {
    public Operation exec(Prolog engine) {
        return engine.switch_on_hash(PRED_$term_to_predicateindicator_5.OPERATIONS_BY_FUNCTOR, PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_int);
    }
}
