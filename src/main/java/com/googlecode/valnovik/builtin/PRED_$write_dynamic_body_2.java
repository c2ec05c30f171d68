/*
 * Entry of a predicate compiled clause by clause that writes a clause body. exec loads both
 * arguments and the continuation into the engine registers and jumps to the top operation. The
 * static Operation fields are the steps that chain the clauses together, and the str map chooses,
 * by the functor of a structure argument, the chain for a conjunction, a disjunction or an
 * if-then.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * Writes a clause body at the given depth: a conjunction one goal a line, a disjunction and an
 * if-then each in brackets with their parts indented one level deeper, any other goal quoted.
 */
final class PRED_$write_dynamic_body_2 extends Predicate.P2 {
    /**
     * s1, s3 and s8 carry arity 2 and are compared with structure functors, as clause 1 does with
     * s1; s2, s5, s6, s7 and s9 are plain atoms passed to write for output.
     */
    static final SymbolTerm s1 = SymbolTerm.intern(",", 2);
    static final SymbolTerm s2 = SymbolTerm.intern(",");
    static final SymbolTerm s3 = SymbolTerm.intern(";", 2);
    static final IntegerTerm si4 = new IntegerTerm(4);
    static final SymbolTerm s5 = SymbolTerm.intern("(");
    static final SymbolTerm s6 = SymbolTerm.intern(";");
    static final SymbolTerm s7 = SymbolTerm.intern(")");
    static final SymbolTerm s8 = SymbolTerm.intern("->", 2);
    static final SymbolTerm s9 = SymbolTerm.intern("->");

    /**
     * Each step is created once here and reused by every call; a step takes only the engine and
     * finds its input in the registers that exec sets, as clause 1 reads areg1, areg2 and cont.
     */
    static final Operation $write_dynamic_body_2_top = new PRED_$write_dynamic_body_2_top();
    static final Operation $write_dynamic_body_2_var = new PRED_$write_dynamic_body_2_var();
    static final Operation $write_dynamic_body_2_var_1 = new PRED_$write_dynamic_body_2_var_1();
    static final Operation $write_dynamic_body_2_var_2 = new PRED_$write_dynamic_body_2_var_2();
    static final Operation $write_dynamic_body_2_var_3 = new PRED_$write_dynamic_body_2_var_3();
    static final Operation $write_dynamic_body_2_str = new PRED_$write_dynamic_body_2_str();
    static final Operation $write_dynamic_body_2_str_0 = new PRED_$write_dynamic_body_2_str_0();
    static final Operation $write_dynamic_body_2_str_0_1 = new PRED_$write_dynamic_body_2_str_0_1();
    static final Operation $write_dynamic_body_2_str_1 = new PRED_$write_dynamic_body_2_str_1();
    static final Operation $write_dynamic_body_2_str_1_1 = new PRED_$write_dynamic_body_2_str_1_1();
    static final Operation $write_dynamic_body_2_str_2 = new PRED_$write_dynamic_body_2_str_2();
    static final Operation $write_dynamic_body_2_str_2_1 = new PRED_$write_dynamic_body_2_str_2_1();
    static final Operation $write_dynamic_body_2_1 = new PRED_$write_dynamic_body_2_1();
    static final Operation $write_dynamic_body_2_2 = new PRED_$write_dynamic_body_2_2();
    static final Operation $write_dynamic_body_2_3 = new PRED_$write_dynamic_body_2_3();
    static final Operation $write_dynamic_body_2_4 = new PRED_$write_dynamic_body_2_4();

    /**
     * Maps each of the three special functors to the chain that handles it; a body with any other
     * functor finds no entry here.
     */
    static final HashMap<Term, Operation> str = new HashMap<Term, Operation>(3);

    static {
	str.put(s1, $write_dynamic_body_2_str_0);
	str.put(s3, $write_dynamic_body_2_str_1);
	str.put(s8, $write_dynamic_body_2_str_2);
    }

    public PRED_$write_dynamic_body_2(Term a1, Term a2, Operation cont) {
	this.arg1 = a1;
	this.arg2 = a2;
	this.cont = cont;
    }

    public Operation exec(Prolog engine) {
	// The arguments go into registers rather than fields because the step operations are shared
	// singletons that receive only the engine.
	engine.areg1 = this.arg1;
	engine.areg2 = this.arg2;
	engine.cont = this.cont;

	return $write_dynamic_body_2_top;
    }
}
