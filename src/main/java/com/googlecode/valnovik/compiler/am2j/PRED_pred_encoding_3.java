/*
 * Walks the list in its first argument and threads the second argument through one
 * pred_encoding_char/3 call per element, ending at the third argument, so the two form a
 * difference list. The constructor stores the arguments and continuation, and exec copies them
 * into the engine registers. exec then dispatches on the first argument: a variable goes to the
 * _var chain, an atom to clause _1, a list to clause _2, and anything else fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_pred_encoding_3 extends Predicate.P3 {

    final static SymbolTerm nil = SymbolTerm.intern("[]");
    final static Operation fail_0 = Failure.FAIL_0;
    final static Operation pred_encoding_3_var = new PRED_pred_encoding_3_var();
    final static Operation pred_encoding_3_var_1 = new PRED_pred_encoding_3_var_1();
    final static Operation pred_encoding_3_1 = new PRED_pred_encoding_3_1();
    final static Operation pred_encoding_3_2 = new PRED_pred_encoding_3_2();

    public PRED_pred_encoding_3(Term a1, Term a2, Term a3, Operation s) {
	arg1 = a1; arg2 = a2; arg3 = a3; cont = s;
    }
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.areg3 = arg3;
        engine.cont = cont;
	// Marks the choice point present at entry, so the neckCut in clause _1 removes only choice
	// points made by this call.
	engine.setB0();  // B0 <- B
	return engine.switch_on_term
	    (pred_encoding_3_var, fail_0,
	     fail_0, pred_encoding_3_1, fail_0,
	     pred_encoding_3_2);
    }
};
