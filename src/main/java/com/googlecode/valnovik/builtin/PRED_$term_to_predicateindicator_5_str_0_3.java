/*
 * Fourth link of the _1, _2, _3, _4, _7 chain: retry runs $term_to_predicateindicator_5_4, with
 * str_0_4 as the last alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_str_0_3
    extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_4, PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_str_0_4);
    }
}
