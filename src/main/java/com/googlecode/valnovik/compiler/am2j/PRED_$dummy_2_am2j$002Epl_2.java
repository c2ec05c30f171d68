package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * '$dummy_2'(Out, Indent): if a class file is open on Out, ends its exec method and class and
 * closes it; with Out unbound, nothing is open and it succeeds doing nothing.
 */
final
class PRED_$dummy_2_am2j$002Epl_2 extends Predicate.P2 {
/**
 * Written twice by clause 1: first to end the exec method, then to end the class.
 */
static final SymbolTerm s1 = SymbolTerm.intern("}");
static final Operation $dummy_2_am2j$002Epl_2_sub_1 = new PRED_$dummy_2_am2j$002Epl_2_sub_1();
static final Operation $dummy_2_am2j$002Epl_2_1 = new PRED_$dummy_2_am2j$002Epl_2_1();
static final Operation $dummy_2_am2j$002Epl_2_2 = new PRED_$dummy_2_am2j$002Epl_2_2();
public PRED_$dummy_2_am2j$002Epl_2 (Term p1, Term p2, Operation p1cont) {
this.arg1 = p1;
this.arg2 = p2;
this.cont = p1cont;
}
public Operation exec(Prolog engine) {
// The clause operations are shared static objects with no fields, so the arguments reach them
// through the engine registers.
engine.areg1 = arg1;
engine.areg2 = arg2;
engine.cont = cont;
// Saves the choice point height from before jtry2, so the cut in clause 1 also removes the sub_1
// alternative.
engine.setB0();
// Clause 1 runs first; sub_1 is kept as the choice point that leads to clause 2.
return engine.jtry2($dummy_2_am2j$002Epl_2_1, $dummy_2_am2j$002Epl_2_sub_1);
}
}
