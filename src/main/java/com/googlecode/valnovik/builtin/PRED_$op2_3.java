/*
 * Runs the op/3 helper. exec loads the three arguments and the continuation into the engine
 * registers and records the current choice point level, which each clause later cuts back to. It
 * then starts the first clause through jtry3, with $op2_3_sub_1 as the alternative. The static
 * terms and clause operations are built once here and shared by the clause classes.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$op2_3 extends Predicate.P3 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm TYPE_1 = SymbolTerm.intern("type", 1);
    static final SymbolTerm LIST_1 = SymbolTerm.intern("list", 1);
    static final SymbolTerm ATOM = SymbolTerm.intern("atom");
    static final Term[] ATOM_ARGS = {ATOM};
    static final StructureTerm LIST_OF_ATOM =
	new StructureTerm(LIST_1, ATOM_ARGS);
    static final Term[] TYPE_ARGS = {LIST_OF_ATOM};
    /**
     * type(list(atom)), built once for the error report made by the third clause.
     */
    static final StructureTerm TYPE_OF_LIST_OF_ATOM =
	new StructureTerm(TYPE_1, TYPE_ARGS);
    static final SymbolTerm OP_3 = SymbolTerm.intern("op", 3);
    static final IntegerTerm THREE = new IntegerTerm(3);
    static final Operation $op2_3_sub_1 = new PRED_$op2_3_sub_1();
    static final Operation $op2_3_sub_2 = new PRED_$op2_3_sub_2();
    static final Operation $op2_3_1 = new PRED_$op2_3_1();
    static final Operation $op2_3_2 = new PRED_$op2_3_2();
    static final Operation $op2_3_3 = new PRED_$op2_3_3();
    public PRED_$op2_3(Term a1, Term a2, Term a3, Operation cont) {
	arg1 = a1; arg2 = a2; arg3 = a3; this.cont = cont;
    }
    public Operation exec(Prolog engine) {
        engine.areg1 = arg1;
        engine.areg2 = arg2;
        engine.areg3 = arg3;
        engine.cont = cont;
        // setB0 must run before jtry3, because the clauses read engine.B0 as their cut level.
        engine.setB0();
        return engine.jtry3($op2_3_1, $op2_3_sub_1);
    }
}
