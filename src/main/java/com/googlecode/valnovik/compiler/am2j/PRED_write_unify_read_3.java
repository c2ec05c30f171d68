/*
 * Predicate object for a three-argument walk over a list. The constructor captures the arguments
 * and the continuation, and exec copies them into areg1 to areg3 and cont before it jumps to the
 * shared top operation. The clause operations are static singletons, so each call passes its data
 * only through the engine registers.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_write_unify_read_3 extends Predicate.P3 {
    /**
     * Constants shared by the clauses: clause 1 matches nil, clause 2 matches the unify_void/1
     * functor, and clause 3 adds one to the counter.
     */
    static final SymbolTerm nil = SymbolTerm.intern("[]");
    static final SymbolTerm unifyVoid = SymbolTerm.intern("unify_void", 1);
    static final IntegerTerm one = new IntegerTerm(1);

    public PRED_write_unify_read_3(Term a1, Term a2, Term a3, Operation cont){
	this.arg1 = a1;
	this.arg2 = a2;
	this.arg3 = a3;
	this.cont = cont;
    }

    static final Operation write_unify_read_3_top       = new PRED_write_unify_read_3_top();
    static final Operation fail_0                   = Failure.FAIL_0;
    static final Operation write_unify_read_3_var	= new PRED_write_unify_read_3_var();
    static final Operation write_unify_read_3_var_1     = new PRED_write_unify_read_3_var_1();
    static final Operation write_unify_read_3_var_2     = new PRED_write_unify_read_3_var_2();
    /**
     * The list chain tries clause 2 first and falls back to clause 3.
     */
    static final Operation write_unify_read_3_lis	= new PRED_write_unify_read_3_lis();
    static final Operation write_unify_read_3_lis_1	= new PRED_write_unify_read_3_lis_1();
    static final Operation write_unify_read_3_1	= new PRED_write_unify_read_3_1();
    static final Operation write_unify_read_3_2	= new PRED_write_unify_read_3_2();
    static final Operation write_unify_read_3_3	= new PRED_write_unify_read_3_3();

    /**
     * The registers must be loaded before control reaches top, because every clause reads its
     * inputs from the registers.
     */
    public final Operation exec(Prolog engine){
	engine.areg1 = arg1;
	engine.areg2 = arg2;
	engine.areg3 = arg3;
	engine.cont = cont;
	return write_unify_read_3_top;
    }
}
