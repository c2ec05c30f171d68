package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * allocated(Alloc, Var, [Reg, Flag]): Alloc, a list of [V, Reg, Flag], holds the very variable Var
 * (==); the register and flag of its first entry are unified with the third argument.
 */
final class PRED_allocated_3 extends Predicate.P3 {
    public PRED_allocated_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        ListTerm e = entry(arg1, arg2);
        // Only the first entry for the variable is tried. Its tail [Reg, Flag] is unified with the
        // third argument.
        return e != null && e.cdr().unify(arg3, engine.trail) ? cont : engine.fail();
    }

    /** The first entry [V, Reg, Flag] of Alloc for the variable v, or null. */
    static ListTerm entry(Term alloc, Term v) {
        v = v.dereference();
        // The walk stops at the first tail that is not a list, so an unbound or [] tail ends the
        // search.
        for (Term t = alloc.dereference(); t.isList(); t = ((ListTerm) t).cdr().dereference()) {
            Term e = ((ListTerm) t).car().dereference();
            // This is identity after dereferencing: it finds the very same variable, never a term
            // that would merely unify with it.
            if (e.isList() && ((ListTerm) e).car().dereference() == v)
                return (ListTerm) e;
        }
        return null;
    }

    /** The entry for v in the Alloc of the register state [A, P, Y, Alloc], or null. */
    static ListTerm entryOf(Term vars, Term v) {
        Term t = vars.dereference();
        // Skips A, P and Y. For [A, P, Y, Alloc], t ends at [Alloc], so its car is Alloc.
        for (int i = 0; i < 3; i++)
            t = ((ListTerm) t).cdr().dereference();
        return entry(((ListTerm) t).car(), v);
    }
}
