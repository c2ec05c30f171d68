/*
 * A clause of package_encoding/3 that requires the first argument to be, or become, the symbol
 * PRED_package_encoding_3.s1. It then unifies the second and third arguments and continues with
 * the caller's continuation.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_package_encoding_3_1 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;
	Term a1_0 = a1.dereference();
	if (a1_0.isSymbol()) {
	    // Only [] matches; the path ends in the tail.
	    if (!a1_0.equals(PRED_package_encoding_3.s1)) return engine.fail();
	} else if (a1_0.isVariable()) {
	    ((VariableTerm)a1_0).bind(PRED_package_encoding_3.s1, engine.trail);
	} else return engine.fail();
	if (!a2.unify(a3, engine.trail)) return engine.fail();
	// The commit comes only after both tests succeed, so a failed match still leaves the other
	// clauses to be tried.
	engine.neckCut();
	return cont;
    }
}
