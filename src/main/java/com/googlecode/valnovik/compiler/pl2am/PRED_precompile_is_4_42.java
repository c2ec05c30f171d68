/*
 * Clause of precompile_is/4 for a first argument of the form s75(E); an unbound argument is bound
 * to s75 of a fresh variable, and any other term fails. After the commit, E goes to precomp_is_4
 * with a3 as its third argument. When that call succeeds, its fourth argument X2 is unified with
 * [s76(X1, a2) | a4], where X1 is the variable given to precomp_is_4 as its second argument.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precompile_is_4_42 extends Operation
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
if (a1.isStructure()) { if (!PRED_precompile_is_4.s75.equals(((StructureTerm) a1).functor())) return engine.fail();
StructureTerm xp0 = (StructureTerm) a1;
Term[] xpa1 = xp0.args();
X0 = xpa1[0];
} else {
if (a1.isVariable()) {
// An unbound input is bound on the trail, so backtracking undoes it, and X0 then names the operand
// the caller will supply.
X0 = new VariableTerm(engine);
Term[] xpa2 = { X0 };
((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s75, xpa2),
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
X3 = new StructureTerm(PRED_precompile_is_4.s76, Xa3);
X4 = new ListTerm(X3, a4);
PRED_$lstp_1 =
new PRED_$unify_2(X2, X4, cont);
final PRED_precomp_is_4 PRED_precomp_is_4_2;
PRED_precomp_is_4_2 =
new PRED_precomp_is_4(X0, X1, a3, X2, PRED_$lstp_1);
return PRED_precomp_is_4_2;
    }
}
