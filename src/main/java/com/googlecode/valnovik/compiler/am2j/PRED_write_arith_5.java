/*
 * Builds the Java test for an arithmetic goal as a term and passes it to write_if_fail/4. The
 * operator name becomes an interned functor whose arity is the argument count, and the arguments
 * become a Term array. The result is unified with Arithmetic.evaluate of the new structure. The
 * static test method is shared with write_arith/6, which passes two arguments instead of one.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * write_arith(Op, X, Y, Tab, Out): writes the test that Y unifies with the value of Op(X), as an
 * inline expression for write_if_fail/4.
 */
final class PRED_write_arith_5 extends Predicate.P4 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm CALL = SymbolTerm.intern("call", 2);
    static final SymbolTerm NEW = SymbolTerm.intern("new", 2);
    static final SymbolTerm ARR = SymbolTerm.intern("arr", 1);
    static final SymbolTerm EVALUATE = SymbolTerm.intern("Arithmetic.evaluate");
    static final SymbolTerm STRUCTURE = SymbolTerm.intern("StructureTerm");
    static final SymbolTerm INTERN = SymbolTerm.intern("SymbolTerm.intern");
    private final Term arg5;

    public PRED_write_arith_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        return test(arg1, new Term[] {arg2}, arg3, arg4, arg5, cont);
    }

    /** write_if_fail(op(!, unify(Result, call(Arithmetic.evaluate, [new(StructureTerm, ...)])))). */
    static Operation test(Term op, Term[] args, Term result, Term tab, Term out, Operation cont) {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again. An operator named by a single backslash becomes two
        // backslashes inside the quotes. Op must dereference to a symbol.
        String name = ((SymbolTerm) op.dereference()).name().replace("\\", "\\\\").replace("\"", "\\\"");
        Term functor = call(INTERN, SymbolTerm.intern("\"" + name + "\""), new IntegerTerm(args.length));
        Term regs = NIL;
        // Consing from the last argument keeps the registers in call order.
        for (int i = args.length - 1; i >= 0; i--)
            regs = new ListTerm(args[i], regs);
        Term term = new StructureTerm(NEW, new Term[] {STRUCTURE,
            new ListTerm(functor, new ListTerm(new StructureTerm(ARR, new Term[] {regs}), NIL))});
        Term unify = new StructureTerm(PRED_write_inline0_3.s7, new Term[] {result, call(EVALUATE, term)});
        // op(!, ...) puts a leading ! before the unification, so the written line fails the clause
        // when the result does not match.
        Term exp = new StructureTerm(PRED_write_inline0_3.s5, new Term[] {PRED_write_inline0_3.s6, unify});
        return new PRED_write_if_fail_4(exp, PRED_write_inline0_3.s15, tab, out, cont);
    }

    private static Term call(Term method, Term... args) {
        Term l = NIL;
        for (int i = args.length - 1; i >= 0; i--)
            l = new ListTerm(args[i], l);
        return new StructureTerm(CALL, new Term[] {method, l});
    }
}
