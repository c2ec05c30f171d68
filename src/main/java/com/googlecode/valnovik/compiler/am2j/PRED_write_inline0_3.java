/*
 * Entry for write_inline0/3. It loads its arguments into the engine registers and dispatches on
 * the goal's term type. A structure is looked up in a table from goal functor to clause operation.
 * Every other term kind, and any functor missing from the table, goes to clause 58. Some of these
 * symbols are also read by write_arith/5 to build the op(!, unify(...)) term it writes through
 * write_if_fail/4.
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
 * write_inline0(Goal, _, Out) writes the Java of a goal that is compiled inline: $unify/2 as a test of
 * unification, and the arithmetic goals $abs(X, Y), $plus(X, Y, Z), ... as the evaluation of
 * the operator over the registers. Any other goal is reported by clause 58.
 */
final class PRED_write_inline0_3 extends Predicate.P3 {
    static final IntegerTerm si2 = new IntegerTerm(8);
    /**
     * op/2, ! and unify/2 build the negated unification test, and fail is the second argument
     * given to write_if_fail/4. All four are read by write_arith/5.
     */
    static final SymbolTerm s5 = SymbolTerm.intern("op", 2);
    static final SymbolTerm s6 = SymbolTerm.intern("!");
    static final SymbolTerm s7 = SymbolTerm.intern("unify", 2);
    static final SymbolTerm s15 = SymbolTerm.intern("fail");
    /**
     * The goal functors carry their arity. The unary goals take two arguments (operand and result)
     * and the binary goals take three.
     */
    static final SymbolTerm s28 = SymbolTerm.intern("$unify", 2);
    /**
     * Each goal functor is declared next to the operator name it is paired with, such as $plus
     * with + and $mod with mod.
     */
    static final SymbolTerm s111 = SymbolTerm.intern("$abs", 2);
    static final SymbolTerm s112 = SymbolTerm.intern("abs");
    static final SymbolTerm s127 = SymbolTerm.intern("$sqrt", 2);
    static final SymbolTerm s128 = SymbolTerm.intern("sqrt");
    static final SymbolTerm s129 = SymbolTerm.intern("$bitwise_neg", 2);
    static final SymbolTerm s130 = SymbolTerm.intern("\\");
    static final SymbolTerm s131 = SymbolTerm.intern("$float", 2);
    static final SymbolTerm s132 = SymbolTerm.intern("float");
    static final SymbolTerm s113 = SymbolTerm.intern("$plus", 3);
    static final SymbolTerm s114 = SymbolTerm.intern("+");
    static final SymbolTerm s115 = SymbolTerm.intern("$minus", 3);
    static final SymbolTerm s116 = SymbolTerm.intern("-");
    static final SymbolTerm s117 = SymbolTerm.intern("$multi", 3);
    static final SymbolTerm s118 = SymbolTerm.intern("*");
    static final SymbolTerm s119 = SymbolTerm.intern("$float_quotient", 3);
    static final SymbolTerm s120 = SymbolTerm.intern("/");
    static final SymbolTerm s121 = SymbolTerm.intern("$int_quotient", 3);
    static final SymbolTerm s122 = SymbolTerm.intern("//");
    static final SymbolTerm s123 = SymbolTerm.intern("$mod", 3);
    static final SymbolTerm s124 = SymbolTerm.intern("mod");
    static final SymbolTerm s125 = SymbolTerm.intern("$bitwise_and", 3);
    static final SymbolTerm s126 = SymbolTerm.intern("/\\");
    static final SymbolTerm s133 = SymbolTerm.intern("$shift_left", 3);
    static final SymbolTerm s134 = SymbolTerm.intern("<<");
    static final SymbolTerm s135 = SymbolTerm.intern("$shift_right", 3);
    static final SymbolTerm s136 = SymbolTerm.intern(">>");
    /** [is, not, an, inline, goal], the report of clause 58 after the goal. */
    static final ListTerm s137 = new ListTerm(SymbolTerm.intern("is"), new ListTerm(SymbolTerm.intern("not"),
        new ListTerm(SymbolTerm.intern("an"), new ListTerm(SymbolTerm.intern("inline"),
            new ListTerm(SymbolTerm.intern("goal"), SymbolTerm.intern("[]"))))));
    /**
     * The numbers in these names are clause numbers. Each instance is shared by all calls, so call
     * data reaches them only through the registers set in exec.
     */
    static final Operation write_inline0_3_5 = new PRED_write_inline0_3_5();
    static final Operation write_inline0_3_45 = new PRED_write_inline0_3_45();
    static final Operation write_inline0_3_46 = new PRED_write_inline0_3_46();
    static final Operation write_inline0_3_47 = new PRED_write_inline0_3_47();
    static final Operation write_inline0_3_48 = new PRED_write_inline0_3_48();
    static final Operation write_inline0_3_49 = new PRED_write_inline0_3_49();
    static final Operation write_inline0_3_50 = new PRED_write_inline0_3_50();
    static final Operation write_inline0_3_51 = new PRED_write_inline0_3_51();
    static final Operation write_inline0_3_52 = new PRED_write_inline0_3_52();
    static final Operation write_inline0_3_53 = new PRED_write_inline0_3_53();
    static final Operation write_inline0_3_54 = new PRED_write_inline0_3_54();
    static final Operation write_inline0_3_55 = new PRED_write_inline0_3_55();
    static final Operation write_inline0_3_56 = new PRED_write_inline0_3_56();
    static final Operation write_inline0_3_57 = new PRED_write_inline0_3_57();
    static final Operation write_inline0_3_58 = new PRED_write_inline0_3_58();
    static final Operation write_inline0_3_str = new PRED_write_inline0_3_str();
    /**
     * The table holds fourteen entries, one per goal functor, and its initial capacity is set to
     * that count. A lookup that misses sends the goal to clause 58, which reports it.
     */
    static final HashMap<Term, Operation> str = new HashMap<Term, Operation>(14);
    static {
        // $unify/2 goes to clause 5 and the arithmetic goals go to clauses 45 to 57. Clause
        // numbers do not follow field order: for example, $sqrt/2 maps to 53 while $plus/3 maps to
        // 46.
        str.put(s28, write_inline0_3_5);
        str.put(s111, write_inline0_3_45);
        str.put(s127, write_inline0_3_53);
        str.put(s129, write_inline0_3_54);
        str.put(s131, write_inline0_3_55);
        str.put(s113, write_inline0_3_46);
        str.put(s115, write_inline0_3_47);
        str.put(s117, write_inline0_3_48);
        str.put(s119, write_inline0_3_49);
        str.put(s121, write_inline0_3_50);
        str.put(s123, write_inline0_3_51);
        str.put(s125, write_inline0_3_52);
        str.put(s133, write_inline0_3_56);
        str.put(s135, write_inline0_3_57);
    }

    public PRED_write_inline0_3(Term a1, Term a2, Term a3, Operation cont) {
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
        // The cut barrier is recorded before dispatch, so a cut in the selected clause removes
        // only this call's alternatives.
        engine.setB0();
        // Only the structure slot leads to the table; every other term kind goes straight to
        // clause 58 and is reported as not an inline goal.
        return engine.switch_on_term(write_inline0_3_58, write_inline0_3_58, write_inline0_3_58, write_inline0_3_58,
            write_inline0_3_str, write_inline0_3_58);
    }
}
