/*
 * Holds the messages, functors, output text and shared operations for write_unify_r/3. exec only
 * moves the three arguments and the continuation into engine registers and returns
 * write_unify_r_3_top; the clauses then read their input from those registers. The str map gives
 * each unify functor the head of its own chain of clauses. The clauses build their output lines
 * from the text constants here, as clause 2 does with tabColumn, argsText and endText.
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
 * write_unify_r(Instr, Index, Stream) writes the read mode of one unify instruction: the argument
 * at Index of the term already in the register. Clause 1 rejects an unbound instruction, clauses
 * 2 to 7 take unify_var, unify_val, unify_int, unify_float, unify_con and unify_ground, and clause
 * 8 rejects anything else.
 */
final class PRED_write_unify_r_3 extends Predicate.P3 {
    /**
     * nil ends both message lists.
     */
    static final SymbolTerm nil = SymbolTerm.intern("[]");
    /**
     * The message that clause 1 passes to am2j_error before failing.
     */
    static final ListTerm unboundMessage = new ListTerm(SymbolTerm.intern("unbound"),
        new ListTerm(SymbolTerm.intern("variable"), new ListTerm(SymbolTerm.intern("is"),
            new ListTerm(SymbolTerm.intern("found"), nil))));
    /**
     * Each functor is interned with its arity: unify_var and unify_val take one argument, and the
     * other four take two, so each str key stands for that shape only.
     */
    static final SymbolTerm unifyVar = SymbolTerm.intern("unify_var", 1);
    static final SymbolTerm unifyVal = SymbolTerm.intern("unify_val", 1);
    static final SymbolTerm unifyInt = SymbolTerm.intern("unify_int", 2);
    static final SymbolTerm unifyFloat = SymbolTerm.intern("unify_float", 2);
    static final SymbolTerm unifyCon = SymbolTerm.intern("unify_con", 2);
    static final SymbolTerm unifyGround = SymbolTerm.intern("unify_ground", 2);
    /** Written before the register, at the indentation of a read mode block. */
    static final IntegerTerm tabColumn = new IntegerTerm(12);
    /**
     * Clause 2 writes argsText between the register and the index, and endText after the index.
     */
    static final SymbolTerm argsText = SymbolTerm.intern(" = args[");
    static final SymbolTerm endText = SymbolTerm.intern("];");
    /**
     * Read in order around a register R and an index I, ifText, unifyText and trailText form if
     * (!R.unify(args[I], engine.trail)).
     */
    static final SymbolTerm ifText = SymbolTerm.intern("if (!");
    static final SymbolTerm unifyText = SymbolTerm.intern(".unify(args[");
    static final SymbolTerm trailText = SymbolTerm.intern("], engine.trail))");
    /**
     * failColumn indents failText four columns deeper than tabColumn, as the body of that if.
     */
    static final IntegerTerm failColumn = new IntegerTerm(16);
    static final SymbolTerm failText = SymbolTerm.intern("return engine.fail();");
    /** [is, an, invalid, instruction]; clause 8 puts the instruction in front of it. */
    static final ListTerm invalidInstructionMessage = new ListTerm(SymbolTerm.intern("is"),
        new ListTerm(SymbolTerm.intern("an"), new ListTerm(SymbolTerm.intern("invalid"),
            new ListTerm(SymbolTerm.intern("instruction"), nil))));
    /**
     * The top, var, int and str operations step through the clauses; write_unify_r_3_1 to _8 are
     * the clauses themselves, each created once and shared across calls.
     */
    static final Operation write_unify_r_3_top = new PRED_write_unify_r_3_top();
    static final Operation write_unify_r_3_var = new PRED_write_unify_r_3_var();
    static final Operation write_unify_r_3_var_1 = new PRED_write_unify_r_3_var_1();
    static final Operation write_unify_r_3_var_2 = new PRED_write_unify_r_3_var_2();
    static final Operation write_unify_r_3_var_3 = new PRED_write_unify_r_3_var_3();
    static final Operation write_unify_r_3_var_4 = new PRED_write_unify_r_3_var_4();
    static final Operation write_unify_r_3_var_5 = new PRED_write_unify_r_3_var_5();
    static final Operation write_unify_r_3_var_6 = new PRED_write_unify_r_3_var_6();
    static final Operation write_unify_r_3_var_7 = new PRED_write_unify_r_3_var_7();
    static final Operation write_unify_r_3_int = new PRED_write_unify_r_3_int();
    static final Operation write_unify_r_3_int_1 = new PRED_write_unify_r_3_int_1();
    static final Operation write_unify_r_3_str = new PRED_write_unify_r_3_str();
    static final Operation write_unify_r_3_str_0 = new PRED_write_unify_r_3_str_0();
    static final Operation write_unify_r_3_str_0_1 = new PRED_write_unify_r_3_str_0_1();
    static final Operation write_unify_r_3_str_0_2 = new PRED_write_unify_r_3_str_0_2();
    static final Operation write_unify_r_3_str_1 = new PRED_write_unify_r_3_str_1();
    static final Operation write_unify_r_3_str_1_1 = new PRED_write_unify_r_3_str_1_1();
    static final Operation write_unify_r_3_str_1_2 = new PRED_write_unify_r_3_str_1_2();
    static final Operation write_unify_r_3_str_2 = new PRED_write_unify_r_3_str_2();
    static final Operation write_unify_r_3_str_2_1 = new PRED_write_unify_r_3_str_2_1();
    static final Operation write_unify_r_3_str_2_2 = new PRED_write_unify_r_3_str_2_2();
    static final Operation write_unify_r_3_str_3 = new PRED_write_unify_r_3_str_3();
    static final Operation write_unify_r_3_str_3_1 = new PRED_write_unify_r_3_str_3_1();
    static final Operation write_unify_r_3_str_3_2 = new PRED_write_unify_r_3_str_3_2();
    static final Operation write_unify_r_3_str_4 = new PRED_write_unify_r_3_str_4();
    static final Operation write_unify_r_3_str_4_1 = new PRED_write_unify_r_3_str_4_1();
    static final Operation write_unify_r_3_str_4_2 = new PRED_write_unify_r_3_str_4_2();
    static final Operation write_unify_r_3_str_5 = new PRED_write_unify_r_3_str_5();
    static final Operation write_unify_r_3_str_5_1 = new PRED_write_unify_r_3_str_5_1();
    static final Operation write_unify_r_3_str_5_2 = new PRED_write_unify_r_3_str_5_2();
    static final Operation write_unify_r_3_1 = new PRED_write_unify_r_3_1();
    static final Operation write_unify_r_3_2 = new PRED_write_unify_r_3_2();
    static final Operation write_unify_r_3_3 = new PRED_write_unify_r_3_3();
    static final Operation write_unify_r_3_4 = new PRED_write_unify_r_3_4();
    static final Operation write_unify_r_3_5 = new PRED_write_unify_r_3_5();
    static final Operation write_unify_r_3_6 = new PRED_write_unify_r_3_6();
    static final Operation write_unify_r_3_7 = new PRED_write_unify_r_3_7();
    static final Operation write_unify_r_3_8 = new PRED_write_unify_r_3_8();
    /**
     * The capacity matches the six functors put in below.
     */
    static final HashMap<Term, Operation> str = new HashMap<Term, Operation>(6);
    static {
        str.put(unifyVar, write_unify_r_3_str_0);
        str.put(unifyVal, write_unify_r_3_str_1);
        str.put(unifyInt, write_unify_r_3_str_2);
        str.put(unifyFloat, write_unify_r_3_str_3);
        str.put(unifyCon, write_unify_r_3_str_4);
        str.put(unifyGround, write_unify_r_3_str_5);
    }

    public PRED_write_unify_r_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        // Clauses read the call's arguments from these registers, so they are set before control
        // moves on.
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.areg3 = arg3;
        engine.cont = cont;
        // Dispatch starts at write_unify_r_3_top, which is returned for the engine to run next.
        return write_unify_r_3_top;
    }
}
