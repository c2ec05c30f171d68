package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * variant(X, Y): X and Y are the same term up to a one-to-one renaming of their variables. Each
 * direction maps the variables of one term to those of the other in a table of its own; both
 * must hold, so that two variables are not mapped to one.
 */
public final class PRED_variant_2 extends Predicate.P2 {
    public PRED_variant_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Built first because it is the continuation: once arg1 maps onto arg2, the reverse
        // mapping is checked, each with a fresh table.
        Operation c = new PRED_$term_variant_3(arg2, arg1, new VariableTerm(engine), cont);
        return new PRED_$term_variant_3(arg1, arg2, new VariableTerm(engine), c);
    }
}
