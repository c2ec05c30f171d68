package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for a first argument that is, or can be bound to, a one-argument s41 term.
 */
final
class PRED_precompile_is_4_25 extends Operation
{
    @Override
    public Operation exec(Prolog engine)
    {
        Term XSystem = engine.areg1;
        Term X = engine.areg2;
        Term XOut = engine.areg3;
        Term XOutTail = engine.areg4;
        Operation nextOp = engine.cont;
        Term a1 = XSystem.dereference();
        Term Y;
        if (a1.isStructure()) {
            // A structure with any other functor fails before the neck cut, so the remaining
            // clauses of precompile_is/4 are still tried.
            if (! PRED_precompile_is_4.s41.equals(((StructureTerm) a1).functor())) {
                return engine.fail();
            }
            Y = ((StructureTerm) a1).args()[0];
        } else if (a1.isVariable()) {
            // An unbound first argument is bound to s41(Y) with a fresh Y. The binding goes on the
            // trail so backtracking undoes it.
            Y = new VariableTerm(engine);
            Term [] args = new Term [1];
            args[0] = Y;
            ((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s41, args), engine.trail);
        } else {
            return engine.fail();
        }
        
        // Commit only after the head matched. The fail paths above leave the later clauses
        // available.
        engine.neckCut();

        // V1 receives the result of Y's code from precomp_is and becomes the first argument of the
        // s42 item.
        VariableTerm V1 = new com.googlecode.valnovik.lang.VariableTerm(engine);
        VariableTerm XFail = new com.googlecode.valnovik.lang.VariableTerm(engine);
        Term[] mkNegArgs = new Term [2];
        mkNegArgs[0] = V1;
        mkNegArgs[1] = X;
        // s42(V1, X) pairs Y's result V1 with X, the caller's second argument, so it has to come
        // after all of Y's code.
        StructureTerm mkNegInOut = new StructureTerm(PRED_precompile_is_4.s42, mkNegArgs);
        ListTerm mkNegOutList = new ListTerm(mkNegInOut, XOutTail);
        // This runs only after precomp_is succeeds. Y's code fills XOut up to XFail, then XFail is
        // closed as [s42(V1, X) | XOutTail].
        PRED_$unify_2 unifyXFail_with_mkNegOutList = new PRED_$unify_2(XFail, mkNegOutList, nextOp);
        // XOut to XFail is a difference list. precomp_is fills it with Y's code, then the
        // continuation links XFail to the s42 item.
        return new PRED_precomp_is_4(Y, V1, XOut, XFail, unifyXFail_with_mkNegOutList);
    }
}
