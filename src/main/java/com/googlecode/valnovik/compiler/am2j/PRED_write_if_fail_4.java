/*
 * Writes one guard line of generated Java: the indent, "if (", the expression, the failing return
 * and a newline. The continuation chain is built back to front, so the first operation returned is
 * the tab.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * write_if_fail(Exp, fail, Tab, Out): writes, indented by Tab, the statement that fails the
 * clause when the inline expression Exp holds.
 */
final class PRED_write_if_fail_4 extends Predicate.P4 {
    static final SymbolTerm IF = SymbolTerm.intern("if (");
    static final SymbolTerm FAIL = SymbolTerm.intern(") return engine.fail();");
    static final IntegerTerm NO_TAB = new IntegerTerm(0);

    public PRED_write_if_fail_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        Operation p = new PRED_write_2(arg4, FAIL, new PRED_nl_1(arg4, cont));
        // The expression follows "if (" on the same line, which is why its indent is zero. With
        // Tab 8 the line is eight spaces, then "if (", then Exp, then the closing text.
        p = new PRED_write_inline_exp_3(arg1, NO_TAB, arg4, p);
        return new PRED_tab_2(arg4, arg3, new PRED_write_2(arg4, IF, p));
    }
}
