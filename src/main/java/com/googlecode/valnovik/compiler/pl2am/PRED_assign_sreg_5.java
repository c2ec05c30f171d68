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
 * assign_sreg(Term:Kind, SReg, Flag, [N, Table, Decls], Info): the static register of a constant.
 * A constant met before (Table holds [Term:Kind, SReg, Flag]) keeps its register and flag;
 * otherwise assign_sreg0 names register N after the kind, and the entry is added with N + 1.
 */
final class PRED_assign_sreg_5 extends Predicate.P4 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final IntegerTerm ONE = new IntegerTerm(1);
    private final Term arg5;

    public PRED_assign_sreg_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.arg5 = a5;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term key = arg1.dereference();
        // Info must be a list of at least two cells; any other term throws ClassCastException
        // instead of failing.
        ListTerm s = (ListTerm) arg4.dereference();
        ListTerm t = (ListTerm) s.cdr().dereference();
        Term table = t.car().dereference();
        for (Term e = table; e.isList(); e = ((ListTerm) e).cdr().dereference()) {
            ListTerm entry = (ListTerm) ((ListTerm) e).car().dereference();
            // Keys are compared with equals, not unified, so both Term and Kind must match an
            // entry.
            if (entry.car().equals(key)) {
                Term regs = new ListTerm(arg2, new ListTerm(arg3, NIL));
                // A hit leaves Info as it was, so N does not grow.
                if (!entry.cdr().unify(regs, engine.trail) || !arg5.unify(s, engine.trail))
                    return engine.fail();
                return cont;
            }
        }
        Term n = s.car().dereference();
        Term entry = new ListTerm(key, new ListTerm(arg2, new ListTerm(arg3, NIL)));
        // Example: N = 4 and table T give [5, [[Key, SReg, Flag] | T] | Rest], with the new entry
        // in front.
        Term info = new ListTerm(((NumberTerm) n).add(ONE), new ListTerm(new ListTerm(entry, table), t.cdr()));
        if (!arg5.unify(info, engine.trail))
            return engine.fail();
        // The register is named from Kind and N before the increment; key must be a structure.
        return new PRED_assign_sreg0_3(((StructureTerm) key).args()[1], n, arg2, cont);
    }
}
