/*
 * Keeps engine.B0 in a fresh variable and goes on only while the instruction is still unbound. It
 * then cuts back to that saved choice point so clauses 2 to 8 are never tried, passes the unbound
 * variable message to am2j_error, and continues into fail.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 1: an unbound instruction is reported, and the call fails.
 */
final class PRED_write_unify_r_3_1 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Operation cont = engine.cont;
        Term b0 = new VariableTerm(engine);
        if (!b0.unify(new IntegerTerm(engine.B0), engine.trail))
            return engine.fail();
        if (!a1.dereference().isVariable())
            return engine.fail();
        engine.cut(((IntegerTerm) b0.dereference()).intValue());
        return new PRED_am2j_error_1(PRED_write_unify_r_3.unboundMessage, new PRED_fail_0(cont));
    }
}
