/*
 * Acts as the last alternative. It passes the list [a1|s21] to PRED_am2j_error_1, whose
 * continuation is fail, followed by unifying a3 with a2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_pred_encoding_char_3_7 extends Operation{

public Operation exec(final Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    final Operation cont = engine.cont;
    Term x1, x2;
    Operation p1, p2;
    x1 = a1;
    x2 = a2;
    x1 = new ListTerm(x1, PRED_pred_encoding_char_3.s21);
    p1 = new PRED_$unify_2(a3, x2, cont);
    p2 = new PRED_fail_0(p1);
    // The steps run in the order error, fail, unify, because each is built with the next as its
    // continuation.
    return new PRED_am2j_error_1(x1, p2);
}
}
