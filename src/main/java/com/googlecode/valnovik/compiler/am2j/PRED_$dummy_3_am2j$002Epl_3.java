/*
 * Entry point of a three-argument predicate with two clauses. The constructor stores the arguments
 * and the continuation, and exec copies them into the engine's registers before trying the first
 * clause. The sub_1 operation is passed as the alternative, so a failure in clause 1 leads on to
 * clause 2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_3_am2j$002Epl_3 extends Predicate.P3 {
/**
 * Functor ':' of arity 2; clause 1 unifies the first argument with a term of this functor built
 * from the second and third arguments.
 */
static final SymbolTerm s1 = SymbolTerm.intern(":", 2);
static final Operation $dummy_3_am2j$002Epl_3_sub_1 = new PRED_$dummy_3_am2j$002Epl_3_sub_1();

static final Operation $dummy_3_am2j$002Epl_3_1 = new PRED_$dummy_3_am2j$002Epl_3_1();
static final Operation $dummy_3_am2j$002Epl_3_2 = new PRED_$dummy_3_am2j$002Epl_3_2();

public PRED_$dummy_3_am2j$002Epl_3 (Term p1, Term p2, Term p3, Operation p1cont) {
this.arg1 = p1;
this.arg2 = p2;
this.arg3 = p3;
this.cont = p1cont;
}

public Operation exec(Prolog engine) {
engine.areg1 = arg1;
engine.areg2 = arg2;
engine.areg3 = arg3;
engine.cont = cont;
// Records the current choicepoint level before jtry3 adds one, so clause 1 can later cut back to
// it.
engine.setB0();
return engine.jtry3($dummy_3_am2j$002Epl_3_1, $dummy_3_am2j$002Epl_3_sub_1);
}
}
