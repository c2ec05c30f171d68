/*
 * Matches the first argument to a one-argument s2 structure, binding it if unbound, commits, then
 * returns a PRED_precompile_is_4 goal on the inner argument Y, passing X, XOut, XOutTail and
 * nextOp through unchanged.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_precompile_is_4_4 extends Operation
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
            if (! PRED_precompile_is_4.s2.equals(((StructureTerm) a1).functor())) {
                return engine.fail();
            }
            Y = ((StructureTerm) a1).args()[0];
        } else if (a1.isVariable()) {
            // If unbound, the first argument is bound to s2(Y) with a fresh Y, trailed so
            // backtracking can undo it.
            Y = new VariableTerm(engine);
            Term [] args = new Term [1];
            args[0] = Y;
            ((VariableTerm) a1).bind(new StructureTerm(PRED_precompile_is_4.s2, args), engine.trail);
        } else {
            return engine.fail();
        }
                
        // Comes after the match, so a non-matching term fails above without committing.
        engine.neckCut();

        // Only the first argument changes: s2(foo) is handled as foo.
        return new PRED_precompile_is_4(Y, X, XOut, XOutTail, nextOp);
    }
}
