/*
 * Prints '** am2j error:' to standard error, with each list element after a space, then ' **', and
 * always succeeds.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * am2j_error(Words): reports the words of the list on standard error, separated by spaces.
 */
final class PRED_am2j_error_1 extends Predicate.P1 {
    public PRED_am2j_error_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        StringBuilder sb = new StringBuilder("** am2j error:");
        Term t = arg1.dereference();
        // Stops at the first tail that is not a list. For example, [undefined, foo] prints ** am2j
        // error: undefined foo **.
        for (; t.isList(); t = ((ListTerm) t).cdr().dereference())
            sb.append(' ').append(((ListTerm) t).car().dereference());
        System.err.println(sb.append(" **"));
        return cont;
    }
}
