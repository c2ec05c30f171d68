package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Clause 8, reached by any instruction no other clause took: reports it, and the call fails.
 */
final class PRED_write_unify_r_3_8 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        // Reports the instruction followed by the message. PRED_fail_0 then makes the call fail
        // rather than succeed.
        return new PRED_am2j_error_1(new ListTerm(engine.areg1, PRED_write_unify_r_3.invalidInstructionMessage),
            new PRED_fail_0(engine.cont));
    }
}
