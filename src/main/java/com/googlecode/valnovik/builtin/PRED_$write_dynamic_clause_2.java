/*
 * Writes a clause term as source text. The entry operation loads its two arguments into the engine
 * registers and opens a three-way choice over the clause operations. The first clause cuts back
 * and fails when the clause argument is unbound. The second prints a fact whose body is true, and
 * the third prints a rule with its body indented. The first argument is passed unchanged to the
 * head writer.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$write_dynamic_clause_2 extends Predicate.P2 {

    /**
     * Binary :- functor, used both to match the clause term and to build one when the clause term
     * is unbound.
     */
    static final SymbolTerm neckFunctor = SymbolTerm.intern(":-", 2);
    static final SymbolTerm trueAtom = SymbolTerm.intern("true");
    static final IntegerTerm zeroInt = new IntegerTerm(0);
    static final SymbolTerm dot = SymbolTerm.intern(".");
    /**
     * Text written after the head of a rule, before its body goes on the next lines.
     */
    static final SymbolTerm neckText = SymbolTerm.intern(" :-");
    /**
     * Starting indent handed to the body writer for rule bodies.
     */
    static final IntegerTerm bodyIndent = new IntegerTerm(8);

    /**
     * Clauses run in this order: clauseCutFail first, then clauseRetry switches to clauseFact,
     * then clauseTrust runs clauseRule.
     */
    static final Operation clauseRetry = new PRED_$write_dynamic_clause_2_sub_1();
    static final Operation clauseTrust = new PRED_$write_dynamic_clause_2_sub_2();
    static final Operation clauseCutFail = new PRED_$write_dynamic_clause_2_1();
    static final Operation clauseFact = new PRED_$write_dynamic_clause_2_2();
    static final Operation clauseRule = new PRED_$write_dynamic_clause_2_3();

    public PRED_$write_dynamic_clause_2(Term a1, Term a2, Operation cont) {
	this.arg1 = a1;
	this.arg2 = a2;
	this.cont = cont;
    }

    public Operation exec(Prolog engine) {
	engine.areg1 = this.arg1;
	engine.areg2 = this.arg2;
	engine.cont = this.cont;

	// Saves the choice point that clauseCutFail cuts back to, which removes every alternative of
	// this call.
	engine.setB0();
	return engine.jtry2(clauseCutFail, clauseRetry);
    }
}
