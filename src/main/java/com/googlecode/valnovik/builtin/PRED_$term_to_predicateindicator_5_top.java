package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_top
    extends Operation {
    public Operation exec(Prolog engine) {
        // Records the entry level that the neck cuts and the cuts of the clauses go back to.
        engine.setB0();
        // The first argument decides the path. An unbound one tries all seven clauses, a structure
        // goes by functor, and every other kind shares the int chain.
        return engine.switch_on_term(PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_var, PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_int, PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_int,
                                     PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_int, PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_str, PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_int);
    }
}
