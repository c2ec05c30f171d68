/*
 * Encodes, as a Prolog predicate, the table relating seven operator specifier atoms to the class
 * atoms prefix, infix and postfix. exec loads both arguments and the continuation into the
 * registers and records the choice point level with setB0. It then dispatches with switch_on_term
 * on the first argument. An unbound argument goes to $op_specifier_2_var and a constant goes to
 * $op_specifier_2_con. Every other slot is FAIL, because a specifier can only be an atom.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
  PRED_$op_specifier_2 relates an operator specifier atom to its class:
  prefix, infix, or postfix.
  */
final class PRED_$op_specifier_2 extends Predicate.P2 {
    static final SymbolTerm FX = SymbolTerm.intern("fx");
    static final SymbolTerm PREFIX = SymbolTerm.intern("prefix");
    static final SymbolTerm FY = SymbolTerm.intern("fy");
    static final SymbolTerm XFX = SymbolTerm.intern("xfx");
    static final SymbolTerm INFIX = SymbolTerm.intern("infix");
    static final SymbolTerm XFY = SymbolTerm.intern("xfy");
    static final SymbolTerm YFX = SymbolTerm.intern("yfx");
    static final SymbolTerm XF = SymbolTerm.intern("xf");
    static final SymbolTerm POSTFIX = SymbolTerm.intern("postfix");
    static final SymbolTerm YF = SymbolTerm.intern("yf");
    /**
     * FAIL fills the switch slots for argument kinds that cannot match any specifier fact.
     */
    static final Operation FAIL = Failure.FAIL_0;
    static final Operation $op_specifier_2_var = new PRED_$op_specifier_2_var();
    static final Operation $op_specifier_2_var_1 = new PRED_$op_specifier_2_var_1();
    static final Operation $op_specifier_2_var_2 = new PRED_$op_specifier_2_var_2();
    static final Operation $op_specifier_2_var_3 = new PRED_$op_specifier_2_var_3();
    static final Operation $op_specifier_2_var_4 = new PRED_$op_specifier_2_var_4();
    static final Operation $op_specifier_2_var_5 = new PRED_$op_specifier_2_var_5();
    static final Operation $op_specifier_2_var_6 = new PRED_$op_specifier_2_var_6();
    static final Operation $op_specifier_2_con = new PRED_$op_specifier_2_con();
    static final Operation $op_specifier_2_1 = new PRED_$op_specifier_2_1();
    static final Operation $op_specifier_2_2 = new PRED_$op_specifier_2_2();
    static final Operation $op_specifier_2_3 = new PRED_$op_specifier_2_3();
    static final Operation $op_specifier_2_4 = new PRED_$op_specifier_2_4();
    static final Operation $op_specifier_2_5 = new PRED_$op_specifier_2_5();
    static final Operation $op_specifier_2_6 = new PRED_$op_specifier_2_6();
    static final Operation $op_specifier_2_7 = new PRED_$op_specifier_2_7();
    /**
     * con maps each specifier atom to the clause whose head holds it, in the order fx, fy, xfx,
     * xfy, yfx, xf, yf; its capacity of 7 matches that entry count.
     */
    static final HashMap<Term,Operation> con =
        new HashMap<Term,Operation>(7);
    static {
        con.put(FX, $op_specifier_2_1);
        con.put(FY, $op_specifier_2_2);
        con.put(XFX, $op_specifier_2_3);
        con.put(XFY, $op_specifier_2_4);
        con.put(YFX, $op_specifier_2_5);
        con.put(XF, $op_specifier_2_6);
        con.put(YF, $op_specifier_2_7);
    }
    public PRED_$op_specifier_2(Term a1, Term a2, Operation cont) {
	arg1 = a1; arg2 = a2; this.cont = cont;
    }
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.cont = cont;
        // setB0 records the choice point level before any clause runs, in the same way as the
        // other predicate entry points here.
        engine.setB0();
        return engine.switch_on_term(
		$op_specifier_2_var, FAIL, FAIL, $op_specifier_2_con, FAIL, FAIL
	);
    }
}
