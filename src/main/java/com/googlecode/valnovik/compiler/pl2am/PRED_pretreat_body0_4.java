/*
 * Declares a four-argument Prolog predicate that rewrites one body goal, passed as the first
 * argument, into output goals laid out as a difference list: the third argument is the head and
 * the fourth is the tail. The constructor keeps the arguments and the continuation. exec copies
 * them into the engine's argument registers and hands control to pretreat_body0_4_top. The
 * numbered clause classes take their inputs only from those registers and engine.cont, so the
 * registers must be loaded before any of them runs. The interned symbols here are shared with
 * those classes, which match the goal against them or build output terms from them.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * The arg1..arg4 and cont fields set by the constructor are inherited, since this class declares
 * none. An instance stands for one pending call, and its state moves into the engine once exec
 * runs.
 */
final
class PRED_pretreat_body0_4
extends Predicate.P4
{
    /**
     * Atoms and functors are interned once, so clause classes can test a goal with equals against
     * one shared instance. Passing a name and an arity, as in call/1, gives a functor for building
     * structures, while a name alone gives a plain atom.
     */
    final static SymbolTerm CALL_1 = SymbolTerm.intern("call", 1);
    final static SymbolTerm CUT = SymbolTerm.intern("!");
    /**
     * Clause 2 wraps one shared fresh variable in $cut/1, both in the second argument and in the
     * emitted output.
     */
    final static SymbolTerm CUT_1 = SymbolTerm.intern("$cut", 1);
    final static SymbolTerm OTHERWISE = SymbolTerm.intern("otherwise");
    final static SymbolTerm TRUE = SymbolTerm.intern("true");
    final static SymbolTerm FAIL = SymbolTerm.intern("fail");
    /**
     * Clause 6 matches FALSE but writes FAIL into the output list.
     */
    final static SymbolTerm FALSE = SymbolTerm.intern("false");
    final static SymbolTerm HALT = SymbolTerm.intern("halt");
    final static SymbolTerm ABORT = SymbolTerm.intern("abort");
    final static SymbolTerm COMMA_2 = SymbolTerm.intern(",", 2);
    final static SymbolTerm COLON_2 = SymbolTerm.intern(":", 2);
    /**
     * This is the module qualifier for clause 11, which builds
     * PACKAGE_NAME:dynamic_predicates(Name, Arity) and passes it to clause/2.
     */
    final static SymbolTerm PACKAGE_NAME = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
    final static SymbolTerm DYNAMIC_PREDICATES_2 = SymbolTerm.intern("dynamic_predicates", 2);
    /**
     * The clause operations in this document hold no fields and read everything from the engine,
     * so a single static instance of each serves all calls. exec always returns
     * pretreat_body0_4_top as the first step.
     */
    final static Operation pretreat_body0_4_top = new PRED_pretreat_body0_4_top();
    final static Operation pretreat_body0_4_var = new PRED_pretreat_body0_4_var();
    final static Operation pretreat_body0_4_var_1 = new PRED_pretreat_body0_4_var_1();
    final static Operation pretreat_body0_4_var_2 = new PRED_pretreat_body0_4_var_2();
    final static Operation pretreat_body0_4_var_3 = new PRED_pretreat_body0_4_var_3();
    final static Operation pretreat_body0_4_var_4 = new PRED_pretreat_body0_4_var_4();
    final static Operation pretreat_body0_4_var_5 = new PRED_pretreat_body0_4_var_5();
    final static Operation pretreat_body0_4_var_6 = new PRED_pretreat_body0_4_var_6();
    final static Operation pretreat_body0_4_var_7 = new PRED_pretreat_body0_4_var_7();
    final static Operation pretreat_body0_4_var_8 = new PRED_pretreat_body0_4_var_8();
    final static Operation pretreat_body0_4_var_9 = new PRED_pretreat_body0_4_var_9();
    final static Operation pretreat_body0_4_var_10 = new PRED_pretreat_body0_4_var_10();
    final static Operation pretreat_body0_4_var_11 = new PRED_pretreat_body0_4_var_11();
    final static Operation pretreat_body0_4_int = new PRED_pretreat_body0_4_int();
    final static Operation pretreat_body0_4_int_1 = new PRED_pretreat_body0_4_int_1();
    final static Operation pretreat_body0_4_int_2 = new PRED_pretreat_body0_4_int_2();
    final static Operation pretreat_body0_4_int_3 = new PRED_pretreat_body0_4_int_3();
    final static Operation pretreat_body0_4_con = new PRED_pretreat_body0_4_con();
    final static Operation pretreat_body0_4_con_0 = new PRED_pretreat_body0_4_con_0();
    final static Operation pretreat_body0_4_con_0_1 = new PRED_pretreat_body0_4_con_0_1();
    final static Operation pretreat_body0_4_con_0_2 = new PRED_pretreat_body0_4_con_0_2();
    final static Operation pretreat_body0_4_con_0_3 = new PRED_pretreat_body0_4_con_0_3();
    final static Operation pretreat_body0_4_con_0_4 = new PRED_pretreat_body0_4_con_0_4();
    final static Operation pretreat_body0_4_con_1 = new PRED_pretreat_body0_4_con_1();
    final static Operation pretreat_body0_4_con_1_1 = new PRED_pretreat_body0_4_con_1_1();
    final static Operation pretreat_body0_4_con_1_2 = new PRED_pretreat_body0_4_con_1_2();
    final static Operation pretreat_body0_4_con_1_3 = new PRED_pretreat_body0_4_con_1_3();
    final static Operation pretreat_body0_4_con_1_4 = new PRED_pretreat_body0_4_con_1_4();
    final static Operation pretreat_body0_4_con_2 = new PRED_pretreat_body0_4_con_2();
    final static Operation pretreat_body0_4_con_2_1 = new PRED_pretreat_body0_4_con_2_1();
    final static Operation pretreat_body0_4_con_2_2 = new PRED_pretreat_body0_4_con_2_2();
    final static Operation pretreat_body0_4_con_2_3 = new PRED_pretreat_body0_4_con_2_3();
    final static Operation pretreat_body0_4_con_2_4 = new PRED_pretreat_body0_4_con_2_4();
    final static Operation pretreat_body0_4_con_3 = new PRED_pretreat_body0_4_con_3();
    final static Operation pretreat_body0_4_con_3_1 = new PRED_pretreat_body0_4_con_3_1();
    final static Operation pretreat_body0_4_con_3_2 = new PRED_pretreat_body0_4_con_3_2();
    final static Operation pretreat_body0_4_con_3_3 = new PRED_pretreat_body0_4_con_3_3();
    final static Operation pretreat_body0_4_con_3_4 = new PRED_pretreat_body0_4_con_3_4();
    final static Operation pretreat_body0_4_con_4 = new PRED_pretreat_body0_4_con_4();
    final static Operation pretreat_body0_4_con_4_1 = new PRED_pretreat_body0_4_con_4_1();
    final static Operation pretreat_body0_4_con_4_2 = new PRED_pretreat_body0_4_con_4_2();
    final static Operation pretreat_body0_4_con_4_3 = new PRED_pretreat_body0_4_con_4_3();
    final static Operation pretreat_body0_4_con_4_4 = new PRED_pretreat_body0_4_con_4_4();
    final static Operation pretreat_body0_4_con_5 = new PRED_pretreat_body0_4_con_5();
    final static Operation pretreat_body0_4_con_5_1 = new PRED_pretreat_body0_4_con_5_1();
    final static Operation pretreat_body0_4_con_5_2 = new PRED_pretreat_body0_4_con_5_2();
    final static Operation pretreat_body0_4_con_5_3 = new PRED_pretreat_body0_4_con_5_3();
    final static Operation pretreat_body0_4_con_5_4 = new PRED_pretreat_body0_4_con_5_4();
    final static Operation pretreat_body0_4_con_6 = new PRED_pretreat_body0_4_con_6();
    final static Operation pretreat_body0_4_con_6_1 = new PRED_pretreat_body0_4_con_6_1();
    final static Operation pretreat_body0_4_con_6_2 = new PRED_pretreat_body0_4_con_6_2();
    final static Operation pretreat_body0_4_con_6_3 = new PRED_pretreat_body0_4_con_6_3();
    final static Operation pretreat_body0_4_con_6_4 = new PRED_pretreat_body0_4_con_6_4();
    final static Operation pretreat_body0_4_str = new PRED_pretreat_body0_4_str();
    final static Operation pretreat_body0_4_str_1 = new PRED_pretreat_body0_4_str_1();
    final static Operation pretreat_body0_4_str_2 = new PRED_pretreat_body0_4_str_2();
    final static Operation pretreat_body0_4_str_3 = new PRED_pretreat_body0_4_str_3();
    final static Operation pretreat_body0_4_str_4 = new PRED_pretreat_body0_4_str_4();
    final static Operation pretreat_body0_4_1 = new PRED_pretreat_body0_4_1();
    final static Operation pretreat_body0_4_2 = new PRED_pretreat_body0_4_2();
    final static Operation pretreat_body0_4_3 = new PRED_pretreat_body0_4_3();
    final static Operation pretreat_body0_4_4 = new PRED_pretreat_body0_4_4();
    final static Operation pretreat_body0_4_5 = new PRED_pretreat_body0_4_5();
    final static Operation pretreat_body0_4_6 = new PRED_pretreat_body0_4_6();
    final static Operation pretreat_body0_4_7 = new PRED_pretreat_body0_4_7();
    final static Operation pretreat_body0_4_8 = new PRED_pretreat_body0_4_8();
    final static Operation pretreat_body0_4_9 = new PRED_pretreat_body0_4_9();
    final static Operation pretreat_body0_4_10 = new PRED_pretreat_body0_4_10();
    final static Operation pretreat_body0_4_11 = new PRED_pretreat_body0_4_11();
    final static Operation pretreat_body0_4_12 = new PRED_pretreat_body0_4_12();
    /**
     * Maps each of the seven atoms to its own con_N operation, keyed by the interned SymbolTerm,
     * so a constant goal is matched with one hash lookup.
     */
    final static HashMap<Term,Operation> con = new HashMap<Term,Operation>(7);

    static {
	// A constant outside these seven has no entry, and HashMap.get returns null for it.
	con.put(CUT, pretreat_body0_4_con_0);
	con.put(OTHERWISE, pretreat_body0_4_con_1);
	con.put(TRUE, pretreat_body0_4_con_2);
	con.put(FAIL, pretreat_body0_4_con_3);
	con.put(FALSE, pretreat_body0_4_con_4);
	con.put(HALT, pretreat_body0_4_con_5);
	con.put(ABORT, pretreat_body0_4_con_6);
    }

    /**
     * Only stores the arguments and the continuation; no unification happens until exec.
     */
    public PRED_pretreat_body0_4(Term a1, Term a2, Term a3, Term a4, Operation cont)
    {
	arg1 = a1;
	arg2 = a2;
	arg3 = a3;
	arg4 = a4;
	this.cont = cont;
    }

    /**
     * Loads arg1..arg4 into areg1..areg4 and the continuation into engine.cont. It then returns
     * the top operation for the engine to run next instead of calling it.
     */
    public Operation exec(Prolog engine)
    {
	engine.areg1 = arg1;
	engine.areg2 = arg2;
	engine.areg3 = arg3;
	engine.areg4 = arg4;
	engine.cont = cont;
	return pretreat_body0_4_top;
    }

}
