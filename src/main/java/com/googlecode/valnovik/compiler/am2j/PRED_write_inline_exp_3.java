/*
 * Entry for write_inline_exp/3, which turns an expression term into Java text on the output
 * stream. exec loads the three arguments and the continuation into the engine registers, then
 * passes control to write_inline_exp_3_top. Structures are dispatched by functor through the str
 * table. Each clause that writes a nested part calls this predicate again with an indent of zero,
 * so only the outermost part is indented.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * write_inline_exp(Exp, Tab, Out) writes a Java expression: a list is written as arguments
 * separated by commas, paren(X) in parentheses, op(Op, X) and op(Op, X, Y) as prefix and infix
 * operators, new(Class, Args) and call(Method, Args) as a construction and a call, arr(Args) as an
 * array of terms, unify(X, Y) as a unification, a(N), s(N), si(N), sf(N) and cont as registers,
 * and any other term as it is written.
 */
final class PRED_write_inline_exp_3 extends Predicate.P3 {
    static final SymbolTerm s1 = SymbolTerm.intern("[]");
    /**
     * This separator goes between the elements of a list expression, so a two-element list is
     * written as X, then ", ", then Y.
     */
    static final SymbolTerm s2 = SymbolTerm.intern(", ");
    /**
     * Nested expressions get this indent because they continue the current line.
     */
    static final IntegerTerm si3 = new IntegerTerm(0);
    static final SymbolTerm s4 = SymbolTerm.intern("paren", 1);
    static final SymbolTerm s5 = SymbolTerm.intern("(");
    static final SymbolTerm s6 = SymbolTerm.intern(")");
    static final SymbolTerm s7 = SymbolTerm.intern("op", 2);
    static final SymbolTerm s8 = SymbolTerm.intern(" ");
    static final SymbolTerm s9 = SymbolTerm.intern("op", 3);
    static final SymbolTerm s10 = SymbolTerm.intern("new", 2);
    static final SymbolTerm s11 = SymbolTerm.intern("new ");
    /**
     * This is the same object as s5, so both names write the same "(".
     */
    static final SymbolTerm s12 = s5;
    static final SymbolTerm s13 = SymbolTerm.intern("unify", 2);
    /**
     * Together with s15, this surrounds the second term of a unification: X is written, then
     * ".unify(", then Y, then ", engine.trail)".
     */
    static final SymbolTerm s14 = SymbolTerm.intern(".unify(");
    static final SymbolTerm s15 = SymbolTerm.intern(", engine.trail)");
    static final SymbolTerm s16 = SymbolTerm.intern("call", 2);
    static final SymbolTerm s17 = SymbolTerm.intern("arr", 1);
    /**
     * This is the opening text of the array written by clause 11; s19 closes it.
     */
    static final SymbolTerm s18 = SymbolTerm.intern("new Term[] {");
    static final SymbolTerm s19 = SymbolTerm.intern("}");
    /**
     * The register wrappers a/1, si/1, s/1 and sf/1 go to clauses 14, 15, 12 and 13. The atom cont
     * has no entry in the str table.
     */
    static final SymbolTerm s20 = SymbolTerm.intern("a", 1);
    static final SymbolTerm s21 = SymbolTerm.intern("si", 1);
    static final SymbolTerm s22 = SymbolTerm.intern("cont");
    static final SymbolTerm s23 = SymbolTerm.intern("s", 1);
    static final SymbolTerm s25 = SymbolTerm.intern("sf", 1);
    /** [unbound, expression], the report of clause 1. */
    static final ListTerm s27 = new ListTerm(SymbolTerm.intern("unbound"), new ListTerm(SymbolTerm.intern("expression"), s1));
    /**
     * These are created once at class load and reused by every call, so a call's data reaches them
     * only through the engine registers set in exec.
     */
    static final Operation write_inline_exp_3_top = new PRED_write_inline_exp_3_top();
    static final Operation write_inline_exp_3_con = new PRED_write_inline_exp_3_con();
    static final Operation write_inline_exp_3_con_1 = new PRED_write_inline_exp_3_con_1();
    static final Operation write_inline_exp_3_con_2 = new PRED_write_inline_exp_3_con_2();
    static final Operation write_inline_exp_3_con_3 = new PRED_write_inline_exp_3_con_3();
    static final Operation write_inline_exp_3_con_4 = new PRED_write_inline_exp_3_con_4();
    static final Operation write_inline_exp_3_con_5 = new PRED_write_inline_exp_3_con_5();
    static final Operation write_inline_exp_3_lis = new PRED_write_inline_exp_3_lis();
    static final Operation write_inline_exp_3_lis_1 = new PRED_write_inline_exp_3_lis_1();
    static final Operation write_inline_exp_3_str = new PRED_write_inline_exp_3_str();
    static final Operation write_inline_exp_3_1 = new PRED_write_inline_exp_3_1();
    static final Operation write_inline_exp_3_2 = new PRED_write_inline_exp_3_2();
    static final Operation write_inline_exp_3_3 = new PRED_write_inline_exp_3_3();
    static final Operation write_inline_exp_3_4 = new PRED_write_inline_exp_3_4();
    static final Operation write_inline_exp_3_5 = new PRED_write_inline_exp_3_5();
    static final Operation write_inline_exp_3_6 = new PRED_write_inline_exp_3_6();
    static final Operation write_inline_exp_3_7 = new PRED_write_inline_exp_3_7();
    static final Operation write_inline_exp_3_8 = new PRED_write_inline_exp_3_8();
    static final Operation write_inline_exp_3_9 = new PRED_write_inline_exp_3_9();
    static final Operation write_inline_exp_3_10 = new PRED_write_inline_exp_3_10();
    static final Operation write_inline_exp_3_11 = new PRED_write_inline_exp_3_11();
    static final Operation write_inline_exp_3_12 = new PRED_write_inline_exp_3_12();
    static final Operation write_inline_exp_3_13 = new PRED_write_inline_exp_3_13();
    static final Operation write_inline_exp_3_14 = new PRED_write_inline_exp_3_14();
    static final Operation write_inline_exp_3_15 = new PRED_write_inline_exp_3_15();
    static final Operation write_inline_exp_3_16 = new PRED_write_inline_exp_3_16();
    static final Operation write_inline_exp_3_17 = new PRED_write_inline_exp_3_17();
    /** A structure whose functor is absent here goes to clause 17 and is written as it is. */
    static final HashMap<Term, Operation> str = new HashMap<Term, Operation>(11);
    static {
        // Each key is a functor with its arity, so op/2 and op/3 are separate entries, routed to
        // clauses 6 and 7.
        str.put(s4, write_inline_exp_3_5);
        str.put(s7, write_inline_exp_3_6);
        str.put(s9, write_inline_exp_3_7);
        str.put(s10, write_inline_exp_3_8);
        str.put(s13, write_inline_exp_3_9);
        // call(m, [X, Y]) goes to clause 10, which writes m, then "(", then the list X, Y at
        // indent zero, then ")".
        str.put(s16, write_inline_exp_3_10);
        str.put(s17, write_inline_exp_3_11);
        str.put(s20, write_inline_exp_3_14);
        str.put(s21, write_inline_exp_3_15);
        str.put(s23, write_inline_exp_3_12);
        str.put(s25, write_inline_exp_3_13);
    }

    public PRED_write_inline_exp_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.areg3 = arg3;
        engine.cont = cont;
        // No clause runs here directly; the registers set above are the only input to the top
        // operation.
        return write_inline_exp_3_top;
    }
}
