/*
 * Matches the first argument to a two-argument s61 structure, binding it if unbound, commits, and
 * returns a chain of goals: PRED_precomp_is_4 on Y, PRED_precomp_is_4 on Z, then unification of a
 * fresh XFail with a list headed by an s62 term, then nextOp.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_precompile_is_4_35 extends Operation
{
    @Override
    public Operation exec(Prolog engine)
    {
        Term XSystem = engine.areg1;
        Term X = engine.areg2;
        Term XOut = engine.areg3;
        Term XOutTail = engine.areg4;
        Operation nextOp = engine.cont;
        Term Y;
        Term Z;
        Term a1 = XSystem.dereference();
        if (a1.isStructure()) {
            if (! PRED_precompile_is_4.s61.equals(((StructureTerm) a1).functor())) {
                return engine.fail();
            }
            Term[] args = ((StructureTerm) a1).args();
            Y = args[0];
            Z = args[1];
        } else if (a1.isVariable()) {
            // An unbound first argument becomes s61(Y, Z) with fresh Y and Z, bound through
            // engine.trail so backtracking undoes it.
            Y = new VariableTerm(engine);
            Z = new VariableTerm(engine);
            Term [] args = new Term [2];
            args[0] = Y;
            args[1] = Z;
            ((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s61, args), engine.trail);
        } else {
            return engine.fail();
        }

        engine.neckCut();

        VariableTerm V1 = new com.googlecode.valnovik.lang.VariableTerm(engine);
        VariableTerm V2 = new com.googlecode.valnovik.lang.VariableTerm(engine);
        // V2 is the fourth argument of the Y goal and the third of the Z goal, linking the two; V1
        // and V3, their second arguments, end up in the s62 term.
        VariableTerm V3 = new com.googlecode.valnovik.lang.VariableTerm(engine);
        VariableTerm XFail = new com.googlecode.valnovik.lang.VariableTerm(engine);
        Term[] mkNegArgs = new Term [3];
        mkNegArgs[0] = V1;
        mkNegArgs[1] = V3;
        mkNegArgs[2] = X;
        StructureTerm mkNegInOut = new StructureTerm(PRED_precompile_is_4.s62, mkNegArgs);
        ListTerm mkNegOutList = new ListTerm(mkNegInOut, XOutTail);
        PRED_$unify_2 unifyXFail_with_mkNegOutList
          = new PRED_$unify_2(XFail, mkNegOutList, nextOp);
        Operation Zcode
          = new PRED_precomp_is_4(Z, V3, V2, XFail, unifyXFail_with_mkNegOutList);
        // The Y goal runs first; its continuation Zcode runs the Z goal, whose continuation
        // unifies XFail with the list.
        return new PRED_precomp_is_4(Y, V1, XOut, V2, Zcode);
    }
}
