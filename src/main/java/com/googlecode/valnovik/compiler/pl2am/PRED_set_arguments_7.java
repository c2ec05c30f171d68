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
 * set_arguments(From, To, Src, Dst, Instr, Code, Tail): Code is Instr(Src(I), Dst(I)) for I from
 * From to To, ending in Tail; set_arguments(1, 2, arg, a, set, C, T) gives
 * C = [set(arg(1), a(1)), set(arg(2), a(2)) | T].
 */
final class PRED_set_arguments_7 extends Predicate.P4 {
    /**
     * These three extend the four arguments that P4 stores.
     */
    private final Term arg5, arg6, arg7;

    public PRED_set_arguments_7(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        arg6 = a6;
        arg7 = a7;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // From and To must be bound integers, and Src, Dst and Instr must be atoms, because the
        // casts assume it.
        int from = ((IntegerTerm) arg1.dereference()).intValue();
        SymbolTerm src = SymbolTerm.intern(((SymbolTerm) arg3.dereference()).name(), 1);
        SymbolTerm dst = SymbolTerm.intern(((SymbolTerm) arg4.dereference()).name(), 1);
        SymbolTerm instr = SymbolTerm.intern(((SymbolTerm) arg5.dereference()).name(), 2);
        // The list is built onto Tail, so when From > To, Code is just Tail.
        Term code = arg7;
        // Counting down and prepending leaves the instructions in ascending order without a
        // reverse.
        for (int i = ((IntegerTerm) arg2.dereference()).intValue(); i >= from; i--) {
            Term[] n = {new IntegerTerm(i)};
            code = new ListTerm(new StructureTerm(instr,
                new Term[] {new StructureTerm(src, n), new StructureTerm(dst, n)}), code);
        }
        return arg6.unify(code, engine.trail) ? cont : engine.fail();
    }
}
