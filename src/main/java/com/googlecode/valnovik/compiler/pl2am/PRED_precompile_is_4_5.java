/*
 * Rewrites s3(E) into s4(si5, E) and restarts precompile_is/4 at its top entry with a2 to a4
 * unchanged, so the dispatch picks a clause for the rewritten term; s4 is the binary functor that
 * PRED_precompile_is_4_8 matches. An unbound first argument is bound to s3 of a fresh variable,
 * and any other term fails. The jump reuses the caller's continuation instead of adding a step.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precompile_is_4_5 extends Operation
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
a1 = a1.dereference();
if (a1.isStructure()) { if (!PRED_precompile_is_4.s3.equals(((StructureTerm) a1).functor())) return engine.fail();
StructureTerm xp0 = (StructureTerm) a1;
Term[] xpa1 = xp0.args();
X0 = xpa1[0];
} else {
if (a1.isVariable()) {
X0 = new VariableTerm(engine);
Term[] xpa2 = { X0 };
((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s3, xpa2),
engine.trail);
} else {
return engine.fail();
}
}
// commit to this clause
engine.neckCut();
Term[] Xa3 = {PRED_precompile_is_4.si5,X0};
X1 = new StructureTerm(PRED_precompile_is_4.s4, Xa3);
// re-enter precompile_is/4 with the rewritten expression
engine.areg1 = X1;
engine.areg2 = a2;
engine.areg3 = a3;
engine.areg4 = a4;
engine.cont = cont;
return PRED_precompile_is_4.precompile_is_4_top;
    }
}
