/*
 * Clause 10 of write_inline_exp/3. Head matching accepts a call/2 structure, or binds an unbound
 * expression to call(M, A) with fresh variables, and then neckCut commits. The writes are chained
 * back to front, so they run as: indent by Tab, the method term, "(", the argument list at indent
 * zero, then ")".
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 10: call(Method, Args) writes the call of a method.
 */
final class PRED_write_inline_exp_3_10 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Operation cont = engine.cont;
        Term x0;
        Term x1;
        Term t = a1.dereference();
        if (t.isStructure()) {
            if (!PRED_write_inline_exp_3.s16.equals(((StructureTerm) t).functor()))
                return engine.fail();
            Term[] args = ((StructureTerm) t).args();
            x0 = args[0];
            x1 = args[1];
        } else if (t.isVariable()) {
            x0 = new VariableTerm(engine);
            x1 = new VariableTerm(engine);
            ((VariableTerm) t).bind(new StructureTerm(PRED_write_inline_exp_3.s16, new Term[] {x0, x1}), engine.trail);
        } else {
            return engine.fail();
        }
        engine.neckCut();
        // For call(m, [X, Y]) the output is m(X, Y), with the list part written by the list
        // clauses.
        cont = new PRED_write_2(a3, PRED_write_inline_exp_3.s6, cont);
        cont = new PRED_write_inline_exp_3(x1, PRED_write_inline_exp_3.si3, a3, cont);
        cont = new PRED_write_2(a3, PRED_write_inline_exp_3.s5, cont);
        cont = new PRED_write_2(a3, x0, cont);
        return new PRED_tab_2(a3, a2, cont);
    }
}
