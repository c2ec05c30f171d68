/*
 * Catch-all clause of write_reg with no head test and no cut. It builds the list cell [first
 * argument | s81], passes it to am2j_error, and then fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Fallback clause: reports the unknown register as an error, then fails.
 */
final class PRED_write_reg_2_23 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation cont = engine.cont;
        Term arg = new ListTerm(a1, PRED_write_reg_2.s81);
        // Wrapping cont in fail makes the call fail once the error report finishes.
        cont = new PRED_fail_0(cont);
        return new PRED_am2j_error_1(arg, cont);
    }
}
