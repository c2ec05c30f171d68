/*
 * Entry object for the three-argument $term_variant predicate, built on the same pattern as the
 * five-argument predicate above. The constructor stores the arguments and continuation. exec
 * copies them into areg1 to areg3 and engine.cont before handing control to the shared top
 * operation. The static Operation singletons are the dispatch and clause steps, and the numbered
 * clauses read their inputs back from those registers.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * <p>implements <code>$term_variant/3</code>.</p>
 */
final class PRED_$term_variant_3
    extends Predicate.P3 {
    
    
    /**
     * Each is created once at class load and reused by every call, so a call allocates only this
     * entry object.
     */
    final static Operation $term_variant_3_top =
	new PRED_$term_variant_3_top();
    final static Operation $term_variant_3_var =
	new PRED_$term_variant_3_var();
    final static Operation $term_variant_3_var_1 =
	new PRED_$term_variant_3_var_1();
    final static Operation $term_variant_3_var_2 =
	new PRED_$term_variant_3_var_2();
    final static Operation $term_variant_3_var_3 =
	new PRED_$term_variant_3_var_3();
    final static Operation $term_variant_3_var_4 =
	new PRED_$term_variant_3_var_4();
    final static Operation $term_variant_3_int =
	new PRED_$term_variant_3_int();
    final static Operation $term_variant_3_int_1 =
	new PRED_$term_variant_3_int_1();
    final static Operation $term_variant_3_int_2 =
	new PRED_$term_variant_3_int_2();
    final static Operation $term_variant_3_int_3 =
	new PRED_$term_variant_3_int_3();
    /**
     * _1 handles an unbound first argument and _2 a ground one. Each fails before cutting when its
     * test does not hold.
     */
    final static Operation $term_variant_3_1 =
	new PRED_$term_variant_3_1();
    final static Operation $term_variant_3_2 =
	new PRED_$term_variant_3_2();
    final static Operation $term_variant_3_3 =
	new PRED_$term_variant_3_3();
    final static Operation $term_variant_3_4 =
	new PRED_$term_variant_3_4();
    final static Operation $term_variant_3_5 =
	new PRED_$term_variant_3_5();

    
    /**
     * Arguments are kept exactly as passed, without dereferencing or checks.
     */
    public PRED_$term_variant_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    

    /**
     * top is returned as the next step rather than called. The register order must match what the
     * clauses read, with areg1 holding the first argument.
     */
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.areg3 = arg3;
        engine.cont = cont;
        return $term_variant_3_top;
    }
}
