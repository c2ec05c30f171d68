/*
 * Calls builtin_arith_constant on an atom first argument. On success it cuts the remaining
 * alternatives and unifies a3 with [s1(a2, a1) | a4]. Any other first argument fails at once.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for an atom that builtin_arith_constant/1 knows (pi, e, random): emits s1(X, E), since
 * its value is taken when the clause runs.
 */
final class PRED_precompile_is_4_3 extends Operation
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
// X0 records engine.B0 so that the later $cut_1 has a choice point to cut back to.
if (!X0.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
a1 = a1.dereference();
if (! a1.isSymbol()) return engine.fail();
Term[] Xa3 = {a2, a1};
X1 = new StructureTerm(PRED_precompile_is_4.s1, Xa3);
cont = new PRED_$unify_2(a3, new ListTerm(X1, a4), cont);
// The cut comes after the test rather than at the neck, so an atom the test rejects still falls
// through to later clauses.
cont = new PRED_$cut_1(X0, cont);
return new PRED_builtin_arith_constant_1(a1, cont);
    }
}
