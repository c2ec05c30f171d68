/*
 * Emits one s1 term for an integer or float expression, committing to this clause once the type
 * test passes and extending the output list that runs from a3 to a4.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for a number, whose value is the number itself: emits s1(X, E).
 */
final class PRED_precompile_is_4_2 extends Operation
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
Term X1;
X0 = new VariableTerm(engine);
// X0 records engine.B0 at entry, and engine.cut with that value commits to this clause once the
// number test succeeds.
if (!X0.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
a1 = a1.dereference();
// Only integer and float terms pass. Atoms, structures, lists and unbound variables fail here,
// before the cut.
if (! a1.isInteger() && ! a1.isDouble()) return engine.fail();
X0 = X0.dereference();
if (! X0.isInteger()) throw new IllegalTypeException("integer", X0);
engine.cut(((IntegerTerm) X0).intValue());
Term[] Xa3 = {a2, a1};
X1 = new StructureTerm(PRED_precompile_is_4.s1, Xa3);
// Here a3 becomes [s1(a2, a1) | a4]. If a3 is already bound to a list that does not match, the
// clause fails.
if (!a3.unify(new ListTerm(X1, a4), engine.trail)) return engine.fail();
return cont;
    }
}
