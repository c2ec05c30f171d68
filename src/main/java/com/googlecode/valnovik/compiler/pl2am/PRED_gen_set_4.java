/*
 * Walks both lists in step, collects one set/2 term per pair, then conses the collected terms onto
 * Tail and unifies the result with Code.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * gen_set(Srcs, Dsts, Code, Tail): Code is set(Src, Dst) for each pair of the two lists taken in
 * step, ending in Tail.
 */
final class PRED_gen_set_4 extends Predicate.P4 {
    static final SymbolTerm SET = SymbolTerm.intern("set", 2);

    public PRED_gen_set_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        java.util.ArrayList<Term> sets = new java.util.ArrayList<Term>();
        Term s = arg1.dereference(), d = arg2.dereference();
        for (; s.isList() && d.isList(); s = ((ListTerm) s).cdr().dereference(), d = ((ListTerm) d).cdr().dereference())
            sets.add(new StructureTerm(SET, new Term[] {((ListTerm) s).car(), ((ListTerm) d).car()}));
        // A list cell left on one side means the lengths differ, e.g. [a,b] with [x] leaves [b],
        // so the call fails; if both sides end in something other than a list cell, it does not
        // fail.
        if (s.isList() || d.isList())
            return engine.fail();
        Term code = arg4;
        // Consing from the last term back to the first keeps the pairs in order: [a,b] and [x,y]
        // give [set(a,x), set(b,y) | Tail].
        for (int i = sets.size() - 1; i >= 0; i--)
            code = new ListTerm(sets.get(i), code);
        return arg3.unify(code, engine.trail) ? cont : engine.fail();
    }
}
