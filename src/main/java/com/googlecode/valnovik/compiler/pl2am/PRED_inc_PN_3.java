package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.NumberTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * inc_PN(Reg, [A, P, Y, Alloc], State): Reg is p(P), the register of a continuation, and State
 * has P + 1.
 */
final class PRED_inc_PN_3 extends Predicate.P3 {
    static final SymbolTerm REG = SymbolTerm.intern("p", 1);
    static final IntegerTerm ONE = new IntegerTerm(1);

    public PRED_inc_PN_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Index 1 is P in [A, P, Y, Alloc].
        return inc(engine, 1, REG, arg1, arg2, arg3, cont);
    }

    /** Reg is kind(N) for the counter N at the index of the state, which S has incremented. */
    static Operation inc(Prolog engine, int index, SymbolTerm kind, Term reg, Term s0, Term s1, Operation cont) {
        // Exactly four elements are read. A shorter list throws, and any extra elements are
        // dropped from the new state.
        Term[] s = new Term[4];
        Term t = s0.dereference();
        for (int i = 0; i < 4; i++, t = ((ListTerm) t).cdr().dereference())
            s[i] = ((ListTerm) t).car().dereference();
        // Reg gets the old value: with P = 3, Reg is p(3) and the new state holds 4.
        Term n = s[index];
        s[index] = ((NumberTerm) n).add(ONE);
        // A new state list is built; s0 itself is left as it was.
        Term state = SymbolTerm.intern("[]");
        for (int i = 3; i >= 0; i--)
            state = new ListTerm(s[i], state);
        if (!reg.unify(new StructureTerm(kind, new Term[] {n}), engine.trail) || !s1.unify(state, engine.trail))
            return engine.fail();
        return cont;
    }
}
