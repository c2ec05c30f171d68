/*
 * Builds the declaration code back to front. It handles the y counters first and the a counters
 * second, in each case consing register terms from the top down so they come out ascending. The
 * result, ending in Tail, is unified with Code.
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
 * generate_var_decl([A0, Y0], [A, Y], Code, Tail): declares the registers a(A0)..a(A-1) and
 * y(Y0)..y(Y-1) that a clause uses, as decl_term_vars(Regs) and decl_term_arrays(Regs); a kind
 * with no register gets no declaration.
 */
final class PRED_generate_var_decl_4 extends Predicate.P4 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm[] REG = {SymbolTerm.intern("a", 1), SymbolTerm.intern("y", 1)};
    static final SymbolTerm[] DECL = {SymbolTerm.intern("decl_term_vars", 1), SymbolTerm.intern("decl_term_arrays", 1)};

    public PRED_generate_var_decl_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term code = arg4;
        // Starts at the second cells of [A0, Y0] and [A, Y], so pass k = 1 reads the Y counters
        // and uses REG[1], y.
        ListTerm from = (ListTerm) ((ListTerm) arg1.dereference()).cdr().dereference();
        ListTerm to = (ListTerm) ((ListTerm) arg2.dereference()).cdr().dereference();
        for (int k = 1; k >= 0; k--) {
            Term regs = NIL;
            int first = ((IntegerTerm) from.car().dereference()).intValue();
            // Counts down from the upper bound minus one to the lower bound so the list ends up
            // ascending: A0 = 2, A = 5 gives [a(2), a(3), a(4)], and A <= A0 leaves NIL.
            for (int i = ((IntegerTerm) to.car().dereference()).intValue() - 1; i >= first; i--)
                regs = new ListTerm(new StructureTerm(REG[k], new Term[] {new IntegerTerm(i)}), regs);
            // Comparing by identity against the interned NIL detects an empty range, which adds no
            // declaration.
            if (regs != NIL)
                code = new ListTerm(new StructureTerm(DECL[k], new Term[] {regs}), code);
            // Resets to the first cells for pass k = 0; consing it last puts decl_term_vars ahead
            // of decl_term_arrays in Code.
            from = (ListTerm) arg1.dereference();
            to = (ListTerm) arg2.dereference();
        }
        return arg3.unify(code, engine.trail) ? cont : engine.fail();
    }
}
