/*
 * Compiles an s19(A, B) expression by threading the output list a3..a4 through one precomp_is_4
 * call per operand, then appending one s20 term.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Two-operand clause for s19(A, B): both operands are compiled, then s20(A1, B1, X) computes X.
 */
final class PRED_precompile_is_4_13 extends Operation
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
Term X5;
Term X6;
Term X7;
final PRED_precomp_is_4 PRED_precomp_is_4_2;
final PRED_precomp_is_4 PRED_precomp_is_4_1;
a1 = a1.dereference();
// A structure with any other functor fails, so backtracking can try another clause.
if (a1.isStructure()) { if (!PRED_precompile_is_4.s19.equals(((StructureTerm) a1).functor())) return engine.fail();
StructureTerm xp0 = (StructureTerm) a1;
Term[] xpa1 = xp0.args();
X0 = xpa1[0];
X1 = xpa1[1];
} else {
// An unbound expression is bound, on the trail, to s19 of two fresh variables.
if (a1.isVariable()) {
X0 = new VariableTerm(engine);
X1 = new VariableTerm(engine);
Term[] xpa2 = { X0, X1 };
((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s19, xpa2),
engine.trail);
} else {
return engine.fail();
}
}
// commit to this clause
engine.neckCut();
X2 = new VariableTerm(engine);
X3 = new VariableTerm(engine);
X4 = new VariableTerm(engine);
X5 = new VariableTerm(engine);
// X2 and X4 take the operands' results. X3 links the first operand's output to the second's, and
// X5 ends it.
Term[] Xa3 = {X2,X4,a2};
X6 = new StructureTerm(PRED_precompile_is_4.s20, Xa3);
X7 = new ListTerm(X6, a4);
// precompile the second operand, then the first
PRED_precomp_is_4_2 =
new PRED_precomp_is_4(X1, X4, X3, X5, new PRED_$unify_2(X5, X7, cont));
// This operation is returned, so it runs first and the first operand fills a3..X3. The second
// operand then fills X3..X5, and $unify_2 sets X5 to [s20(X2, X4, a2) | a4]. For example, if each
// operand adds one term T1 and T2, a3 = [T1, T2, s20(...) | a4].
PRED_precomp_is_4_1 =
new PRED_precomp_is_4(X0, X2, a3, X3, PRED_precomp_is_4_2);
return PRED_precomp_is_4_1;
    }
}
