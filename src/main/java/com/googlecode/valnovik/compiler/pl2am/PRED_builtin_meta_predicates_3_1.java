/*
 * Matches a fixed fact against the engine's argument registers. Each argument in turn is checked
 * against a constant, and an unbound one is bound to it. On success the saved continuation is
 * returned.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Succeeds only for first argument s1, second 2 and third unifying with s7. Any mismatch fails
 * back to the latest choice point.
 */
final
class PRED_builtin_meta_predicates_3_1 extends Operation {
  @Override public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation r = engine.cont;
    Term tmp;
    // Dereferenced first, so a variable already bound to s1 passes the symbol test.
    tmp = a1.dereference();
    if (tmp.isSymbol()) {
      if (!tmp.equals(PRED_builtin_meta_predicates_3.s1)) return engine.fail();
    } else if (tmp.isVariable()) {
      ((VariableTerm)tmp).bind(PRED_builtin_meta_predicates_3.s1,engine.trail);
    } else return engine.fail();
    tmp = a2.dereference();
    if (tmp.isInteger()) {
      if (((IntegerTerm)tmp).intValue() != 2) return engine.fail();
    } else if (tmp.isVariable()) {
      ((VariableTerm)tmp).bind(PRED_builtin_meta_predicates_3.si2,engine.trail);
    } else return engine.fail();
    // The third argument gets a general unify rather than a type test, and its bindings go on the
    // trail for backtracking to undo.
    if (!PRED_builtin_meta_predicates_3.s7.unify(a3,engine.trail)) return engine.fail();
    return r;
  }
}
