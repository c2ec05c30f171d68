package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Rewrites s29(A, B), the floored quotient, into s13(s4(A, s15(A, B)), B) and re-enters the
 * predicate at its top.
 */
final class PRED_precompile_is_4_18 extends Operation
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
// Any bound a1 other than an s29 term fails here, before the cut, so later clauses can still match
// it.
a1 = a1.dereference();
if (a1.isStructure()) { if (!PRED_precompile_is_4.s29.equals(((StructureTerm) a1).functor())) return engine.fail();
StructureTerm xp0 = (StructureTerm) a1;
Term[] xpa1 = xp0.args();
X0 = xpa1[0];
X2 = xpa1[1];
} else {
if (a1.isVariable()) {
X0 = new VariableTerm(engine);
X2 = new VariableTerm(engine);
Term[] xpa2 = { X0, X2 };
((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s29, xpa2),
engine.trail);
} else {
return engine.fail();
}
}
// commit to this clause
engine.neckCut();
// A - A mod B is a multiple of B, so its truncated quotient by B is the floored one.
X1 = new StructureTerm(PRED_precompile_is_4.s15, new Term[] {X0, X2});
X1 = new StructureTerm(PRED_precompile_is_4.s4, new Term[] {X0, X1});
// X0 and X2 each occur twice in the rewritten term, so each of them is precompiled twice.
X1 = new StructureTerm(PRED_precompile_is_4.s13, new Term[] {X1, X2});
// re-enter precompile_is/4 with the rewritten expression
engine.areg1 = X1;
engine.areg2 = a2;
engine.areg3 = a3;
engine.areg4 = a4;
engine.cont = cont;
// Restarting at the top, not at the next clause, lets every clause try the rewritten term.
return PRED_precompile_is_4.precompile_is_4_top;
    }
}
