/*
 * Checks the term instead of unifying it, so ea(X) with X unbound, or with a non-integer, fails
 * here. An integer from 9 up commits and re-enters write_reg on aregs(N - 9), which str sends to
 * clause 22.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * Clause 11: ea(N) for N from 9 on is written as aregs(N - 9).
 */
final class PRED_write_reg_2_11 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        a1 = a1.dereference();
        if (!a1.isStructure() || !PRED_write_reg_2.s18.equals(((StructureTerm) a1).functor()))
            return engine.fail();
        Term n = ((StructureTerm) a1).args()[0].dereference();
        if (!n.isInteger() || Arithmetic.evaluate(n).arithCompareTo(PRED_write_reg_2.si51) < 0)
            return engine.fail();
        engine.neckCut();
        // Example: ea(9) becomes aregs(0) and ea(12) becomes aregs(3), matching the
        // engine.aregs[0..] layout.
        Term i = new IntegerTerm(((IntegerTerm) n).intValue() - PRED_write_reg_2.si51.intValue());
        return new PRED_write_reg_2(new StructureTerm(PRED_write_reg_2.s72, new Term[] {i}), a2, cont);
    }
}
