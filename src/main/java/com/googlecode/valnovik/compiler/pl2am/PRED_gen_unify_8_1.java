/*
 * Clause 1 of gen_unify/8 reads the eight registers filled by PRED_gen_unify_8.exec, checks or
 * binds the first two arguments to the empty list, unifies the other six in pairs, and only then
 * commits with a neck cut and returns the caller's continuation.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/*--------------------------------------------------------------------
 *  clause :
 *	gen_unify([], [], A, B, C, D, E, F) :- A = B, C = D, E = F, !.
 *--------------------------------------------------------------------
 */

final class PRED_gen_unify_8_1 extends Operation {

@Override
public Operation exec(Prolog engine) {
    Term  arg1 = engine.areg1;
    Term  arg2 = engine.areg2;
    Term  arg3 = engine.areg3;
    Term  arg4 = engine.areg4;
    Term  arg5 = engine.areg5;
    Term  arg6 = engine.areg6;
    Term  arg7 = engine.areg7;
    Term  arg8 = engine.areg8;
    Operation cont = engine.cont;

    // unify([], [])
    {
	// An atom must be exactly []; an unbound variable is bound to [] on the trail, so backtracking
	// can undo it; a list, number or structure fails.
	Term term1;
	term1 = arg1.dereference();
	if (term1.isSymbol()) {
	    if (!term1.equals(PRED_gen_unify_8.NIL)) return engine.fail();
	} else if (term1.isVariable()) {
	    ((VariableTerm)term1).bind(PRED_gen_unify_8.NIL, engine.trail);
	} else
	    return engine.fail();

	term1 = arg2.dereference();
	if (term1.isSymbol()) {
	    if (!term1.equals(PRED_gen_unify_8.NIL)) return engine.fail();
	} else if (term1.isVariable()) {
	    ((VariableTerm)term1).bind(PRED_gen_unify_8.NIL, engine.trail);
	} else
	    return engine.fail();
    }

    // The three unifications run in order and stop at the first failure, so the neck cut is
    // reached only when all succeed, and a failure here still leaves other clauses open.
    if (!arg3.unify(arg4, engine.trail)) return engine.fail();
    if (!arg5.unify(arg6, engine.trail)) return engine.fail();
    if (!arg7.unify(arg8, engine.trail)) return engine.fail();

    // cut!
    engine.neckCut();
    // The continuation returned is the one exec stored in engine.cont.
    return cont;
  }

}
