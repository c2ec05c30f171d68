/*
 * Same shape as the s75 clause, but for s77(E): E is precompiled from a3 into X2, and X2 must then
 * equal [s78(X1, a2) | a4]. An unbound first argument becomes s77 of a fresh variable, and any
 * other term fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precompile_is_4_43 extends Operation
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
Term X2;
Term X3;
Term X4;
final PRED_$unify_2 PRED_$lstp_1;
a1 = a1.dereference();
if (a1.isStructure()) { if (!PRED_precompile_is_4.s77.equals(((StructureTerm) a1).functor())) return engine.fail();
StructureTerm xp0 = (StructureTerm) a1;
Term[] xpa1 = xp0.args();
X0 = xpa1[0];
} else {
// Binding via the trail lets backtracking restore the variable if a later goal fails.
if (a1.isVariable()) {
X0 = new VariableTerm(engine);
Term[] xpa2 = { X0 };
((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s77, xpa2),
engine.trail);
} else {
return engine.fail();
}
}
// commit to this clause
engine.neckCut();
X1 = new VariableTerm(engine);
X2 = new VariableTerm(engine);
Term[] Xa3 = {X1,a2};
X3 = new StructureTerm(PRED_precompile_is_4.s78, Xa3);
X4 = new ListTerm(X3, a4);
// This unify runs only as precomp_is_4's continuation, so X2 is constrained after E is handled.
// For example, a1 = s77(E) yields the goals precomp_is_4(E, X1, a3, X2) and then X2 = [s78(X1, a2)
// | a4].
PRED_$lstp_1 =
new PRED_$unify_2(X2, X4, cont);
final PRED_precomp_is_4 PRED_precomp_is_4_2;
PRED_precomp_is_4_2 =
new PRED_precomp_is_4(X0, X1, a3, X2, PRED_$lstp_1);
return PRED_precomp_is_4_2;
    }
}
