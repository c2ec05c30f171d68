/*
 * Takes a list expression [E | s30] and compiles E by jumping back to the predicate's entry with
 * the same result and output list.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for a one-element list [E], which evaluates as E: re-enters the predicate with E.
 */
final class PRED_precompile_is_4_19 extends Operation
{
    public Operation exec(Prolog engine) 
    {
	Term a1, a2, a3, a4;
	a1 = engine.areg1;
	a2 = engine.areg2;
	a3 = engine.areg3;
	a4 = engine.areg4;
	
Operation cont = engine.cont;
Term X0;
a1 = a1.dereference();
if (a1.isList()) {
X0 = ((ListTerm) a1).car();
// A tail that does not unify with s30 fails this clause.
if (!PRED_precompile_is_4.s30.unify(((ListTerm) a1).cdr(), engine.trail)) return engine.fail();
} else {
// An unbound expression is bound, on the trail, to [X0 | s30].
if (a1.isVariable()) {
X0 = new VariableTerm(engine);
((VariableTerm) a1).bind(new ListTerm(X0, PRED_precompile_is_4.s30), engine.trail);
} else {
return engine.fail();
}
}
// commit to this clause
engine.neckCut();
// The entry operation reads its inputs from these registers, so all four and cont are reloaded
// before it is returned as a tail call.
engine.areg1 = X0;
engine.areg2 = a2;
engine.areg3 = a3;
engine.areg4 = a4;
engine.cont = cont;
return PRED_precompile_is_4.precompile_is_4_top;
    }
}
