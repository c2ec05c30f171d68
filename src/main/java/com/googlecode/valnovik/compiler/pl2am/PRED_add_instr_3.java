/*
 * Adds Instr to the front of the third item of a three-item state list and keeps the first two
 * items. It then unifies the rebuilt list with the third argument.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * add_instr(Instr, [N, Table, Decls], [N, Table, [Instr|Decls]]): records a declaration of the
 * predicate's constants; the list is kept newest first.
 */
final class PRED_add_instr_3 extends Predicate.P3 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");

    public PRED_add_instr_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The casts need the second argument bound to a list of at least three cells; an unbound
        // or shorter list throws ClassCastException instead of failing.
        ListTerm s = (ListTerm) arg2.dereference();
        ListTerm t = (ListTerm) s.cdr().dereference();
        ListTerm d = (ListTerm) t.cdr().dereference();
        // For example, the state [3, T, [a]] with Instr b gives [3, T, [b, a]]; anything after the
        // third item is dropped.
        Term out = new ListTerm(s.car(), new ListTerm(t.car(), new ListTerm(new ListTerm(arg1, d.car()), NIL)));
        return arg3.unify(out, engine.trail) ? cont : engine.fail();
    }
}
