/*
 * Builds the register list by counting down from To to From and prepending, so the result comes
 * out ascending, then unifies it with the fourth argument.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * range_reg(From, To, Kind, Regs): Regs is [Kind(From), ..., Kind(To)], empty when From > To.
 */
final class PRED_range_reg_4 extends Predicate.P4 {
    public PRED_range_reg_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // From, To and Kind must be bound to an integer, integer and atom; anything else makes a
        // cast throw rather than fail.
        int from = ((IntegerTerm) arg1.dereference()).intValue();
        // Kind is re-interned with arity 1 so it can be the functor of each one-argument register
        // term.
        SymbolTerm kind = SymbolTerm.intern(((SymbolTerm) arg3.dereference()).name(), 1);
        Term regs = SymbolTerm.intern("[]");
        // range_reg(1, 3, x, R) runs i = 3, 2, 1 and gives R = [x(1), x(2), x(3)]; with To < From
        // the loop never runs and R = [].
        for (int i = ((IntegerTerm) arg2.dereference()).intValue(); i >= from; i--)
            regs = new ListTerm(new StructureTerm(kind, new Term[] {new IntegerTerm(i)}), regs);
        return arg4.unify(regs, engine.trail) ? cont : engine.fail();
    }
}
