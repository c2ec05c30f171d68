/*
 * Runs builtin_arith_constant/1 as a set of Operation objects that share the static fields below.
 * exec loads the argument and the continuation into engine registers, then switch_on_term sends an
 * unbound argument to varClause, a symbol to conClause and other terms to failOp. The var chain of
 * varClause, varRetry and varTrust tries random, pi and e in that order through jtry1, retry and
 * trust.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * builtin_arith_constant/1: holds for the atoms random, pi and e.
 */
final class PRED_builtin_arith_constant_1 extends Predicate.P1 {

    static final SymbolTerm randomSymbol = SymbolTerm.intern("random");
    static final SymbolTerm piSymbol = SymbolTerm.intern("pi");
    static final SymbolTerm eSymbol = SymbolTerm.intern("e");

    static final Operation failOp = Failure.FAIL_0;
    static final Operation varClause = new BuiltinArithConstantVar();
    static final Operation varRetry = new BuiltinArithConstantVarRetry();
    static final Operation varTrust = new BuiltinArithConstantVarTrust();
    static final Operation conClause = new BuiltinArithConstantCon();
    static final Operation randomClause = new BuiltinArithConstantRandom();
    static final Operation piClause = new BuiltinArithConstantPi();
    static final Operation eClause = new BuiltinArithConstantE();
    /**
     * Maps each atom to its clause so that a symbol reaches that clause in one lookup; any other
     * symbol takes failOp.
     */
    static final HashMap<Term, Operation> conTable;

    static {
	conTable = new HashMap<Term, Operation>(3);
	conTable.put(randomSymbol, randomClause);
	conTable.put(piSymbol, piClause);
	conTable.put(eSymbol, eClause);
    }

    public PRED_builtin_arith_constant_1(Term arg1, Operation cont) {
	this.arg1 = arg1;
	this.cont = cont;
    }

    /**
     * Dispatches on the type of the first argument: a variable tries every
     * constant in turn, a symbol is looked up directly, anything else fails.
     */
    public Operation exec(Prolog engine) {
	// The clause operations read areg1 and cont from the engine, so both must be set before
	// dispatching.
	engine.areg1 = arg1;
	engine.cont  = cont;
	engine.setB0();
	return engine.switch_on_term(varClause, failOp,
				     failOp, conClause,
				     failOp, failOp);
    }
}
